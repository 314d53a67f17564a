/*
 * Empty type; MediaLoadOptions' builder passes null where its constructor takes one.
 */
package cast.media;

public final class EmptyToken {
}

/*
 * Single-method callback that hands a received string to its implementer.
 */
package app.utils;

public interface TextCallback {
    void onTextReceived(String resp);
}

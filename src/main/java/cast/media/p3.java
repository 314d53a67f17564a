package cast.media;

/** The owner the application requests are made for; they keep nothing of it. */
public final class p3 {
}

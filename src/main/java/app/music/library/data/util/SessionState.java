/*
 * One static field shared by the whole process; nothing here guards concurrent access.
 */
package app.music.library.data.util;

/**
 * The library's current tag, cleared whenever a details screen is opened.
 */
public class SessionState {
    public static String currentTag = "";
}

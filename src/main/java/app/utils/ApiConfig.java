/*
 * Static constants for the server, store page and screen-start values. All are fixed once the
 * class has loaded, so changing the setting afterwards has no effect.
 */
package app.utils;

/**
 * Addresses of the app's server. The server address comes from the "djmixer.server" setting (a
 * Java system property, read once when this class loads) and defaults to the server stand-in on
 * this machine.
 */
public class ApiConfig {

    /**
     * System.getProperty falls back to the default only when the property is unset.
     */
    private static final String SERVER = System.getProperty("djmixer.server", "http://127.0.0.1:8585");

    /**
     * Base of the retrofit requests; it must end with a slash.
     */
    public static final String BASE_URL = SERVER + "/";

    /**
     * Base of the info pages; callers append "/output/app-pages.php?id=".
     */
    public static final String WEB_BASE_URL = SERVER;

    /**
     * Store page of the app's package; it does not depend on the server setting.
     */
    public static final String RATE_URL = "https://play.google.com/store/apps/details?id=dj.mixer.djmixer";

    /**
     * Values of MainActivity's "ON" extra: opened from the splash screen, the intro, sign-up.
     */
    public static final String[] ON_VALUES = {"splash", "intro", "signup"};
}

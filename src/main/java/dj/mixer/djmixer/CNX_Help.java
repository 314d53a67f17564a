package dj.mixer.djmixer;

/**
 * Screen size shared by the screens that record it.
 */
public class CNX_Help {
    public static int screenWidth;
    public static int screenHeight;
}

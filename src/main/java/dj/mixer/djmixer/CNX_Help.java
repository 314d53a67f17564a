/*
 * Scales view sizes from a 1080 by 1920 design to the real screen. It uses the static screen size
 * once it has been recorded and the view's display metrics until then.
 */
package dj.mixer.djmixer;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen size shared by the screens, and view sizing from a 1080 x 1920 design screen.
 */
public class CNX_Help {

    /**
     * Zero until a screen sets it; setViewSize treats any value that is not above zero as unset.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Gives the view the size that width x height has on the design screen, scaled to this screen;
     * with keepRatio the height follows the width's scale. Before a screen records its size, the
     * view's display size is taken.
     */
    public static void setViewSize(View view, int width, int height, boolean keepRatio) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        int w = screenWidth > 0 ? screenWidth : metrics.widthPixels;
        int h = screenHeight > 0 ? screenHeight : metrics.heightPixels;
        // The view must already have layout params, which it gets from being inflated or added to
        // a parent; they are changed in place and set again so the new size takes effect.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Example: on a 720-wide screen a width of 540 gives 720*540/1080 = 360; integer division
        // truncates.
        params.width = w * width / 1080;
        // With keepRatio and height 270 this gives 360*270/540 = 180. width must not be zero when
        // keepRatio is set, or the division throws ArithmeticException.
        params.height = keepRatio ? params.width * height / width : h * height / 1920;
        view.setLayoutParams(params);
    }
}

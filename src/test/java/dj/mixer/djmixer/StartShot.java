/*
 * Renders the first screen the app reaches at start-up and saves it as a PNG. The start-up chain
 * yields an intent, whose target activity class is loaded by name and built with that intent. The
 * main looper is then drained, and the decor view is drawn into a bitmap of its own size. Native
 * graphics mode makes the drawing produce real pixels.
 */
package dj.mixer.djmixer;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start as a user sees it (run by StartMain, not by the test run): the launcher activity, its
 * permissions granted, the start-up chain against the server stand-in, and a PNG of the screen the
 * chain reaches in target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartShot {

    @Test
    public void start() throws Exception {
        Intent next = AppRun.startUp();
        assertNotNull("the start-up chain started no screen", next);
        Activity screen = (Activity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Idling runs layout and posted callbacks first; an unmeasured decor view would have zero
        // size, and createBitmap rejects a zero width or height.
        ShadowLooper.idleMainLooper();
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/start.png");
        // mkdirs creates target/screenshots on the first run; its result is ignored, so a folder
        // that already exists is fine.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 changes nothing.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(next.getComponent().getShortClassName() + " -> " + file.getAbsolutePath());
    }
}

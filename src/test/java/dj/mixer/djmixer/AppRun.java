/*
 * Starts the process server once, when the class loads; a system property holds the address tests
 * reach it at. Tests also get helpers for the app side: launching SplashActivity and granting its
 * permission request, running the main looper until a condition holds, and posting forms to the
 * server as another client. Each wait idles the main looper for 20 ms of its clock, then sleeps
 * for real time, so replies from the server can arrive while a test waits.
 */
package dj.mixer.djmixer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import dj.mixer.djmixer.activity.SplashActivity;
import server.ProcessServer;

/**
 * The host's part of a run: the server stand-in on 127.0.0.1, the system's permission dialog
 * (grants what the activity asks for) and the main looper, run while the app waits for the server.
 */
public final class AppRun {

    static {
        // The static block runs once per class load, so every test using AppRun shares one server;
        // an IOException at start becomes an IllegalStateException, which fails class
        // initialization.
        try {
            ProcessServer.startForTests();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private AppRun() {
    }

    public static String server() {
        return System.getProperty(ProcessServer.SETTING);
    }

    /** Sets a field of app 1's config on the server, as its owner would. */
    public static void setConfig(String field, String value) throws IOException {
        ProcessServer.setConfig("1", field, value);
    }

    /** Starts the server again on its address after a test stopped it (its data starts afresh). */
    public static void restartServer() throws IOException {
        // The port is the text after the last colon of the address, so an address ending in
        // ":8080" restarts on port 8080.
        ProcessServer.start(Integer.parseInt(server().substring(server().lastIndexOf(':') + 1)));
    }

    /** Launches the launcher activity and answers its permission request as the user granting all. */
    public static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        grant(splash);
        return splash;
    }

    public static void grant(Activity activity) {
        // The activity must already have asked for permissions; otherwise request is null and the
        // next lines throw.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity).getNextStartedActivity(); // the permission dialog
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        // 0 is PackageManager.PERMISSION_GRANTED, so every requested permission reads as granted.
        Arrays.fill(results, 0);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Runs the main looper (its clock too) until the condition holds; false after 10 s. */
    public static boolean until(BooleanSupplier condition) {
        // Wall-clock time bounds the loop, not the looper's clock; the condition is checked only
        // after an idle step, so even a condition that is already true costs one 20 ms step.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return true;
            sleep(10);
        }
        return false;
    }

    /** The next activity the given one starts, once it has started it; null after the timeout. */
    public static Intent next(Activity activity) {
        // The timeout result is ignored; if nothing started, getNextStartedActivity gives null.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The whole start-up chain, from launch to the screen it starts. */
    public static Intent startUp() {
        return next(launch());
    }

    /** Waits until the app's request is on its way back to the main looper. */
    public static void untilAnswerQueued() {
        // Returns once the main looper has work queued, or silently after 10 s of real time.
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) sleep(10);
    }

    /** A form post to the server stand-in, as another client of it; answers the JSON as a map. */
    public static Map<?, ?> post(String path, String... fields) throws IOException {
        StringBuilder form = new StringBuilder();
        // Fields alternate name and value, and only values are URL-encoded: ("a", "1", "b", "x y")
        // sends "a=1&b=x+y". An odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server() + "/process/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // An error status makes getInputStream throw IOException; Gson reads JSON numbers in the
        // map as Double.
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for callers to see; the caller's wait loop goes on
            // regardless.
            Thread.currentThread().interrupt();
        }
    }
}

/*
 * Command-line entry point: it sets the Robolectric system properties, starts the local test
 * server and runs only StartShot.start under JUnit. It then prints each failure's trace and exits
 * with 0 on success or 1 on failure.
 */
package dj.mixer.djmixer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;

import server.ProcessServer;

/**
 * The start: the server stand-in on 127.0.0.1, then the app under Robolectric as the host
 * (StartShot), which saves target/screenshots/start.png.
 */
public class StartMain {
    public static void main(String[] args) throws Exception {
        // Each default applies only when the property was not given on the command line, so a
        // caller can override it.
        System.setProperty("robolectric.offline", System.getProperty("robolectric.offline", "true"));
        System.setProperty("robolectric.usePreinstrumentedJars", System.getProperty("robolectric.usePreinstrumentedJars", "false"));
        // With no directory given, the android-all runtime is looked up in the user's local Maven
        // repository.
        if (System.getProperty("robolectric.dependency.dir") == null) {
            System.setProperty("robolectric.dependency.dir", System.getProperty("user.home")
                    + "/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2");
        }
        System.out.println("server stand-in at " + ProcessServer.startForTests());
        Result result = new JUnitCore().run(Request.method(StartShot.class, "start"));
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

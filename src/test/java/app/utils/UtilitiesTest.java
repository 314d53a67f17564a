/*
 * Exercises the app.utils helpers under Robolectric: DateUtils formatting and arithmetic,
 * PrefsHelper login and list storage, DownloadTask against a local HttpServer, DownloadMonitor
 * against DownloadManager subclasses whose query returns scripted cursors, and the grid, list and
 * adapter builders. Recorder collects DownloadListener calls and counts down its latch on
 * completion. The download tests use that latch or polling to wait for results from another thread
 * or the main looper before they assert.
 */
package app.utils;

import static org.junit.Assert.*;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records what a download reports. */
    static class Recorder implements DownloadListener {
        /**
         * Stays null until onComplete, which is what the polling loops look for.
         */
        File[] completed;
        final List<String> progress = new ArrayList<>();
        final List<String> errors = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        @Override public void onComplete(File... f) { completed = f; done.countDown(); }
        /**
         * Only the first value of each report is kept, a percentage string.
         */
        @Override public void onProgress(String... values) { progress.add(values[0]); }
        @Override public void onError(String msg) { errors.add(msg); }
    }

    @Test public void datesAreReformattedAndShifted() {
        assertEquals("15/12/2026", DateUtils.reformatDate("yyyy-MM-dd", "dd/MM/yyyy", "2026-12-15"));
        assertEquals("05", DateUtils.getDayOfMonth("2026-12-05"));
        java.util.Date d = DateUtils.parseDate("yyyy-MM-dd HH:mm", "2026-01-30 10:00");
        // 25 days after 30 January lands on 24 February, across the month end.
        assertEquals("2026-02-24 10:00", DateUtils.formatDate("yyyy-MM-dd HH:mm", DateUtils.plusDays(d, 25)));
        // 90 minutes before 10:00 is 08:30.
        assertEquals("2026-01-30 08:30", DateUtils.formatDate("yyyy-MM-dd HH:mm", DateUtils.minusMinutes(d, 90)));
        // null is formatted as the text "null" rather than throwing.
        assertEquals("null", DateUtils.formatMillis(null));
    }

    @Test public void signOutKeepsSessionAndRemoveAds() {
        PrefsHelper prefs = new PrefsHelper(context);
        assertFalse(prefs.isLoggedIn());
        prefs.setLoginId("g-1");
        prefs.setSessionCode("s-1");
        prefs.setRemoveAds(true);
        assertTrue(prefs.isLoggedIn());
        // Signing out removes only the login; the session code and the remove-ads flag survive.
        prefs.clearLoginData();
        assertFalse(prefs.isLoggedIn());
        assertEquals("s-1", prefs.getSessionCode());
        assertTrue(prefs.isRemoveAds());
        // String lists come back in the order they were stored.
        prefs.setStringList("list", new ArrayList<>(Arrays.asList("a", "b")));
        assertEquals(Arrays.asList("a", "b"), prefs.getStringList("list", null));
    }

    @Test public void downloadTaskSavesFilesAndLeavesFailedOnesNull() throws Exception {
        // Port 0 asks the system for a free port, which base reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/beat.wav", ex -> {
            byte[] body = new byte[3000];
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        });
        // Sent in chunks, with no content length.
        server.createContext("/files/loop.wav", ex -> {
            ex.sendResponseHeaders(200, 0);
            try (OutputStream out = ex.getResponseBody()) { out.write(new byte[2000]); }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
            File dir = Files.createTempDirectory("dl").toFile();
            Recorder recorder = new Recorder();
            // The three URLs are fetched in order; missing.wav matches no server context and
            // fails.
            new DownloadTask(context, dir.getPath(), false, recorder).execute(base + "beat.wav", base + "missing.wav", base + "loop.wav");
            // Polls up to 100 times, 50 ms apart (about 5 seconds), idling the main looper so that
            // results posted there are delivered.
            for (int i = 0; i < 100 && recorder.completed == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(3, recorder.completed.length);
            assertEquals(3000, recorder.completed[0].length());
            assertEquals(new File(dir, "beat.wav"), recorder.completed[0]);
            // A failed file leaves null at its index rather than shortening the array, and raises
            // one onError.
            assertNull(recorder.completed[1]);
            assertEquals(2000, recorder.completed[2].length());
            assertEquals(1, recorder.errors.size());
            // The last report is 100 even though loop.wav sent no content length.
            assertEquals("100", recorder.progress.get(recorder.progress.size() - 1));
        } finally {
            server.stop(0);
        }
    }

    @Test public void downloadMonitorMovesTheFinishedFileWithoutAnError() throws Exception {
        File source = File.createTempFile("song", ".mp3");
        Files.write(source.toPath(), new byte[10]);
        File dest = Files.createTempDirectory("music").toFile();
        int[] polls = {0};
        DownloadManager manager = new DownloadManager(context) {
            @Override public Cursor query(Query query) {
                MatrixCursor c = new MatrixCursor(new String[] {COLUMN_STATUS, COLUMN_TOTAL_SIZE_BYTES,
                        COLUMN_BYTES_DOWNLOADED_SO_FAR, COLUMN_LOCAL_URI});
                // The first poll reports 5 of 10 bytes, still running; every later poll reports 10
                // of 10, successful, with the file's URI.
                int done = ++polls[0] == 1 ? 5 : 10;
                c.addRow(new Object[] {done == 10 ? STATUS_SUCCESSFUL : STATUS_RUNNING, 10, done,
                        done == 10 ? Uri.fromFile(source).toString() : null});
                return c;
            }
        };
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        Recorder recorder = new Recorder();
        // 7 is the download id; the scripted query ignores it.
        DownloadMonitor monitor = new DownloadMonitor(7, manager, activity, recorder, dest);
        monitor.start();
        // Waits up to 5 seconds for onComplete from the monitor's thread.
        assertTrue(recorder.done.await(5, TimeUnit.SECONDS));
        monitor.join(2000);
        assertFalse(monitor.isAlive());
        // Only the halfway poll is reported as progress (5 of 10 bytes gives "50"); the finishing
        // poll reports completion instead.
        assertEquals(Arrays.asList("50"), recorder.progress);
        assertEquals(new File(dest, source.getName()).getAbsoluteFile(), recorder.completed[0]);
        assertTrue(recorder.completed[0].exists());
        // The file is moved into dest, not copied, so the source is gone.
        assertFalse(source.exists());
        assertTrue(recorder.errors.isEmpty());
    }

    @Test public void downloadMonitorReportsAFailedOrRemovedDownloadAndStops() throws Exception {
        for (boolean removed : new boolean[] {false, true}) {
            DownloadManager manager = new DownloadManager(context) {
                @Override public Cursor query(Query query) {
                    MatrixCursor c = new MatrixCursor(new String[] {COLUMN_STATUS, COLUMN_REASON,
                            COLUMN_TOTAL_SIZE_BYTES, COLUMN_BYTES_DOWNLOADED_SO_FAR, COLUMN_LOCAL_URI});
                    // One pass returns a failed row; the other returns an empty cursor, as for a
                    // download that was removed.
                    if (!removed) c.addRow(new Object[] {STATUS_FAILED, ERROR_HTTP_DATA_ERROR, 10, 4, null});
                    return c;
                }
            };
            Recorder recorder = new Recorder();
            // Null activity and destination: the error path uses neither.
            DownloadMonitor monitor = new DownloadMonitor(7, manager, null, recorder, null);
            monitor.start();
            monitor.join(2000);
            // Read before interrupt, so a monitor still polling after two seconds fails the test,
            // and the interrupt keeps that thread from running on.
            boolean stillPolling = monitor.isAlive();
            monitor.interrupt();
            assertFalse(stillPolling);
            assertEquals(1, recorder.errors.size());
            assertNull(recorder.completed);
        }
    }

    @Test public void builders() {
        List<String> names = Arrays.asList("a", "b", "c", "d", "e");
        LinearLayout grid = new LinearLayout(context);
        // Five items at three per row make two rows, and the short last row gets a LinearLayout in
        // its third slot.
        new GridLayoutBuilder(grid, new ArrayList<>(names), context, 3) {
            @Override public View createItemView(int i) { TextView t = new TextView(context); t.setText(names.get(i)); return t; }
        }.layoutRows();
        assertEquals(2, grid.getChildCount());
        ViewGroup last = (ViewGroup) grid.getChildAt(1);
        assertEquals(3, last.getChildCount());
        assertEquals("e", ((TextView) last.getChildAt(1)).getText().toString());
        assertTrue(last.getChildAt(2) instanceof LinearLayout);

        LinearLayout list = new LinearLayout(context);
        new ListLayoutBuilder(list, names, context) {
            @Override public View createItemView(int i) { TextView t = new TextView(context); t.setText((String) getItem(i)); return t; }
        }.layoutItems();
        assertEquals(5, list.getChildCount());
        assertEquals("c", ((TextView) list.getChildAt(2)).getText().toString());

        // The adapter reads this list as it changes, so an item added after createAdapter shows in
        // getCount and getView.
        List<String> live = new ArrayList<>(names);
        android.widget.BaseAdapter adapter = new ListAdapterFactory(dj.mixer.djmixer.R.layout.r0, context, live,
                (position, view, parent) -> {
                    ((TextView) view.findViewById(dj.mixer.djmixer.R.id.Im)).setText(live.get(position));
                    return view;
                }).createAdapter();
        live.add("f");
        assertEquals(6, adapter.getCount());
        // With a null convertView the adapter inflates layout r0 before the binder fills Im.
        View row = adapter.getView(5, null, new LinearLayout(context));
        assertEquals("f", ((TextView) row.findViewById(dj.mixer.djmixer.R.id.Im)).getText().toString());
    }
}

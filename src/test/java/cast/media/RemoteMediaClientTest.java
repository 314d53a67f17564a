/*
 * Runs RemoteMediaClient against a ReceiverConnection built on a StandInReceiver under
 * Robolectric. setUp connects, registers the client for the media namespace and records each
 * status, metadata and queue callback, in order, in updates, so a test can check which callbacks
 * fired and in what order. code() reads a request's result by setting a result callback and idling
 * the main looper so that callback runs. The tests cover a typical session, every request kind, a
 * removal that needs no message, and requests made while disconnected.
 */
package cast.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cast.receiver.ReceiverConnection;
import cast.receiver.StandInReceiver;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoteMediaClientTest {
    private ReceiverConnection apiClient;
    private RemoteMediaClient client;
    private final List<String> updates = new ArrayList<>();

    @Before
    public void setUp() {
        apiClient = new ReceiverConnection(new StandInReceiver());
        apiClient.connect();
        client = new RemoteMediaClient();
        // The client gets the receiver's messages on its namespace only through this registration;
        // the three listeners then append one tag per callback.
        apiClient.setMessageReceivedCallbacks(RemoteMediaClient.NAMESPACE, client);
        client.setStatusListener(() -> updates.add("status"));
        client.setMetadataListener(() -> updates.add("metadata"));
        client.setQueueListener(() -> updates.add("queue"));
    }

    /**
     * Every item shares the buffered stream type, the audio content type and a 180 000 ms
     * duration, which the first test reads back through getStreamDuration.
     */
    private static MediaInfo media(String url) {
        return new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("audio/mpeg").setStreamDuration(180_000).build();
    }

    private static MediaQueueItem item(String url) {
        return new MediaQueueItem.Builder(media(url)).build();
    }

    /** The status code the request ended with, as its result callback gets it. */
    private static int code(PendingResult<RemoteMediaClient.Result> pending) {
        // The -1 start stays if no result was delivered; the one-element array lets the lambda
        // write the value.
        int[] code = {-1};
        pending.setResultCallback(result -> code[0] = result.getStatus().getStatusCode());
        // Idling runs the queued result callback before the code is read.
        shadowOf(Looper.getMainLooper()).idle();
        return code[0];
    }

    /**
     * Reads the item ids in queue order from the latest status; with no status yet, getMediaStatus
     * gives null and this throws a NullPointerException.
     */
    private int[] queueIds() {
        MediaStatus status = client.getMediaStatus();
        int[] ids = new int[status.getQueueItemCount()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = status.getQueueItem(i).getItemId();
        }
        return ids;
    }

    /** The README example: load, queue more, jump, seek, pause, read the status back. */
    @Test
    public void loadQueueJumpSeekPause() {
        // The loaded item gets id 1 and the two appended items get 2 and 3, so jumping to 3 makes
        // the third file current.
        assertEquals(0, code(client.load(apiClient, media("http://host/a.mp3"))));
        client.appendQueueItems(apiClient, new MediaQueueItem[]{item("http://host/b.mp3"), item("http://host/c.mp3")}, null);
        client.jumpToQueueItem(apiClient, 3, null);
        client.seek(apiClient, 42_000);
        assertEquals(0, code(client.setPaused(apiClient, true)));

        MediaStatus status = client.getMediaStatus();
        assertEquals(3, status.getQueueItemCount());
        assertEquals(3, status.getCurrentItemId());
        assertEquals("http://host/c.mp3", client.getMediaInfo().getContentId());
        assertEquals(MediaStatus.PLAYER_STATE_PAUSED, status.getPlayerState());
        assertEquals(42_000, client.getApproximateStreamPosition());
        assertEquals(180_000, client.getStreamDuration());
        // Load gives status, metadata and queue; append gives status and queue; the jump gives
        // status, metadata and queue for the new current item; seek and pause give one status
        // each, ten entries in all.
        assertEquals(Arrays.asList("status", "metadata", "queue", "status", "queue",
                "status", "metadata", "queue", "status", "status"), updates);
    }

    @Test
    public void eachRequestKindReachesTheReceiver() throws Exception {
        // Autoplay false, start 5 000 ms and active track 1 leave the player paused at 5 000 with
        // that track active.
        code(client.loadMedia(apiClient, media("http://host/a.mp3"), false, 5_000, new long[]{1}, null));
        assertEquals(MediaStatus.PLAYER_STATE_PAUSED, client.getMediaStatus().getPlayerState());
        assertEquals(5_000, client.getApproximateStreamPosition());
        assertArrayEquals(new long[]{1}, client.getMediaStatus().getActiveTrackIds());

        client.appendQueueItems(apiClient, new MediaQueueItem[]{item("http://host/b.mp3")}, null);
        // Ids grow by one per new item, so the appended item gets 2 and the inserted one 3;
        // inserting before id 2 gives 1, 3, 2.
        client.insertQueueItem(apiClient, item("http://host/c.mp3"), 2, null);
        assertArrayEquals(new int[]{1, 3, 2}, queueIds());
        // The prepended item gets id 4 and goes in front.
        client.prependQueueItem(apiClient, item("http://host/d.mp3"), null);
        assertArrayEquals(new int[]{4, 1, 3, 2}, queueIds());
        // Moving id 2 to index 0 gives 2, 4, 1, 3; moveQueueItem(2, 3) then puts it back at index
        // 3.
        client.moveQueueItems(apiClient, new int[]{2}, 0, null);
        assertArrayEquals(new int[]{2, 4, 1, 3}, queueIds());
        client.moveQueueItem(apiClient, 2, 3, null);
        assertArrayEquals(new int[]{4, 1, 3, 2}, queueIds());
        client.removeQueueItems(apiClient, new int[]{4, 3}, null);
        assertArrayEquals(new int[]{1, 2}, queueIds());
        // Removing id 1 leaves only id 2, which the next check shows as the current item.
        client.removeQueueItem(apiClient, 1, null);
        assertArrayEquals(new int[]{2}, queueIds());
        assertEquals(2, client.getMediaStatus().getCurrentItemId());
        // Inserting at index 0 with a 7 000 ms start makes the new item, id 5, current at that
        // position.
        client.insertQueueItemAt(apiClient, item("http://host/e.mp3"), 0, 7_000, null);
        assertEquals(5, client.getMediaStatus().getCurrentItemId());
        assertEquals(7_000, client.getMediaStatus().getStreamPosition());
        client.seekToQueueItem(apiClient, 2, 9_000, null);
        assertEquals(2, client.getMediaStatus().getCurrentItemId());
        assertEquals(9_000, client.getMediaStatus().getStreamPosition());
        // Copies item 5 with start time 30; passing 5 as the current id to updateQueueItems keeps
        // it current.
        MediaQueueItem changed = new MediaQueueItem.Builder(client.getMediaStatus().getQueueItemById(5))
                .setStartTime(30).build();
        client.updateQueueItems(apiClient, new MediaQueueItem[]{changed}, 5, 0, -1, null);
        assertEquals(5, client.getMediaStatus().getCurrentItemId());
        assertEquals(30, client.getMediaStatus().getQueueItemById(5).getStartTime(), 0);
        // The shuffled order is not fixed, so only the sorted ids are compared.
        client.shuffleQueue(apiClient, null);
        int[] shuffled = queueIds();
        Arrays.sort(shuffled);
        assertArrayEquals(new int[]{2, 5}, shuffled);

        client.seekWithResumeState(apiClient, 1_000, RemoteMediaClient.RESUME_STATE_PAUSE);
        assertEquals(MediaStatus.PLAYER_STATE_PAUSED, client.getMediaStatus().getPlayerState());
        client.setPaused(apiClient, false);
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, client.getMediaStatus().getPlayerState());
        client.setPlaybackRate(apiClient, 1.5);
        assertEquals(1.5, client.getMediaStatus().getPlaybackRate(), 0);
        client.setActiveTrackIds(apiClient, new long[]{2, 3});
        assertArrayEquals(new long[]{2, 3}, client.getMediaStatus().getActiveTrackIds());
        TextTrackStyle style = new TextTrackStyle();
        style.setFontScale(1.5f);
        client.setTextTrackStyle(apiClient, style);
        assertEquals(1.5f, client.getMediaInfo().getTextTrackStyle().getFontScale(), 0);

        // SetVolumeCall runs directly against a TaskCompletionSource; its task must succeed and
        // the new volume must show in the client's status.
        TaskCompletionSource<Void> volumeSet = new TaskCompletionSource<>();
        VolumeChannel channel = new VolumeChannel();
        channel.volume = 0.25;
        new SetVolumeCall(channel).accept(apiClient, volumeSet);
        assertTrue(volumeSet.getTask().isSuccessful());
        assertEquals(0.25, client.getMediaStatus().getStreamVolume(), 0);

        updates.clear();
        // Status, refresh and queue requests each end with code 0 and give exactly one status
        // callback, with no metadata or queue callback.
        assertEquals(0, code(client.requestStatus(apiClient)));
        assertEquals(0, code(client.refreshMedia(apiClient)));
        assertEquals(0, code(client.requestQueue(apiClient)));
        assertEquals(Arrays.asList("status", "status", "status"), updates);

        // Clearing the queue also drops the media info; stop then leaves the player idle with
        // reason canceled.
        client.clearQueue(apiClient, null);
        assertEquals(0, client.getMediaStatus().getQueueItemCount());
        assertNull(client.getMediaInfo());
        code(client.stop(apiClient));
        assertEquals(MediaStatus.PLAYER_STATE_IDLE, client.getMediaStatus().getPlayerState());
        assertEquals(MediaStatus.IDLE_REASON_CANCELED, client.getMediaStatus().getIdleReason());
    }

    @Test
    public void removingAnIdNotInTheQueueEndsAtOnceAndSendsNothing() {
        client.load(apiClient, media("http://host/a.mp3"));
        updates.clear();
        // Id 99 was never queued, so the request ends at once with ERROR_NONE: no listener fires
        // and the one item stays.
        assertEquals(RemoteMediaClient.ERROR_NONE, code(client.removeQueueItem(apiClient, 99, null)));
        assertTrue(updates.isEmpty());
        assertEquals(1, client.getMediaStatus().getQueueItemCount());
    }

    @Test
    public void callsOnAClientThatIsNotConnectedFail() {
        // While disconnected, load ends with ERROR_NOT_CONNECTED, no status exists and no listener
        // fires; after reconnecting, the same load succeeds.
        apiClient.disconnect();
        assertEquals(RemoteMediaClient.ERROR_NOT_CONNECTED, code(client.load(apiClient, media("http://host/a.mp3"))));
        assertNull(client.getMediaStatus());
        assertTrue(updates.isEmpty());
        apiClient.connect();
        assertEquals(0, code(client.load(apiClient, media("http://host/a.mp3"))));
        assertFalse(updates.isEmpty());
    }
}

/*
 * Each command method builds its JSON with command(), which adds the type, the mediaSessionId
 * taken from the latest MEDIA_STATUS (left out while that is 0) and any customData, and then
 * passes it to send(), which numbers it with the next requestId, keeps its callback in pending and
 * hands it to the sender. If no sender is set or sending throws, send() drops the callback again
 * and throws NoConnectionException, so setMessageSender must come before any command. Only
 * onMessageReceived changes status, mediaSessionId and statusTime: a MEDIA_STATUS answer replaces
 * the status, an empty status list clears it and sets the session id back to 0, and the matching
 * callback completes with SUCCESS. Any other answer that has a type completes its callback with
 * FAILED. A callback whose requestId never comes back stays in pending. After each status, the
 * listener always gets onStatusUpdated, plus the calls for whichever of the media, the queue and
 * the preloaded item changed.
 */
package cast.receiver;

import android.os.SystemClock;

import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.TextTrackStyle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the media channel that Google Play services keeps internal: it builds the JSON
 * commands of the cast media namespace (LOAD, PLAY, PAUSE, SEEK, STOP, QUEUE_*, EDIT_TRACKS_INFO,
 * GET_STATUS...), sends them through a {@link MessageSender}, reads the receiver's MEDIA_STATUS
 * and error answers, keeps the last {@link MediaStatus}, tells a {@link Listener} what changed and
 * completes each command's {@link RequestCallback} when the answer with its requestId arrives.
 */
public class MediaChannel {
    public static final String NAMESPACE = "urn:x-cast:com.google.cast.media";

    /** Told when the status, the media, the queue or the preloaded item changed. */
    public interface Listener {
        void onStatusUpdated();

        void onMetadataUpdated();

        void onQueueStatusUpdated();

        void onPreloadStatusUpdated();
    }

    /** Carries a command to the receiver. */
    public interface MessageSender {
        void sendMessage(String namespace, String message, long requestId) throws IOException;
    }

    /** Completed with the status code of the receiver's answer (0 or CastStatusCodes.FAILED). */
    public interface RequestCallback {
        void onResult(int statusCode, JSONObject customData);
    }

    private final String sessionId;
    private final Map<Long, RequestCallback> pending = new HashMap<>();
    private long nextRequestId = 1;
    private Listener listener;
    private MessageSender sender;
    private MediaStatus status;
    private long mediaSessionId;
    private long statusTime;

    public MediaChannel(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setMessageSender(MessageSender sender) {
        this.sender = sender;
    }

    public MediaStatus getMediaStatus() {
        return status;
    }

    public MediaInfo getMediaInfo() {
        return status == null ? null : status.getMediaInfo();
    }

    /** The last reported position, moved on by the time since while playing. */
    public long getApproximateStreamPosition() {
        if (status == null) {
            return 0;
        }
        long position = status.getStreamPosition();
        if (status.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING) {
            position += (long) ((SystemClock.elapsedRealtime() - statusTime) * status.getPlaybackRate());
            long duration = getStreamDuration();
            if (duration > 0 && position > duration) {
                position = duration;
            }
        }
        return position;
    }

    public long getStreamDuration() {
        MediaInfo info = getMediaInfo();
        return info == null ? 0 : Math.max(0, info.getStreamDuration());
    }

    public void load(RequestCallback callback, MediaInfo mediaInfo, boolean autoplay, long position,
            long[] activeTrackIds, JSONObject customData) throws NoConnectionException {
        JSONObject message = command("LOAD", customData);
        put(message, "media", mediaInfo.toJson());
        put(message, "autoplay", autoplay);
        if (position >= 0) {
            put(message, "currentTime", position / 1000.0);
        }
        if (activeTrackIds != null) {
            put(message, "activeTrackIds", ids(activeTrackIds));
        }
        send(callback, message);
    }

    public void play(RequestCallback callback, JSONObject customData) throws NoConnectionException {
        send(callback, command("PLAY", customData));
    }

    public void pause(RequestCallback callback, JSONObject customData) throws NoConnectionException {
        send(callback, command("PAUSE", customData));
    }

    public void stop(RequestCallback callback, JSONObject customData) throws NoConnectionException {
        send(callback, command("STOP", customData));
    }

    /** resumeState: 0 unchanged, 1 play, 2 pause (RemoteMediaClient.RESUME_STATE_*). */
    public void seek(RequestCallback callback, long position, int resumeState, JSONObject customData)
            throws NoConnectionException {
        JSONObject message = command("SEEK", customData);
        put(message, "currentTime", position / 1000.0);
        if (resumeState == 1) {
            put(message, "resumeState", "PLAYBACK_START");
        } else if (resumeState == 2) {
            put(message, "resumeState", "PLAYBACK_PAUSE");
        }
        send(callback, message);
    }

    public void setPlaybackRate(RequestCallback callback, double rate, JSONObject customData)
            throws NoConnectionException {
        JSONObject message = command("SET_PLAYBACK_RATE", customData);
        put(message, "playbackRate", rate);
        send(callback, message);
    }

    public void setActiveTrackIds(RequestCallback callback, long[] trackIds) throws NoConnectionException {
        JSONObject message = command("EDIT_TRACKS_INFO", null);
        put(message, "activeTrackIds", ids(trackIds));
        send(callback, message);
    }

    public void setTextTrackStyle(RequestCallback callback, TextTrackStyle style) throws NoConnectionException {
        JSONObject message = command("EDIT_TRACKS_INFO", null);
        put(message, "textTrackStyle", style.toJson());
        send(callback, message);
    }

    public void requestStatus(RequestCallback callback, JSONObject customData) throws NoConnectionException {
        send(callback, command("GET_STATUS", customData));
    }

    /**
     * insertBeforeItemId 0 appends; currentItemIndex -1 leaves the current item, else the inserted
     * item at that index plays from currentTime (-1: its start).
     */
    public void queueInsert(RequestCallback callback, MediaQueueItem[] items, int insertBeforeItemId,
            int currentItemIndex, long currentTime, JSONObject customData) throws NoConnectionException {
        JSONObject message = command("QUEUE_INSERT", customData);
        put(message, "items", items(items));
        if (insertBeforeItemId != MediaQueueItem.INVALID_ITEM_ID) {
            put(message, "insertBefore", insertBeforeItemId);
        }
        if (currentItemIndex >= 0) {
            put(message, "currentItemIndex", currentItemIndex);
            if (currentTime >= 0) {
                put(message, "currentTime", currentTime / 1000.0);
            }
        }
        send(callback, message);
    }

    public void queueRemove(RequestCallback callback, int[] itemIds, JSONObject customData)
            throws NoConnectionException {
        JSONObject message = command("QUEUE_REMOVE", customData);
        put(message, "itemIds", ids(itemIds));
        send(callback, message);
    }

    /** Moves the items so the first of them ends at newIndex (QUEUE_REORDER before the item there). */
    public void queueMove(RequestCallback callback, int[] itemIds, int newIndex, JSONObject customData)
            throws NoConnectionException {
        List<Integer> rest = new ArrayList<>();
        if (status != null) {
            for (MediaQueueItem item : status.getQueueItems()) {
                boolean moved = false;
                for (int id : itemIds) {
                    moved |= id == item.getItemId();
                }
                if (!moved) {
                    rest.add(item.getItemId());
                }
            }
        }
        JSONObject message = command("QUEUE_REORDER", customData);
        put(message, "itemIds", ids(itemIds));
        if (newIndex >= 0 && newIndex < rest.size()) {
            put(message, "insertBefore", rest.get(newIndex));
        }
        send(callback, message);
    }

    /**
     * QUEUE_UPDATE; each argument is left out when it is "none": jump 0, currentTime -1, items
     * null, repeatMode 0, shuffle false, currentItemId 0.
     */
    public void queueUpdate(RequestCallback callback, int jump, long currentTime, MediaQueueItem[] items,
            int repeatMode, boolean shuffle, int currentItemId, JSONObject customData)
            throws NoConnectionException {
        JSONObject message = command("QUEUE_UPDATE", customData);
        if (jump != 0) {
            put(message, "jump", jump);
        }
        if (currentTime >= 0) {
            put(message, "currentTime", currentTime / 1000.0);
        }
        if (items != null) {
            put(message, "items", items(items));
        }
        if (repeatMode != 0) {
            put(message, "repeatMode", StandInReceiver.REPEAT_MODES[repeatMode]);
        }
        if (shuffle) {
            put(message, "shuffle", true);
        }
        if (currentItemId != MediaQueueItem.INVALID_ITEM_ID) {
            put(message, "currentItemId", currentItemId);
        }
        send(callback, message);
    }

    /** Reads a message of the media namespace from the receiver. */
    public void onMessageReceived(String message) {
        try {
            JSONObject json = new JSONObject(message);
            String type = json.getString("type");
            long requestId = json.optLong("requestId", 0);
            if ("MEDIA_STATUS".equals(type)) {
                JSONArray list = json.getJSONArray("status");
                JSONObject entry = list.length() == 0 ? null : list.getJSONObject(0);
                mediaSessionId = entry == null ? 0 : entry.getLong("mediaSessionId");
                updateStatus(entry == null ? null : new MediaStatus(entry));
                complete(requestId, CastStatusCodes.SUCCESS, null);
            } else {
                complete(requestId, CastStatusCodes.FAILED, json.optJSONObject("customData"));
            }
        } catch (JSONException e) {
            // not a media message
        }
    }

    private void updateStatus(MediaStatus next) {
        MediaStatus old = status;
        status = next;
        statusTime = SystemClock.elapsedRealtime();
        if (listener == null) {
            return;
        }
        listener.onStatusUpdated();
        if (!same(old == null ? null : old.getMediaInfo(), next == null ? null : next.getMediaInfo())) {
            listener.onMetadataUpdated();
        }
        if (!same(old == null ? null : old.getQueueItems(), next == null ? null : next.getQueueItems())
                || (old == null ? 0 : old.getCurrentItemId()) != (next == null ? 0 : next.getCurrentItemId())) {
            listener.onQueueStatusUpdated();
        }
        if ((old == null ? 0 : old.getPreloadedItemId()) != (next == null ? 0 : next.getPreloadedItemId())) {
            listener.onPreloadStatusUpdated();
        }
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private void complete(long requestId, int statusCode, JSONObject customData) {
        RequestCallback callback = pending.remove(requestId);
        if (callback != null) {
            callback.onResult(statusCode, customData);
        }
    }

    private JSONObject command(String type, JSONObject customData) {
        JSONObject message = new JSONObject();
        put(message, "type", type);
        if (mediaSessionId != 0) {
            put(message, "mediaSessionId", mediaSessionId);
        }
        if (customData != null) {
            put(message, "customData", customData);
        }
        return message;
    }

    private void send(RequestCallback callback, JSONObject message) throws NoConnectionException {
        long requestId = nextRequestId++;
        put(message, "requestId", requestId);
        pending.put(requestId, callback);
        try {
            if (sender == null) {
                throw new IOException("no sender");
            }
            sender.sendMessage(NAMESPACE, message.toString(), requestId);
        } catch (IOException | IllegalStateException e) {
            pending.remove(requestId);
            throw new NoConnectionException(e.getMessage());
        }
    }

    private static JSONArray ids(long[] ids) {
        JSONArray array = new JSONArray();
        for (long id : ids) {
            array.put(id);
        }
        return array;
    }

    private static JSONArray ids(int[] ids) {
        JSONArray array = new JSONArray();
        for (int id : ids) {
            array.put(id);
        }
        return array;
    }

    private static JSONArray items(MediaQueueItem[] items) {
        JSONArray array = new JSONArray();
        for (MediaQueueItem item : items) {
            array.put(item.toJson());
        }
        return array;
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

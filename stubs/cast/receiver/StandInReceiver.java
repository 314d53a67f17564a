package cast.receiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for a cast receiver device reached through Google Play services (absent on these
 * machines). It runs one receiver application, takes the commands of the cast media namespace
 * (LOAD, PLAY, PAUSE, SEEK, STOP, SET_PLAYBACK_RATE, SET_VOLUME, EDIT_TRACKS_INFO, GET_STATUS,
 * QUEUE_INSERT, QUEUE_REMOVE, QUEUE_REORDER, QUEUE_UPDATE) and the device calls (volume, status,
 * launch, join, stop), keeps the player and queue state they set, and answers each media command
 * with a MEDIA_STATUS computed from that state (or INVALID_REQUEST when there is no media session).
 * Positions do not move on with the clock: they change by load, seek and item changes only.
 */
public class StandInReceiver {
    public static final String RECEIVER_NAMESPACE = "urn:x-cast:com.google.cast.receiver";
    static final String[] REPEAT_MODES = {"REPEAT_OFF", "REPEAT_ALL", "REPEAT_SINGLE", "REPEAT_ALL_AND_SHUFFLE"};

    private final List<ReceiverConnection> senders = new ArrayList<>();
    private String appId;
    private String sessionId;
    private int sessions;

    private long mediaSessionId;
    private List<JSONObject> queue = new ArrayList<>();
    private int nextItemId = 1;
    private int currentItemId;
    private String playerState = "IDLE";
    private String idleReason;
    private double currentTime;
    private double playbackRate = 1.0;
    private double volume = 1.0;
    private boolean muted;
    private JSONArray activeTrackIds;
    private JSONObject textTrackStyle;
    private String repeatMode = REPEAT_MODES[0];

    void attach(ReceiverConnection sender) {
        senders.add(sender);
    }

    void detach(ReceiverConnection sender) {
        senders.remove(sender);
    }

    /** Starts the application (again, when relaunch is true) and returns its session id. */
    String launch(String applicationId, boolean relaunch) {
        if (sessionId == null || !applicationId.equals(appId) || relaunch) {
            stopApplication();
            appId = applicationId;
            sessionId = "session-" + (++sessions);
        }
        return sessionId;
    }

    /** The session id of the running application, or null when it is not running or other. */
    String join(String applicationId, String session) {
        if (sessionId == null || !applicationId.equals(appId) || (session != null && !session.equals(sessionId))) {
            return null;
        }
        return sessionId;
    }

    void stopApplication() {
        appId = null;
        sessionId = null;
        mediaSessionId = 0;
        queue = new ArrayList<>();
        currentItemId = 0;
        playerState = "IDLE";
    }

    /**
     * A volume change is broadcast as a MEDIA_STATUS with request id 0, and only while a media
     * session exists, whereas a cast device announces device volume changes with RECEIVER_STATUS
     * on the receiver namespace.
     */
    void setDeviceVolume(double level) {
        volume = level;
        if (mediaSessionId != 0) {
            for (ReceiverConnection sender : new ArrayList<>(senders)) {
                sender.deliver(MediaChannel.NAMESPACE, status(0).toString());
            }
        }
    }

    void sendReceiverStatus(ReceiverConnection to) throws JSONException {
        JSONObject status = new JSONObject()
                .put("volume", new JSONObject().put("level", volume).put("muted", muted));
        JSONArray apps = new JSONArray();
        if (sessionId != null) {
            apps.put(new JSONObject().put("appId", appId).put("sessionId", sessionId));
        }
        status.put("applications", apps);
        to.deliver(RECEIVER_NAMESPACE, new JSONObject().put("type", "RECEIVER_STATUS").put("status", status).toString());
    }

    /** Takes a message from a sender; media commands are answered to that sender. */
    void onMessage(ReceiverConnection from, String namespace, String message) {
        if (!MediaChannel.NAMESPACE.equals(namespace)) {
            return;
        }
        long requestId = 0;
        try {
            JSONObject command = new JSONObject(message);
            requestId = command.optLong("requestId");
            String type = command.getString("type");
            if (!"LOAD".equals(type) && !"GET_STATUS".equals(type)
                    && (mediaSessionId == 0 || command.optLong("mediaSessionId") != mediaSessionId)) {
                from.deliver(namespace, error(requestId, "INVALID_MEDIA_SESSION_ID"));
                return;
            }
            apply(type, command);
            from.deliver(namespace, status(requestId).toString());
        } catch (JSONException | RuntimeException e) {
            from.deliver(namespace, error(requestId, "INVALID_COMMAND"));
        }
    }

    private void apply(String type, JSONObject command) throws JSONException {
        switch (type) {
            case "LOAD":
                mediaSessionId++;
                queue = new ArrayList<>();
                queue.add(newItem(new JSONObject().put("media", command.getJSONObject("media"))));
                play(queue.get(0).getInt("itemId"), command.optDouble("currentTime", 0));
                playerState = command.optBoolean("autoplay", true) ? "PLAYING" : "PAUSED";
                activeTrackIds = command.optJSONArray("activeTrackIds");
                textTrackStyle = null;
                break;
            case "PLAY":
                playerState = "PLAYING";
                break;
            case "PAUSE":
                playerState = "PAUSED";
                break;
            case "STOP":
                playerState = "IDLE";
                idleReason = "CANCELLED";
                break;
            case "SEEK":
                currentTime = command.getDouble("currentTime");
                if ("PLAYBACK_START".equals(command.optString("resumeState"))) {
                    playerState = "PLAYING";
                } else if ("PLAYBACK_PAUSE".equals(command.optString("resumeState"))) {
                    playerState = "PAUSED";
                }
                break;
            case "SET_PLAYBACK_RATE":
                playbackRate = command.getDouble("playbackRate");
                break;
            case "SET_VOLUME":
                JSONObject level = command.getJSONObject("volume");
                volume = level.optDouble("level", volume);
                muted = level.optBoolean("muted", muted);
                break;
            case "EDIT_TRACKS_INFO":
                if (command.has("activeTrackIds")) {
                    activeTrackIds = command.getJSONArray("activeTrackIds");
                }
                if (command.has("textTrackStyle")) {
                    textTrackStyle = command.getJSONObject("textTrackStyle");
                }
                break;
            case "GET_STATUS":
                break;
            case "QUEUE_INSERT":
                insert(command);
                break;
            case "QUEUE_REMOVE":
                remove(command.getJSONArray("itemIds"));
                break;
            case "QUEUE_REORDER":
                reorder(command.getJSONArray("itemIds"), command.optInt("insertBefore"));
                break;
            case "QUEUE_UPDATE":
                update(command);
                break;
            default:
                throw new JSONException("unknown command " + type);
        }
    }

    private void insert(JSONObject command) throws JSONException {
        JSONArray items = command.getJSONArray("items");
        int at = command.has("insertBefore") ? indexOf(command.getInt("insertBefore")) : queue.size();
        if (at < 0) {
            at = queue.size();
        }
        List<JSONObject> added = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            added.add(newItem(items.getJSONObject(i)));
        }
        queue.addAll(at, added);
        if (command.has("currentItemIndex")) {
            JSONObject item = added.get(command.getInt("currentItemIndex"));
            play(item.getInt("itemId"), command.optDouble("currentTime", item.optDouble("startTime", 0)));
        }
    }

    private void remove(JSONArray itemIds) throws JSONException {
        int current = indexOf(currentItemId);
        for (int i = 0; i < itemIds.length(); i++) {
            int index = indexOf(itemIds.getInt(i));
            if (index >= 0) {
                queue.remove(index);
                if (index < current) {
                    current--;
                } else if (index == current) {
                    currentItemId = 0;
                }
            }
        }
        if (currentItemId == 0) {
            if (queue.isEmpty()) {
                playerState = "IDLE";
                idleReason = "FINISHED";
            } else {
                play(queue.get(Math.min(current, queue.size() - 1)).getInt("itemId"), 0);
            }
        }
    }

    private void reorder(JSONArray itemIds, int insertBefore) throws JSONException {
        List<JSONObject> moved = new ArrayList<>();
        for (int i = 0; i < itemIds.length(); i++) {
            int index = indexOf(itemIds.getInt(i));
            if (index >= 0) {
                moved.add(queue.remove(index));
            }
        }
        int at = insertBefore == 0 ? -1 : indexOf(insertBefore);
        queue.addAll(at < 0 ? queue.size() : at, moved);
    }

    private void update(JSONObject command) throws JSONException {
        JSONArray items = command.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            int index = indexOf(items.getJSONObject(i).optInt("itemId"));
            if (index >= 0) {
                queue.set(index, items.getJSONObject(i));
            }
        }
        if (command.has("repeatMode")) {
            repeatMode = command.getString("repeatMode");
        }
        if (command.optBoolean("shuffle")) {
            Collections.shuffle(queue);
        }
        int target = command.has("currentItemId") ? indexOf(command.getInt("currentItemId")) : indexOf(currentItemId);
        target += command.optInt("jump");
        if (target >= 0 && target < queue.size() && queue.get(target).getInt("itemId") != currentItemId) {
            play(queue.get(target).getInt("itemId"), 0);
        }
        if (command.has("currentTime")) {
            currentTime = command.getDouble("currentTime");
        }
    }

    private void play(int itemId, double position) {
        currentItemId = itemId;
        currentTime = position;
        playerState = "PLAYING";
        idleReason = null;
    }

    private JSONObject newItem(JSONObject item) throws JSONException {
        if (item.optInt("itemId") == 0) {
            item.put("itemId", nextItemId++);
        }
        return item;
    }

    private int indexOf(int itemId) throws JSONException {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).getInt("itemId") == itemId) {
                return i;
            }
        }
        return -1;
    }

    private JSONObject status(long requestId) {
        try {
            JSONArray list = new JSONArray();
            if (mediaSessionId != 0) {
                JSONObject status = new JSONObject()
                        .put("mediaSessionId", mediaSessionId)
                        .put("playbackRate", playbackRate)
                        .put("playerState", playerState)
                        .put("currentTime", currentTime)
                        .put("supportedMediaCommands", 15)
                        .put("volume", new JSONObject().put("level", volume).put("muted", muted))
                        .put("repeatMode", repeatMode)
                        .put("currentItemId", currentItemId);
                if (idleReason != null) {
                    status.put("idleReason", idleReason);
                }
                if (activeTrackIds != null) {
                    status.put("activeTrackIds", activeTrackIds);
                }
                int current = indexOf(currentItemId);
                if (current >= 0) {
                    JSONObject media = new JSONObject(queue.get(current).getJSONObject("media").toString());
                    if (textTrackStyle != null) {
                        media.put("textTrackStyle", textTrackStyle);
                    }
                    status.put("media", media);
                }
                status.put("items", new JSONArray(queue));
                list.put(status);
            }
            return new JSONObject().put("type", "MEDIA_STATUS").put("requestId", requestId).put("status", list);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String error(long requestId, String reason) {
        try {
            return new JSONObject().put("type", "INVALID_REQUEST").put("requestId", requestId)
                    .put("reason", reason).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

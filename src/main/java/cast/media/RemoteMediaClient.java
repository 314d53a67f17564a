package cast.media;

import android.annotation.SuppressLint;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.common.api.PendingResult;

import org.json.JSONObject;

/**
 * Class to provide media-related controls for a cast media session.
 */
@SuppressLint("MissingRemoteException")
@Deprecated
public class RemoteMediaClient implements a_2.e_2 {
    /**
     * Do not change resume state.
     */
    public static final int RESUME_STATE_UNCHANGED = 0;

    /**
     * Resume playback.
     */
    public static final int RESUME_STATE_PLAY = 1;

    /**
     * Pause playback.
     */
    public static final int RESUME_STATE_PAUSE = 2;

    /** No error. */
    public static final int ERROR_NONE = 0;

    /** Not in connected state. */
    public static final int ERROR_NOT_CONNECTED = 2100;

    /** Operation cancelled. */
    public static final int ERROR_CANCELLED = 2101;

    /** Operation time out. */
    public static final int ERROR_TIMED_OUT = 2102;

    /** Operation not allowed. */
    public static final int ERROR_NOT_ALLOWED = 2103;

    /**
     * Guards reads of session state in the media status, info, position and duration getters.
     * getLock exposes it to other classes in the package.
     */
    private final Object lock;

    /**
     * Created once in the constructor and never replaced; request classes reach it through
     * getSession.
     */
    private final c.e.b.b.h.o.s session;
    private final y2 sessionCallbacks;

    /**
     * The listener fields are set and read without the lock. Each notify method copies its field
     * to a local first, so a concurrent set to null cannot slip in between the check and the call.
     */
    @b.b.o0
    private StatusListener statusListener;
    @b.b.o0
    private MetadataListener metadataListener;
    @b.b.o0
    private QueueListener queueListener;
    @b.b.o0
    private PreloadListener preloadListener;

    @b.b.m0
    public static final String NAMESPACE = c.e.b.b.h.o.s.e;

    /** The listener for media queue change. */
    @Deprecated
    public interface QueueListener {
        void onUpdate();
    }

    /** The listener for media status change. */
    @Deprecated
    public interface StatusListener {
        void onUpdate();
    }

    /** The listener for media metadata change. */
    @Deprecated
    public interface MetadataListener {
        void onUpdate();
    }

    /** The listener for media preload change. */
    @Deprecated
    public interface PreloadListener {
        void onUpdate();
    }

    /** A result object passed to the {@link PendingResult} callback. */
    @Deprecated
    public interface Result extends c.e.b.b.i.w.s {
        /**
         * Returns a JSONObject containing the response data, or null.
         */
        @b.b.o0
        JSONObject getResponseData();
    }

    /**
     * The session is created first because the two registrations below call into it.
     * sessionCallbacks must be the same object passed to e, since getSessionCallbacks hands out
     * this field.
     */
    public RemoteMediaClient() {
        session = new c.e.b.b.h.o.s(null);
        lock = new Object();
        session.A(new j2(this));
        sessionCallbacks = new y2(this);
        session.e(sessionCallbacks);
    }

    /** Returns the position of the queue item with the given ID, or -1 if it is not found. */
    public static int indexOfItemId(RemoteMediaClient client, int itemId) {
        MediaStatus status = client.getMediaStatus();
        int notFound = -1;
        if (status != null) {
            for (int index = 0; index < status.B2(); index++) {
                MediaQueueItem item = status.z2(index);
                // Null queue entries are skipped rather than ending the scan.
                if (item != null && item.m2() == itemId) {
                    return index;
                }
            }
            return notFound;
        }
        return notFound;
    }

    /**
     * These static accessors let other classes in the package reach private state.
     */
    public static y2 getSessionCallbacks(RemoteMediaClient client) {
        return client.sessionCallbacks;
    }

    public static c.e.b.b.h.o.s getSession(RemoteMediaClient client) {
        return client.session;
    }

    public static Object getLock(RemoteMediaClient client) {
        return client.lock;
    }

    /**
     * A no-op when no listener is set; the listener runs on the calling thread.
     */
    public static void notifyStatusUpdated(RemoteMediaClient client) {
        StatusListener listener = client.statusListener;
        if (listener != null) {
            listener.onUpdate();
        }
    }

    public static void notifyMetadataUpdated(RemoteMediaClient client) {
        MetadataListener listener = client.metadataListener;
        if (listener != null) {
            listener.onUpdate();
        }
    }

    public static void notifyQueueUpdated(RemoteMediaClient client) {
        QueueListener listener = client.queueListener;
        if (listener != null) {
            listener.onUpdate();
        }
    }

    public static void notifyPreloadUpdated(RemoteMediaClient client) {
        PreloadListener listener = client.preloadListener;
        if (listener != null) {
            listener.onUpdate();
        }
    }

    /** Sets listener for media playback status changes. */
    public void setStatusListener(@b.b.o0 RemoteMediaClient.StatusListener statusListener) {
        // Only one listener per kind is kept: a new one replaces the old, and null removes it.
        this.statusListener = statusListener;
    }

    /** Sets listener for media metadata changes. */
    public void setMetadataListener(@b.b.o0 RemoteMediaClient.MetadataListener metadataListener) {
        this.metadataListener = metadataListener;
    }

    /** Sets listener for media queue changes. */
    public void setQueueListener(@b.b.o0 RemoteMediaClient.QueueListener queueListener) {
        this.queueListener = queueListener;
    }

    /** Sets listener for preload changes. */
    public void setPreloadListener(@b.b.o0 RemoteMediaClient.PreloadListener preloadListener) {
        this.preloadListener = preloadListener;
    }

    /** Passes a message received from the cast device on to the session. */
    @Override
    public void a(@b.b.m0 CastDevice device, @b.b.m0 String namespace, @b.b.m0 String message) {
        // device and namespace are ignored, so every message is forwarded to the session whatever
        // its namespace.
        session.y(message);
    }

    /**
     * Returns media status for the remote media player, or null.
     */
    @b.b.o0
    public MediaStatus getMediaStatus() {
        synchronized (lock) {
            return session.t();
        }
    }

    /**
     * Returns the {@link MediaInfo} for the current media, or null.
     */
    @b.b.o0
    public MediaInfo getMediaInfo() {
        synchronized (lock) {
            return session.s();
        }
    }

    /**
     * Returns the estimated approximate stream position.
     */
    public long getApproximateStreamPosition() {
        synchronized (lock) {
            return session.P();
        }
    }

    /**
     * Returns the stream duration.
     */
    public long getStreamDuration() {
        synchronized (lock) {
            return session.R();
        }
    }

    /**
     * Returns the cast session ID.
     */
    @b.b.m0
    public String getSessionId() {
        // Read without taking the lock, unlike the status getters above.
        return session.b();
    }

    /**
     * Loads media.
     *
     * @param mediaInfo media to load.
     */
    @b.b.m0
    public PendingResult<Result> load(@b.b.m0 c.e.b.b.i.w.k_2 apiClient, @b.b.m0 MediaInfo mediaInfo) {
        // Uses the same defaults as LoadOptionsBuilder: autoplay on, position -1, no track IDs and
        // no custom data.
        return loadMedia(apiClient, mediaInfo, true, -1L, null, null);
    }

    /**
     * Loads media with options.
     *
     * @param mediaInfo media to load.
     * @param autoplay whether the media automatically starts playing.
     */
    @b.b.m0
    public PendingResult<Result> loadWithAutoplay(
            @b.b.m0 c.e.b.b.i.w.k_2 apiClient, @b.b.m0 MediaInfo mediaInfo, boolean autoplay) {
        return loadMedia(apiClient, mediaInfo, autoplay, -1L, null, null);
    }

    /**
     * Loads media with options.
     *
     * @param mediaInfo media to load.
     * @param autoplay whether the media automatically starts playing.
     * @param position media stream start offset.
     */
    @b.b.m0
    public PendingResult<Result> loadWithPosition(
            @b.b.m0 c.e.b.b.i.w.k_2 apiClient, @b.b.m0 MediaInfo mediaInfo, boolean autoplay, long position) {
        return loadMedia(apiClient, mediaInfo, autoplay, position, null, null);
    }

    /**
     * Loads media with options.
     *
     * @param mediaInfo media to load.
     * @param autoplay whether the media automatically starts playing.
     * @param position media stream start offset.
     * @param customData custom data (JSONObject).
     */
    @b.b.m0
    public PendingResult<Result> loadWithOptions(
            @b.b.m0 c.e.b.b.i.w.k_2 apiClient,
            @b.b.m0 MediaInfo mediaInfo,
            boolean autoplay,
            long position,
            @b.b.o0 JSONObject customData) {
        return loadMedia(apiClient, mediaInfo, autoplay, position, null, customData);
    }

    /**
     * Loads media with options.
     *
     * @param mediaInfo media to load.
     * @param autoplay whether the media automatically starts playing.
     * @param position media stream start offset.
     * @param activeTrackIds track IDs explicitly set on load.
     * @param customData custom data (JSONObject).
     */
    @b.b.m0
    public PendingResult<Result> loadMedia(
            @b.b.m0 c.e.b.b.i.w.k_2 apiClient,
            @b.b.m0 MediaInfo mediaInfo,
            boolean autoplay,
            long position,
            @b.b.o0 long[] activeTrackIds,
            @b.b.o0 JSONObject customData) {
        // Every request method wraps its arguments in a request object and hands it to
        // apiClient.m, returning the PendingResult from that call.
        return apiClient.m(
                new o2(
                        this, apiClient, mediaInfo, autoplay, position, activeTrackIds, customData));
    }

    /**
     * Refreshes media status.
     */
    @b.b.m0
    public PendingResult<Result> refreshMedia(@b.b.m0 c.e.b.b.i.w.k_2 apiClient) {
        return refreshMediaWithOptions(apiClient, null);
    }

    /**
     * Refreshes media status.
     *
     * @param customData custom data (JSONObject)
     */
    @b.b.m0
    public PendingResult<Result> refreshMediaWithOptions(
            @b.b.m0 c.e.b.b.i.w.k_2 apiClient, @b.b.o0 JSONObject customData) {
        return apiClient.m(new q2(this, apiClient, customData));
    }

    /**
     * Requests a media queue information.
     */
    @b.b.m0
    public PendingResult<Result> requestQueue(@b.b.m0 c.e.b.b.i.w.k_2 apiClient) {
        return requestQueueWithOptions(apiClient, null);
    }

    /** Requests a media queue information with options. */
    @b.b.m0
    public PendingResult<Result> requestQueueWithOptions(
            @b.b.m0 c.e.b.b.i.w.k_2 apiClient, @b.b.o0 JSONObject customData) {
        return apiClient.m(new r2(this, apiClient, customData));
    }

    /** Sends a request that takes no arguments besides the API client. */
    @b.b.m0
    public PendingResult<Result> requestStatus(@b.b.m0 c.e.b.b.i.w.k_2 apiClient) {
        return apiClient.m(new w2(this, apiClient));
    }

    /**
     * Inserts the given item into the media queue.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param mediaQueueItem item to insert.
     * @param jsonObject custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @b.b.m0
    public PendingResult<Result> prependQueueItem(
            @b.b.m0 c.e.b.b.i.w.k_2 apiClient,
            @b.b.m0 MediaQueueItem mediaQueueItem,
            @b.b.m0 JSONObject jsonObject) throws IllegalArgumentException {
        // Passes 0 as insertBeforeItemId to insertQueueItems.
        MediaQueueItem[] mediaQueueItems = new MediaQueueItem[1];
        mediaQueueItems[0] = mediaQueueItem;
        return insertQueueItems(apiClient, mediaQueueItems, 0, jsonObject);
    }

    /**
     * Inserts the given item into the media queue.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param mediaQueueItem item to insert.
     * @param insertBeforeItemId an existent item Id in the media queue to insert before.
     * @param jsonObject custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @b.b.m0
    public PendingResult<Result> insertQueueItem(
            @b.b.m0 c.e.b.b.i.w.k_2 apiClient, @b.b.m0 MediaQueueItem mediaQueueItem, int insertBeforeItemId,
            @b.b.o0 JSONObject jsonObject) {
        // Passes -1 as the position to insertQueueItemAt.
        return insertQueueItemAt(apiClient, mediaQueueItem, insertBeforeItemId, -1, jsonObject);
    }

    /**
     * Inserts the given items into the media queue.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param mediaQueueItems an array of items to insert.
     * @param insertBeforeItemId an existent item Id in the media queue to insert before.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @b.b.m0
    public PendingResult<Result> insertQueueItems(@b.b.m0 c.e.b.b.i.w.k_2 apiClient, @b.b.m0 MediaQueueItem[] mediaQueueItems, int insertBeforeItemId, @b.b.o0 JSONObject customData) throws IllegalArgumentException {
        return apiClient.m(new c2(this, apiClient, mediaQueueItems, insertBeforeItemId, customData));
    }

    /**
     * Inserts the given item into the media queue.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param mediaQueueItem an item to insert.
     * @param insertBeforeItemId an existent item Id in the media queue to insert before.
     * @param currentPosition playback position.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @b.b.m0
    public PendingResult<Result> insertQueueItemAt(@b.b.m0 c.e.b.b.i.w.k_2 apiClient, @b.b.m0 MediaQueueItem mediaQueueItem, int insertBeforeItemId, long currentPosition, @b.b.o0 JSONObject customData) {
        return apiClient.m(new d2(this, apiClient, mediaQueueItem, insertBeforeItemId, currentPosition, customData));
    }

    /**
     * Appends given items to the end of the media queue.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param mediaQueueItems items to be appended.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @b.b.m0
    public PendingResult<Result> appendQueueItems(
            @b.b.m0 c.e.b.b.i.w.k_2 apiClient, @b.b.m0 MediaQueueItem[] mediaQueueItems, @b.b.o0 JSONObject customData) {
        return apiClient.m(new e2(this, apiClient, mediaQueueItems, customData));
    }

    /**
     * Removes the given item from the media queue.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param itemId ID of the item to remove.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @b.b.m0
    public PendingResult<Result> removeQueueItem(
            @b.b.m0 c.e.b.b.i.w.k_2 apiClient, int itemId, @b.b.o0 JSONObject customData) {
        // Goes through QueueRemoveRequest, which completes at once without a device call when the
        // ID is absent from the local status.
        return apiClient.m(new QueueRemoveRequest(this, apiClient, itemId, customData));
    }

    /**
     * Removes the given items from the media queue.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param itemIds IDs of items to remove.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @b.b.m0
    public PendingResult<Result> removeQueueItems(
            @b.b.m0 c.e.b.b.i.w.k_2 apiClient, @b.b.m0 int[] itemIds, @b.b.o0 JSONObject customData) throws IllegalArgumentException{
        return apiClient.m(new f2(this, apiClient, itemIds, customData));
    }

    /**
     * Moves the given items in the queue.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param itemIds IDs of the items to move.
     * @param newIndex The new position index.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @b.b.m0
    public PendingResult<Result> moveQueueItems(@b.b.m0 c.e.b.b.i.w.k_2 apiClient, @b.b.m0 int[] itemIds, int newIndex, @b.b.o0 JSONObject customData) throws IllegalArgumentException {
        return apiClient.m(new g2(this, apiClient, itemIds, newIndex, customData));
    }

    /**
     * Makes the queue item with the given ID the current one.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param itemId ID of the queue item.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @b.b.m0
    public PendingResult<Result> jumpToQueueItem(
            @b.b.m0 c.e.b.b.i.w.k_2 apiClient, int itemId, @b.b.o0 JSONObject customData) {
        // QueueItemRequest sends only the item ID and custom data.
        return apiClient.m(new QueueItemRequest(this, apiClient, itemId, customData));
    }

    /**
     * Updates the given queue items.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param updatedItems An array containing the new items.
     * @param updateIndex The index of the items to be updated.
     * @param jump The jump to apply.
     * @param duration A position, or -1.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @b.b.m0
    public PendingResult<Result> updateQueueItems(@b.b.m0 c.e.b.b.i.w.k_2 apiClient, @b.b.m0 MediaQueueItem[] updatedItems, int updateIndex, int jump, long duration, @b.b.o0 JSONObject customData) throws IllegalArgumentException {
        return apiClient.m(new b2(this, apiClient, updatedItems, updateIndex, jump, duration, customData));
    }

    /**
     * Updates the given queue items.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param updatedItems An array containing the new items.
     * @param updateIndex The index of the items to be updated.
     * @param jump The jump to apply.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @b.b.m0
    public PendingResult<Result> updateQueueItemsAt(@b.b.m0 c.e.b.b.i.w.k_2 apiClient, @b.b.m0 MediaQueueItem[] updatedItems, int updateIndex, int jump, @b.b.o0 JSONObject customData) throws IllegalArgumentException {
        // Passes -1 as the duration argument to updateQueueItems.
        return updateQueueItems(apiClient, updatedItems, updateIndex, jump, -1, customData);
    }

    /**
     * Moves the given item in the queue.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param updateId ID of the item to move.
     * @param jump Target of the move.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @b.b.m0
    public PendingResult<Result> moveQueueItem(
            @b.b.m0 c.e.b.b.i.w.k_2 apiClient,
            int updateId,
            int jump,
            @b.b.o0 JSONObject customData){
        return apiClient.m(new n2(this, apiClient, updateId, jump, customData));
    }

    /**
     * Shuffles the queue.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @b.b.m0
    public PendingResult<Result> shuffleQueue(@b.b.m0 c.e.b.b.i.w.k_2 apiClient, @b.b.o0 JSONObject customData) {
        return apiClient.m(new i2(this, apiClient, customData));
    }

    /**
     * Clears all items in the queue.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @b.b.m0
    public PendingResult<Result> clearQueue(@b.b.m0 c.e.b.b.i.w.k_2 apiClient, @b.b.o0 JSONObject customData) {
        return apiClient.m(new h2(this, apiClient, customData));
    }

    /**
     * Requests that the item with the given ID in the queue become the current item, starting
     * playback from the given position.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param itemId ID of the item to start playing.
     * @param position The position of the item to jump to.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @b.b.m0
    public PendingResult<Result> seekToQueueItem(
            @b.b.m0 c.e.b.b.i.w.k_2 apiClient, int itemId, long position, @b.b.o0 JSONObject customData) {
        return apiClient.m(new m2(this, apiClient, itemId, position, customData));
    }

    /**
     * Requests that the item with the given ID in the queue become the current item. This is an
     * alias of {@link #seekToQueueItem} with a position of -1.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param itemId ID of the item to start playing.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @b.b.m0
    public PendingResult<Result> skipToQueueItem(
            @b.b.m0 c.e.b.b.i.w.k_2 apiClient, int itemId, @b.b.o0 JSONObject customData) {
        // Identical to seekToQueueItem with position -1.
        return seekToQueueItem(apiClient, itemId, -1, customData);
    }

    // Control APIs

    /**
     * Sends a pause command to the currently loaded media.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     */
    @b.b.m0
    public PendingResult<Result> setPaused(@b.b.m0 c.e.b.b.i.w.k_2 apiClient, boolean paused) {
        return setPausedWithOptions(apiClient, paused, null);
    }

    /**
     * Sends a pause command to the currently loaded media.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param customData custom data (JSONObject)
     */
    @b.b.m0
    public PendingResult<Result> setPausedWithOptions(
            @b.b.m0 c.e.b.b.i.w.k_2 apiClient, boolean paused, @b.b.o0 JSONObject customData) {
        return apiClient.m(new v2(this, apiClient, paused, customData));
    }

    /**
     * Sends a seek command to the currently loaded media.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param position A new position to seek to.
     */
    @b.b.m0
    public PendingResult<Result> seek(@b.b.m0 c.e.b.b.i.w.k_2 apiClient, long position) {
        // Leaves the resume state unchanged and sends no custom data.
        return seekWithOptions(apiClient, position, RESUME_STATE_UNCHANGED, null);
    }

    /**
     * Sends a seek command to the currently loaded media.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param position A new position to seek to.
     * @param resumeState Indicates the desired resume state.
     */
    @b.b.m0
    public PendingResult<Result> seekWithResumeState(
            @b.b.m0 c.e.b.b.i.w.k_2 apiClient, long position, int resumeState) {
        return seekWithOptions(apiClient, position, resumeState, null);
    }

    /**
     * Sends a seek command to the currently loaded media.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param position A new position to seek to.
     * @param resumeState Indicates the desired resume state.
     * @param customData custom data (JSONObject)
     */
    @b.b.m0
    public PendingResult<Result> seekWithOptions(
            @b.b.m0 c.e.b.b.i.w.k_2 apiClient, long position, int resumeState, @b.b.o0 JSONObject customData) {
        // position and resumeState are passed on without any check in this class.
        return apiClient.m(new t2(this, apiClient, position, resumeState, customData));
    }

    /**
     * Sets playback rate to new value.
     */
    @b.b.m0
    public PendingResult<Result> setPlaybackRate(@b.b.m0 c.e.b.b.i.w.k_2 apiClient, double playbackRate) throws IllegalArgumentException{
        return setPlaybackRateWithOptions(apiClient, playbackRate, null);
    }

    /**
     * Sets playback rate to new value.
     */
    @b.b.m0
    public PendingResult<Result> setPlaybackRateWithOptions(
            @b.b.m0 c.e.b.b.i.w.k_2 apiClient, double playbackRate, @b.b.o0 JSONObject customData) throws IllegalArgumentException{
        // No range check is made here; MIN_PLAYBACK_RATE and MAX_PLAYBACK_RATE are enforced only
        // by LoadOptionsBuilder in these files.
        return apiClient.m(new u2(this, apiClient, playbackRate, customData));
    }

    /**
     * Stops the currently loaded media.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     */
    @b.b.m0
    public PendingResult<Result> stop(@b.b.m0 c.e.b.b.i.w.k_2 apiClient) {
        return stopWithOptions(apiClient, null);
    }

    /**
     * Stops the currently loaded media.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param customData custom data (JSONObject)
     */
    @b.b.m0
    public PendingResult<Result> stopWithOptions(@b.b.m0 c.e.b.b.i.w.k_2 apiClient, @b.b.o0 JSONObject customData) {
        return apiClient.m(new s2(this, apiClient, customData));
    }

    /**
     * Sets active tracks IDs explicitly.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param activeTrackIds An array of active tracks IDs.
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @b.b.m0
    public PendingResult<Result> setActiveTrackIds(
            @b.b.m0 c.e.b.b.i.w.k_2 apiClient, @b.b.m0 long[] activeTrackIds) {
        return apiClient.m(new z1(this, apiClient, activeTrackIds));
    }

    /**
     * Sets the text track style.
     *
     * @param apiClient A {@link c.e.b.b.i.w.k_2} instance.
     * @param style the desired text track style.
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @b.b.m0
    public PendingResult<Result> setTextTrackStyle(
            @b.b.m0 c.e.b.b.i.w.k_2 apiClient, @b.b.m0 TextTrackStyle style) {
        return apiClient.m(new a2(this, apiClient, style));
    }
}

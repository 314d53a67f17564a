package cast.media;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cast.receiver.MediaChannel;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import org.json.JSONObject;

/**
 * Class to provide media-related controls for a cast media session.
 */
@SuppressLint("MissingRemoteException")
@Deprecated
public class RemoteMediaClient implements Cast.MessageReceivedCallback {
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
    private final MediaChannel session;
    private final RequestMessageSender messageSender;

    /**
     * The listener fields are set and read without the lock. Each notify method copies its field
     * to a local first, so a concurrent set to null cannot slip in between the check and the call.
     */
    @Nullable
    private StatusListener statusListener;
    @Nullable
    private MetadataListener metadataListener;
    @Nullable
    private QueueListener queueListener;
    @Nullable
    private PreloadListener preloadListener;

    @NonNull
    public static final String NAMESPACE = MediaChannel.NAMESPACE;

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
    public interface Result extends com.google.android.gms.common.api.Result {
        /**
         * Returns a JSONObject containing the response data, or null.
         */
        @Nullable
        JSONObject getResponseData();
    }

    /**
     * The session is created first because the two registrations below call into it.
     * messageSender must be the same object passed to setMessageSender, since getMessageSender hands out
     * this field.
     */
    public RemoteMediaClient() {
        session = new MediaChannel(null);
        lock = new Object();
        session.setListener(new SessionUpdateRelay(this));
        messageSender = new RequestMessageSender(this);
        session.setMessageSender(messageSender);
    }

    /** Returns the position of the queue item with the given ID, or -1 if it is not found. */
    public static int indexOfItemId(RemoteMediaClient client, int itemId) {
        MediaStatus status = client.getMediaStatus();
        int notFound = -1;
        if (status != null) {
            for (int index = 0; index < status.getQueueItemCount(); index++) {
                MediaQueueItem item = status.getQueueItem(index);
                // Null queue entries are skipped rather than ending the scan.
                if (item != null && item.getItemId() == itemId) {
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
    public static RequestMessageSender getMessageSender(RemoteMediaClient client) {
        return client.messageSender;
    }

    public static MediaChannel getSession(RemoteMediaClient client) {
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
    public void setStatusListener(@Nullable RemoteMediaClient.StatusListener statusListener) {
        // Only one listener per kind is kept: a new one replaces the old, and null removes it.
        this.statusListener = statusListener;
    }

    /** Sets listener for media metadata changes. */
    public void setMetadataListener(@Nullable RemoteMediaClient.MetadataListener metadataListener) {
        this.metadataListener = metadataListener;
    }

    /** Sets listener for media queue changes. */
    public void setQueueListener(@Nullable RemoteMediaClient.QueueListener queueListener) {
        this.queueListener = queueListener;
    }

    /** Sets listener for preload changes. */
    public void setPreloadListener(@Nullable RemoteMediaClient.PreloadListener preloadListener) {
        this.preloadListener = preloadListener;
    }

    /** Passes a message received from the cast device on to the session. */
    @Override
    public void onMessageReceived(@NonNull CastDevice device, @NonNull String namespace, @NonNull String message) {
        // device and namespace are ignored, so every message is forwarded to the session whatever
        // its namespace.
        session.onMessageReceived(message);
    }

    /**
     * Returns media status for the remote media player, or null.
     */
    @Nullable
    public MediaStatus getMediaStatus() {
        synchronized (lock) {
            return session.getMediaStatus();
        }
    }

    /**
     * Returns the {@link MediaInfo} for the current media, or null.
     */
    @Nullable
    public MediaInfo getMediaInfo() {
        synchronized (lock) {
            return session.getMediaInfo();
        }
    }

    /**
     * Returns the estimated approximate stream position.
     */
    public long getApproximateStreamPosition() {
        synchronized (lock) {
            return session.getApproximateStreamPosition();
        }
    }

    /**
     * Returns the stream duration.
     */
    public long getStreamDuration() {
        synchronized (lock) {
            return session.getStreamDuration();
        }
    }

    /**
     * Returns the cast session ID.
     */
    @NonNull
    public String getSessionId() {
        // Read without taking the lock, unlike the status getters above.
        return session.getSessionId();
    }

    /**
     * Loads media.
     *
     * @param mediaInfo media to load.
     */
    @NonNull
    public PendingResult<Result> load(@NonNull GoogleApiClient apiClient, @NonNull MediaInfo mediaInfo) {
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
    @NonNull
    public PendingResult<Result> loadWithAutoplay(
            @NonNull GoogleApiClient apiClient, @NonNull MediaInfo mediaInfo, boolean autoplay) {
        return loadMedia(apiClient, mediaInfo, autoplay, -1L, null, null);
    }

    /**
     * Loads media with options.
     *
     * @param mediaInfo media to load.
     * @param autoplay whether the media automatically starts playing.
     * @param position media stream start offset.
     */
    @NonNull
    public PendingResult<Result> loadWithPosition(
            @NonNull GoogleApiClient apiClient, @NonNull MediaInfo mediaInfo, boolean autoplay, long position) {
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
    @NonNull
    public PendingResult<Result> loadWithOptions(
            @NonNull GoogleApiClient apiClient,
            @NonNull MediaInfo mediaInfo,
            boolean autoplay,
            long position,
            @Nullable JSONObject customData) {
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
    @NonNull
    public PendingResult<Result> loadMedia(
            @NonNull GoogleApiClient apiClient,
            @NonNull MediaInfo mediaInfo,
            boolean autoplay,
            long position,
            @Nullable long[] activeTrackIds,
            @Nullable JSONObject customData) {
        // Every request method wraps its arguments in a request object and hands it to
        // apiClient.execute, returning the PendingResult from that call.
        return apiClient.execute(
                new LoadRequest(
                        this, apiClient, mediaInfo, autoplay, position, activeTrackIds, customData));
    }

    /**
     * Refreshes media status.
     */
    @NonNull
    public PendingResult<Result> refreshMedia(@NonNull GoogleApiClient apiClient) {
        return refreshMediaWithOptions(apiClient, null);
    }

    /**
     * Refreshes media status.
     *
     * @param customData custom data (JSONObject)
     */
    @NonNull
    public PendingResult<Result> refreshMediaWithOptions(
            @NonNull GoogleApiClient apiClient, @Nullable JSONObject customData) {
        return apiClient.execute(new RefreshStatusRequest(this, apiClient, customData));
    }

    /**
     * Requests a media queue information.
     */
    @NonNull
    public PendingResult<Result> requestQueue(@NonNull GoogleApiClient apiClient) {
        return requestQueueWithOptions(apiClient, null);
    }

    /** Requests a media queue information with options. */
    @NonNull
    public PendingResult<Result> requestQueueWithOptions(
            @NonNull GoogleApiClient apiClient, @Nullable JSONObject customData) {
        return apiClient.execute(new QueueStatusRequest(this, apiClient, customData));
    }

    /** Sends a request that takes no arguments besides the API client. */
    @NonNull
    public PendingResult<Result> requestStatus(@NonNull GoogleApiClient apiClient) {
        return apiClient.execute(new StatusRequest(this, apiClient));
    }

    /**
     * Inserts the given item into the media queue.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param mediaQueueItem item to insert.
     * @param jsonObject custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @NonNull
    public PendingResult<Result> prependQueueItem(
            @NonNull GoogleApiClient apiClient,
            @NonNull MediaQueueItem mediaQueueItem,
            @NonNull JSONObject jsonObject) throws IllegalArgumentException {
        // Inserts before the first item of the queue; an empty or unknown queue takes it at the end.
        MediaQueueItem[] mediaQueueItems = new MediaQueueItem[1];
        mediaQueueItems[0] = mediaQueueItem;
        MediaStatus status = getMediaStatus();
        int firstItemId = status != null && status.getQueueItemCount() > 0 ? status.getQueueItem(0).getItemId() : 0;
        return insertQueueItems(apiClient, mediaQueueItems, firstItemId, jsonObject);
    }

    /**
     * Inserts the given item into the media queue.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param mediaQueueItem item to insert.
     * @param insertBeforeItemId an existent item Id in the media queue to insert before.
     * @param jsonObject custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @NonNull
    public PendingResult<Result> insertQueueItem(
            @NonNull GoogleApiClient apiClient, @NonNull MediaQueueItem mediaQueueItem, int insertBeforeItemId,
            @Nullable JSONObject jsonObject) {
        // Passes -1 as the position to insertQueueItemAt.
        return insertQueueItemAt(apiClient, mediaQueueItem, insertBeforeItemId, -1, jsonObject);
    }

    /**
     * Inserts the given items into the media queue.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param mediaQueueItems an array of items to insert.
     * @param insertBeforeItemId an existent item Id in the media queue to insert before.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @NonNull
    public PendingResult<Result> insertQueueItems(@NonNull GoogleApiClient apiClient, @NonNull MediaQueueItem[] mediaQueueItems, int insertBeforeItemId, @Nullable JSONObject customData) throws IllegalArgumentException {
        return apiClient.execute(new QueueInsertRequest(this, apiClient, mediaQueueItems, insertBeforeItemId, customData));
    }

    /**
     * Inserts the given item into the media queue.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param mediaQueueItem an item to insert.
     * @param insertBeforeItemId an existent item Id in the media queue to insert before.
     * @param currentPosition playback position.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @NonNull
    public PendingResult<Result> insertQueueItemAt(@NonNull GoogleApiClient apiClient, @NonNull MediaQueueItem mediaQueueItem, int insertBeforeItemId, long currentPosition, @Nullable JSONObject customData) {
        return apiClient.execute(new QueueInsertItemRequest(this, apiClient, mediaQueueItem, insertBeforeItemId, currentPosition, customData));
    }

    /**
     * Appends given items to the end of the media queue.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param mediaQueueItems items to be appended.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @NonNull
    public PendingResult<Result> appendQueueItems(
            @NonNull GoogleApiClient apiClient, @NonNull MediaQueueItem[] mediaQueueItems, @Nullable JSONObject customData) {
        return apiClient.execute(new QueueAppendRequest(this, apiClient, mediaQueueItems, customData));
    }

    /**
     * Removes the given item from the media queue.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param itemId ID of the item to remove.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @NonNull
    public PendingResult<Result> removeQueueItem(
            @NonNull GoogleApiClient apiClient, int itemId, @Nullable JSONObject customData) {
        // Goes through QueueRemoveRequest, which completes at once without a device call when the
        // ID is absent from the local status.
        return apiClient.execute(new QueueRemoveRequest(this, apiClient, itemId, customData));
    }

    /**
     * Removes the given items from the media queue.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param itemIds IDs of items to remove.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @NonNull
    public PendingResult<Result> removeQueueItems(
            @NonNull GoogleApiClient apiClient, @NonNull int[] itemIds, @Nullable JSONObject customData) throws IllegalArgumentException{
        return apiClient.execute(new QueueRemoveItemsRequest(this, apiClient, itemIds, customData));
    }

    /**
     * Moves the given items in the queue.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param itemIds IDs of the items to move.
     * @param newIndex The new position index.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @NonNull
    public PendingResult<Result> moveQueueItems(@NonNull GoogleApiClient apiClient, @NonNull int[] itemIds, int newIndex, @Nullable JSONObject customData) throws IllegalArgumentException {
        return apiClient.execute(new QueueMoveItemsRequest(this, apiClient, itemIds, newIndex, customData));
    }

    /**
     * Makes the queue item with the given ID the current one.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param itemId ID of the queue item.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @NonNull
    public PendingResult<Result> jumpToQueueItem(
            @NonNull GoogleApiClient apiClient, int itemId, @Nullable JSONObject customData) {
        // QueueItemRequest sends only the item ID and custom data.
        return apiClient.execute(new QueueItemRequest(this, apiClient, itemId, customData));
    }

    /**
     * Updates the given queue items.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param updatedItems An array containing the new items.
     * @param currentItemId ID of the item to make current.
     * @param jump The jump to apply.
     * @param currentPosition A position, or -1.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @NonNull
    public PendingResult<Result> updateQueueItems(@NonNull GoogleApiClient apiClient, @NonNull MediaQueueItem[] updatedItems, int currentItemId, int jump, long currentPosition, @Nullable JSONObject customData) throws IllegalArgumentException {
        return apiClient.execute(new QueueUpdateRequest(this, apiClient, updatedItems, currentItemId, jump, currentPosition, customData));
    }

    /**
     * Updates the given queue items.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param updatedItems An array containing the new items.
     * @param currentItemId ID of the item to make current.
     * @param jump The jump to apply.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @NonNull
    public PendingResult<Result> updateQueueItemsAt(@NonNull GoogleApiClient apiClient, @NonNull MediaQueueItem[] updatedItems, int currentItemId, int jump, @Nullable JSONObject customData) throws IllegalArgumentException {
        // Passes -1 as the position argument to updateQueueItems.
        return updateQueueItems(apiClient, updatedItems, currentItemId, jump, -1, customData);
    }

    /**
     * Moves the given item in the queue.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param itemId ID of the item to move.
     * @param newIndex Target of the move.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @NonNull
    public PendingResult<Result> moveQueueItem(
            @NonNull GoogleApiClient apiClient,
            int itemId,
            int newIndex,
            @Nullable JSONObject customData){
        return apiClient.execute(new QueueMoveItemRequest(this, apiClient, itemId, newIndex, customData));
    }

    /**
     * Shuffles the queue.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @NonNull
    public PendingResult<Result> shuffleQueue(@NonNull GoogleApiClient apiClient, @Nullable JSONObject customData) {
        return apiClient.execute(new QueueShuffleRequest(this, apiClient, customData));
    }

    /**
     * Clears all items in the queue.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @NonNull
    public PendingResult<Result> clearQueue(@NonNull GoogleApiClient apiClient, @Nullable JSONObject customData) {
        return apiClient.execute(new QueueClearRequest(this, apiClient, customData));
    }

    /**
     * Requests that the item with the given ID in the queue become the current item, starting
     * playback from the given position.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param itemId ID of the item to start playing.
     * @param position The position of the item to jump to.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @NonNull
    public PendingResult<Result> seekToQueueItem(
            @NonNull GoogleApiClient apiClient, int itemId, long position, @Nullable JSONObject customData) {
        return apiClient.execute(new QueueItemSeekRequest(this, apiClient, itemId, position, customData));
    }

    /**
     * Requests that the item with the given ID in the queue become the current item. This is an
     * alias of {@link #seekToQueueItem} with a position of -1.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param itemId ID of the item to start playing.
     * @param customData custom data (JSONObject)
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @NonNull
    public PendingResult<Result> skipToQueueItem(
            @NonNull GoogleApiClient apiClient, int itemId, @Nullable JSONObject customData) {
        // Identical to seekToQueueItem with position -1.
        return seekToQueueItem(apiClient, itemId, -1, customData);
    }

    // Control APIs

    /**
     * Sends a pause command to the currently loaded media.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     */
    @NonNull
    public PendingResult<Result> setPaused(@NonNull GoogleApiClient apiClient, boolean paused) {
        return setPausedWithOptions(apiClient, paused, null);
    }

    /**
     * Sends a pause command to the currently loaded media.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param customData custom data (JSONObject)
     */
    @NonNull
    public PendingResult<Result> setPausedWithOptions(
            @NonNull GoogleApiClient apiClient, boolean paused, @Nullable JSONObject customData) {
        return apiClient.execute(new SetPausedRequest(this, apiClient, paused, customData));
    }

    /**
     * Sends a seek command to the currently loaded media.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param position A new position to seek to.
     */
    @NonNull
    public PendingResult<Result> seek(@NonNull GoogleApiClient apiClient, long position) {
        // Leaves the resume state unchanged and sends no custom data.
        return seekWithOptions(apiClient, position, RESUME_STATE_UNCHANGED, null);
    }

    /**
     * Sends a seek command to the currently loaded media.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param position A new position to seek to.
     * @param resumeState Indicates the desired resume state.
     */
    @NonNull
    public PendingResult<Result> seekWithResumeState(
            @NonNull GoogleApiClient apiClient, long position, int resumeState) {
        return seekWithOptions(apiClient, position, resumeState, null);
    }

    /**
     * Sends a seek command to the currently loaded media.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param position A new position to seek to.
     * @param resumeState Indicates the desired resume state.
     * @param customData custom data (JSONObject)
     */
    @NonNull
    public PendingResult<Result> seekWithOptions(
            @NonNull GoogleApiClient apiClient, long position, int resumeState, @Nullable JSONObject customData) {
        // position and resumeState are passed on without any check in this class.
        return apiClient.execute(new SeekRequest(this, apiClient, position, resumeState, customData));
    }

    /**
     * Sets playback rate to new value.
     */
    @NonNull
    public PendingResult<Result> setPlaybackRate(@NonNull GoogleApiClient apiClient, double playbackRate) throws IllegalArgumentException{
        return setPlaybackRateWithOptions(apiClient, playbackRate, null);
    }

    /**
     * Sets playback rate to new value.
     */
    @NonNull
    public PendingResult<Result> setPlaybackRateWithOptions(
            @NonNull GoogleApiClient apiClient, double playbackRate, @Nullable JSONObject customData) throws IllegalArgumentException{
        // No range check is made here; MIN_PLAYBACK_RATE and MAX_PLAYBACK_RATE are enforced only
        // by LoadOptionsBuilder in these files.
        return apiClient.execute(new PlaybackRateRequest(this, apiClient, playbackRate, customData));
    }

    /**
     * Stops the currently loaded media.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     */
    @NonNull
    public PendingResult<Result> stop(@NonNull GoogleApiClient apiClient) {
        return stopWithOptions(apiClient, null);
    }

    /**
     * Stops the currently loaded media.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param customData custom data (JSONObject)
     */
    @NonNull
    public PendingResult<Result> stopWithOptions(@NonNull GoogleApiClient apiClient, @Nullable JSONObject customData) {
        return apiClient.execute(new StopRequest(this, apiClient, customData));
    }

    /**
     * Sets active tracks IDs explicitly.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param activeTrackIds An array of active tracks IDs.
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @NonNull
    public PendingResult<Result> setActiveTrackIds(
            @NonNull GoogleApiClient apiClient, @NonNull long[] activeTrackIds) {
        return apiClient.execute(new ActiveTrackIdsRequest(this, apiClient, activeTrackIds));
    }

    /**
     * Sets the text track style.
     *
     * @param apiClient A {@link GoogleApiClient} instance.
     * @param style the desired text track style.
     * @return a PendingResult that is resolved upon completion of the operation.
     */
    @NonNull
    public PendingResult<Result> setTextTrackStyle(
            @NonNull GoogleApiClient apiClient, @NonNull TextTrackStyle style) {
        return apiClient.execute(new TextTrackStyleRequest(this, apiClient, style));
    }
}

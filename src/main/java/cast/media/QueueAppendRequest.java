/*
 * Media request that adds items after the queue's last item through the session's queueInsert, the
 * same call QueueInsertRequest uses.
 */
package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/** Holds items to append to the queue. */
public final class QueueAppendRequest extends MediaRequest {
    public final RemoteMediaClient client;
    public final MediaQueueItem[] mediaQueueItems;
    public final JSONObject customData;

    public QueueAppendRequest(RemoteMediaClient client, GoogleApiClient apiClient, MediaQueueItem[] mediaQueueItems, JSONObject customData) {
        super(client, apiClient);
        this.client = client;
        this.mediaQueueItems = mediaQueueItems;
        this.customData = customData;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        // An insert-before id of 0 means the end of the queue, per QueueInsertRequest. -1 and -1L
        // fill the other two arguments, as QueueInsertRequest also passes.
        RemoteMediaClient.getSession(client).queueInsert(resultCallback(), mediaQueueItems, 0, -1, -1L, customData);
    }
}

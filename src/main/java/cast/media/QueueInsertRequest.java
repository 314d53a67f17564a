/*
 * Media request that inserts several items before an item id through the session's queueInsert.
 * QueueAppendRequest makes the same call with id 0.
 */
package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/** Holds items to insert before an item ID (0: at the end). */
public final class QueueInsertRequest extends MediaRequest {
    public final RemoteMediaClient client;
    public final MediaQueueItem[] mediaQueueItems;
    public final int insertBeforeItemId;
    public final JSONObject customData;

    public QueueInsertRequest(RemoteMediaClient client, GoogleApiClient apiClient, MediaQueueItem[] mediaQueueItems, int insertBeforeItemId, JSONObject customData) {
        super(client, apiClient);
        this.client = client;
        this.mediaQueueItems = mediaQueueItems;
        this.insertBeforeItemId = insertBeforeItemId;
        this.customData = customData;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        // -1 and -1L are the values QueueInsertItemRequest sends when its position is -1L, so this
        // insert carries no start position.
        RemoteMediaClient.getSession(client).queueInsert(resultCallback(), mediaQueueItems, insertBeforeItemId, -1, -1L, customData);
    }
}

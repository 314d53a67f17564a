/*
 * Media request that inserts one item before a given item id through the session's queueInsert. It
 * can also start playing that item from a position.
 */
package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/** Holds an item to insert; with a position other than -1 it plays from there. */
public final class QueueInsertItemRequest extends MediaRequest {
    public final RemoteMediaClient client;
    public final MediaQueueItem mediaQueueItem;
    public final int insertBeforeItemId;
    public final long currentPosition;
    public final JSONObject customData;

    public QueueInsertItemRequest(RemoteMediaClient client, GoogleApiClient apiClient, MediaQueueItem mediaQueueItem, int insertBeforeItemId, long currentPosition, JSONObject customData) {
        super(client, apiClient);
        this.client = client;
        this.mediaQueueItem = mediaQueueItem;
        this.insertBeforeItemId = insertBeforeItemId;
        this.currentPosition = currentPosition;
        this.customData = customData;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        // A position of -1L sends -1 as the third argument along with -1L. Any other position
        // sends 0 with that position; for example, 30000 sends 0 and 30000.
        RemoteMediaClient.getSession(client).queueInsert(resultCallback(), new MediaQueueItem[]{mediaQueueItem}, insertBeforeItemId,
                currentPosition == -1L ? -1 : 0, currentPosition, customData);
    }
}

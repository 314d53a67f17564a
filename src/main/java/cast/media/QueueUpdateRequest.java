/*
 * Sends a queue update to the receiver: the constructor stores the changed items, the item ID to
 * make current, a jump count, a position and custom data, and send passes them all to the
 * session's queueUpdate. It uses the same call as QueueItemSeekRequest and QueueShuffleRequest,
 * but it is the only one of them that supplies items and a jump.
 */
package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/** Holds a queue update: the items, the item ID to make current, the jump and the position. */
public final class QueueUpdateRequest extends MediaRequest {
    public final RemoteMediaClient client;
    public final MediaQueueItem[] updatedItems;
    public final int currentItemId;
    public final int jump;
    public final long currentPosition;
    public final JSONObject customData;

    public QueueUpdateRequest(RemoteMediaClient client, GoogleApiClient apiClient, MediaQueueItem[] updatedItems, int currentItemId, int jump, long currentPosition, JSONObject customData) {
        super(client, apiClient);
        this.client = client;
        this.updatedItems = updatedItems;
        this.currentItemId = currentItemId;
        this.jump = jump;
        this.currentPosition = currentPosition;
        this.customData = customData;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        // The argument order differs from the constructor's: jump and position come first, then
        // the items, then 0 and false, then the current item ID and the custom data.
        RemoteMediaClient.getSession(client).queueUpdate(resultCallback(), jump, currentPosition, updatedItems, 0, false, currentItemId, customData);
    }
}

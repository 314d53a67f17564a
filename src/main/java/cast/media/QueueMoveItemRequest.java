/*
 * Moves one queue item to a new index. The constructor stores the item ID, the target index and
 * the custom data, and send wraps the single ID in a one-element array for the session's
 * queueMove, the same call the several-item move request makes.
 */
package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/** Holds one item ID and its target index. */
public final class QueueMoveItemRequest extends MediaRequest {
    public final RemoteMediaClient client;
    public final int itemId;
    public final int newIndex;
    public final JSONObject customData;

    public QueueMoveItemRequest(RemoteMediaClient client, GoogleApiClient apiClient, int itemId, int newIndex, JSONObject customData) {
        super(client, apiClient);
        this.client = client;
        this.itemId = itemId;
        this.newIndex = newIndex;
        this.customData = customData;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        // Example: itemId 7 and newIndex 2 send the array {7} with index 2.
        RemoteMediaClient.getSession(client).queueMove(resultCallback(), new int[]{itemId}, newIndex, customData);
    }
}

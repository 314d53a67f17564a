/*
 * Removes the given items from the receiver's queue: the constructor keeps the ID array and the
 * custom data, and send passes them with the request's result callback to the session's
 * queueRemove.
 */
package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/** Holds the item IDs to remove. */
public final class QueueRemoveItemsRequest extends MediaRequest {
    public final RemoteMediaClient client;
    /**
     * Kept by reference, so an edit made to the array before send reaches the removal.
     */
    public final int[] itemIds;
    public final JSONObject customData;

    public QueueRemoveItemsRequest(RemoteMediaClient client, GoogleApiClient apiClient, int[] itemIds, JSONObject customData) {
        super(client, apiClient);
        this.client = client;
        this.itemIds = itemIds;
        this.customData = customData;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        RemoteMediaClient.getSession(client).queueRemove(resultCallback(), itemIds, customData);
    }
}

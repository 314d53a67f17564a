/*
 * Moves several queue items to one index in a single call: send hands the stored ID array, the
 * target index and the custom data straight to the session's queueMove, with the request's result
 * callback.
 */
package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/** Holds item IDs to move to a new index. */
public final class QueueMoveItemsRequest extends MediaRequest {
    public final RemoteMediaClient client;
    /**
     * The caller's array is stored as given, not copied, so a change made to it before send
     * changes which items are moved.
     */
    public final int[] itemIds;
    public final int newIndex;
    public final JSONObject customData;

    public QueueMoveItemsRequest(RemoteMediaClient client, GoogleApiClient apiClient, int[] itemIds, int newIndex, JSONObject customData) {
        super(client, apiClient);
        this.client = client;
        this.itemIds = itemIds;
        this.newIndex = newIndex;
        this.customData = customData;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        RemoteMediaClient.getSession(client).queueMove(resultCallback(), itemIds, newIndex, customData);
    }
}

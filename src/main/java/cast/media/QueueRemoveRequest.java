/*
 * A media request that removes one queue item by ID through the client's media session, after
 * checking the client's current queue status.
 */
package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

public final class QueueRemoveRequest extends MediaRequest {
    public final RemoteMediaClient client;
    public final int itemId;
    public final JSONObject customData;

    public QueueRemoveRequest(RemoteMediaClient client, GoogleApiClient apiClient, int itemId, JSONObject customData) {
        super(client, apiClient);
        this.client = client;
        this.itemId = itemId;
        this.customData = customData;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        // If the ID is absent from the known queue, or there is no status, the request completes
        // at once with an ERROR_NONE status and sends nothing.
        if (RemoteMediaClient.indexOfItemId(client, itemId) == -1) {
            setResult(new MediaRequestResult(this, new Status(RemoteMediaClient.ERROR_NONE)));
            return;
        }
        // The single ID is wrapped in a one-element array.
        RemoteMediaClient.getSession(client).queueRemove(resultCallback(), new int[]{itemId}, customData);
    }
}

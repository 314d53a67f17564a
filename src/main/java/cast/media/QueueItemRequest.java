/*
 * A media request that, when sent, asks the client's media session for a queue update aimed at one
 * item ID, reporting through the request's result callback.
 */
package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/**
 * Holds the item ID and custom data until send passes them to the client's session.
 */
public final class QueueItemRequest extends MediaRequest {
    public final RemoteMediaClient client;
    public final int itemId;
    public final JSONObject customData;

    public QueueItemRequest(RemoteMediaClient client, GoogleApiClient apiClient, int itemId, JSONObject customData) {
        super(client, apiClient);
        this.client = client;
        this.itemId = itemId;
        this.customData = customData;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        // The other arguments are fixed at 0, -1, null, 0 and false, so only itemId and customData
        // vary per request.
        RemoteMediaClient.getSession(client).queueUpdate(resultCallback(), 0, -1L, null, 0, false, itemId, customData);
    }
}

/*
 * Shuffles the receiver's queue through the same session queueUpdate call that the queue seek and
 * queue update requests use; only the custom data comes from the caller.
 */
package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/** Shuffles the queue. */
public final class QueueShuffleRequest extends MediaRequest {
    public final RemoteMediaClient client;
    public final JSONObject customData;

    public QueueShuffleRequest(RemoteMediaClient client, GoogleApiClient apiClient, JSONObject customData) {
        super(client, apiClient);
        this.client = client;
        this.customData = customData;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        // Fixed arguments: jump 0, position -1, no items, item ID 0, and true in the boolean slot
        // that the other queue requests leave false.
        RemoteMediaClient.getSession(client).queueUpdate(resultCallback(), 0, -1L, null, 0, true, 0, customData);
    }
}

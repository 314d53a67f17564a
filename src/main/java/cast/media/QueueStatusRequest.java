/*
 * Requests the receiver's current media status, which carries the queue: send passes the custom
 * data and the result callback to the session's requestStatus, the same call RefreshStatusRequest
 * makes.
 */
package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/** Asks the receiver for its media status, which holds the queue. */
public final class QueueStatusRequest extends MediaRequest {
    public final RemoteMediaClient client;
    public final JSONObject customData;

    public QueueStatusRequest(RemoteMediaClient client, GoogleApiClient apiClient, JSONObject customData) {
        super(client, apiClient);
        this.client = client;
        this.customData = customData;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        // StatusRequest passes null here; this request forwards the caller's custom data.
        RemoteMediaClient.getSession(client).requestStatus(resultCallback(), customData);
    }
}

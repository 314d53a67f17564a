/*
 * Asks the receiver to resend its media status: send forwards the stored custom data with the
 * result callback to the session's requestStatus, as QueueStatusRequest does.
 */
package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/** Asks the receiver for its media status. */
public final class RefreshStatusRequest extends MediaRequest {
    public final RemoteMediaClient client;
    public final JSONObject customData;

    public RefreshStatusRequest(RemoteMediaClient client, GoogleApiClient apiClient, JSONObject customData) {
        super(client, apiClient);
        this.client = client;
        this.customData = customData;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        // send is void; any result is delivered through the callback passed here.
        RemoteMediaClient.getSession(client).requestStatus(resultCallback(), customData);
    }
}

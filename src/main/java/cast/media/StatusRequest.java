/*
 * Asks the receiver for its media status with no custom data: send calls the session's
 * requestStatus with the result callback and null.
 */
package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.common.api.GoogleApiClient;

/** Asks the receiver for its media status. */
public final class StatusRequest extends MediaRequest {
    public final RemoteMediaClient client;

    public StatusRequest(RemoteMediaClient client, GoogleApiClient apiClient) {
        super(client, apiClient);
        this.client = client;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        // Null stands in for the custom data; RefreshStatusRequest is the variant that carries
        // some.
        RemoteMediaClient.getSession(client).requestStatus(resultCallback(), null);
    }
}

/*
 * Stops the media on the receiver: the constructor keeps the custom data, and send passes it with
 * the result callback to the session's stop call.
 */
package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/** Stops the media. */
public final class StopRequest extends MediaRequest {
    public final RemoteMediaClient client;
    public final JSONObject customData;

    public StopRequest(RemoteMediaClient client, GoogleApiClient apiClient, JSONObject customData) {
        super(client, apiClient);
        this.client = client;
        this.customData = customData;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        // The session is looked up at send time rather than stored at construction.
        RemoteMediaClient.getSession(client).stop(resultCallback(), customData);
    }
}

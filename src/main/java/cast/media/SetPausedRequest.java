/*
 * Pauses or resumes the receiver's media with one request type: the stored paused flag chooses at
 * send time between the session's pause and play calls, and both get the result callback and the
 * custom data.
 */
package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/** Pauses or plays the media. */
public final class SetPausedRequest extends MediaRequest {
    public final RemoteMediaClient client;
    public final boolean paused;
    public final JSONObject customData;

    public SetPausedRequest(RemoteMediaClient client, GoogleApiClient apiClient, boolean paused, JSONObject customData) {
        super(client, apiClient);
        this.client = client;
        this.paused = paused;
        this.customData = customData;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        // true sends pause and false sends play; nothing toggles, so the caller must state the
        // wanted state.
        if (paused) {
            RemoteMediaClient.getSession(client).pause(resultCallback(), customData);
        } else {
            RemoteMediaClient.getSession(client).play(resultCallback(), customData);
        }
    }
}

/*
 * Media request that asks the receiver, through the client's session, to change the playback rate.
 * The rate and custom data pass unchanged, and the session's answer ends the request through
 * resultCallback.
 */
package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/** Holds the playback rate. */
public final class PlaybackRateRequest extends MediaRequest {
    public final RemoteMediaClient client;
    public final double playbackRate;
    public final JSONObject customData;

    public PlaybackRateRequest(RemoteMediaClient client, GoogleApiClient apiClient, double playbackRate, JSONObject customData) {
        super(client, apiClient);
        this.client = client;
        this.playbackRate = playbackRate;
        this.customData = customData;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        // A NoConnectionException from the session reaches doExecute, which turns it into
        // ERROR_NOT_CONNECTED.
        RemoteMediaClient.getSession(client).setPlaybackRate(resultCallback(), playbackRate, customData);
    }
}

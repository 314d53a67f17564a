/*
 * Seeks the receiver's media to a position: the constructor stores the position, the resume state
 * and the custom data, and send passes them in that order, with the result callback, to the
 * session's seek.
 */
package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/** Holds the seek position and resume state. */
public final class SeekRequest extends MediaRequest {
    public final RemoteMediaClient client;
    public final long position;
    /**
     * An int code passed through unchanged; this class gives its values no meaning.
     */
    public final int resumeState;
    public final JSONObject customData;

    public SeekRequest(RemoteMediaClient client, GoogleApiClient apiClient, long position, int resumeState, JSONObject customData) {
        super(client, apiClient);
        this.client = client;
        this.position = position;
        this.resumeState = resumeState;
        this.customData = customData;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        RemoteMediaClient.getSession(client).seek(resultCallback(), position, resumeState, customData);
    }
}

/*
 * Applies a text track style on the receiver: the style stays in a final field from construction
 * until send hands it, with the result callback, to the session's setTextTrackStyle.
 */
package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.common.api.GoogleApiClient;

/** Holds the text track style until send passes it to the client's session. */
public final class TextTrackStyleRequest extends MediaRequest {
    public final RemoteMediaClient client;
    /**
     * Stored by reference, so changes made to the style object before send are what the session
     * receives.
     */
    public final TextTrackStyle style;

    public TextTrackStyleRequest(RemoteMediaClient client, GoogleApiClient apiClient, TextTrackStyle style) {
        super(client, apiClient);
        this.client = client;
        this.style = style;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        RemoteMediaClient.getSession(client).setTextTrackStyle(resultCallback(), style);
    }
}

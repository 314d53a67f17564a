/*
 * Media request that loads one MediaInfo on the receiver through the client's session. It passes
 * autoplay, start position, active track ids and custom data unchanged, and MediaRequest's
 * doExecute wraps send with the connection and failure handling.
 */
package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/** Holds the media and load options. */
public final class LoadRequest extends MediaRequest {
    public final RemoteMediaClient client;
    public final MediaInfo mediaInfo;
    public final boolean autoplay;
    public final long position;
    public final long[] activeTrackIds;
    public final JSONObject customData;

    public LoadRequest(RemoteMediaClient client, GoogleApiClient apiClient, MediaInfo mediaInfo, boolean autoplay, long position, long[] activeTrackIds, JSONObject customData) {
        super(client, apiClient);
        this.client = client;
        this.mediaInfo = mediaInfo;
        this.autoplay = autoplay;
        this.position = position;
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        // The session answers through resultCallback, which ends this request with the status code
        // and the receiver's data.
        RemoteMediaClient.getSession(client).load(resultCallback(), mediaInfo, autoplay, position, activeTrackIds, customData);
    }
}

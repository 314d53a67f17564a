/*
 * Media request that sends the chosen active track ids to the client's session. MediaRequest sets
 * the connection before send runs, and the session's answer ends the request.
 */
package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.common.api.GoogleApiClient;

/** Holds the active track IDs. */
public final class ActiveTrackIdsRequest extends MediaRequest {
    /**
     * MediaRequest's own client field is private, so this public copy is the one send uses.
     */
    public final RemoteMediaClient client;
    public final long[] activeTrackIds;

    public ActiveTrackIdsRequest(RemoteMediaClient client, GoogleApiClient apiClient, long[] activeTrackIds) {
        super(client, apiClient);
        this.client = client;
        this.activeTrackIds = activeTrackIds;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        RemoteMediaClient.getSession(client).setActiveTrackIds(resultCallback(), activeTrackIds);
    }
}

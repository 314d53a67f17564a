package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/** Holds one item ID and its target index. */
public final class QueueMoveItemRequest extends MediaRequest {
    public final RemoteMediaClient client;
    public final int updateId;
    public final int jump;
    public final JSONObject customData;

    public QueueMoveItemRequest(RemoteMediaClient client, GoogleApiClient apiClient, int updateId, int jump, JSONObject customData) {
        super(client, apiClient);
        this.client = client;
        this.updateId = updateId;
        this.jump = jump;
        this.customData = customData;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        RemoteMediaClient.getSession(client).queueMove(resultCallback(), new int[]{updateId}, jump, customData);
    }
}

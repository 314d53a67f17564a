/*
 * Makes a chosen queue item current at a chosen position by keeping the arguments in final fields
 * and passing them to the client's session when send runs. The queue update it sends carries no
 * items, a jump of 0 and false in the boolean slot, so only the item ID, position and custom data
 * vary between calls.
 */
package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/** Holds the item ID to make current and its start position (-1: its start). */
public final class QueueItemSeekRequest extends MediaRequest {
    public final RemoteMediaClient client;
    public final int itemId;
    public final long position;
    public final JSONObject customData;

    public QueueItemSeekRequest(RemoteMediaClient client, GoogleApiClient apiClient, int itemId, long position, JSONObject customData) {
        super(client, apiClient);
        this.client = client;
        this.itemId = itemId;
        this.position = position;
        this.customData = customData;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        // The session is looked up from the client here, when send runs, not when the request is
        // built.
        RemoteMediaClient.getSession(client).queueUpdate(resultCallback(), 0, position, null, 0, false, itemId, customData);
    }
}

/*
 * Media request that removes, in one queueRemove call, every item the local media status lists.
 * Items the receiver holds but the local status does not yet list stay in the queue.
 */
package cast.media;

import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/** Clears the queue by removing every item of the local status. */
public final class QueueClearRequest extends MediaRequest {
    public final RemoteMediaClient client;
    public final JSONObject customData;

    public QueueClearRequest(RemoteMediaClient client, GoogleApiClient apiClient, JSONObject customData) {
        super(client, apiClient);
        this.client = client;
        this.customData = customData;
    }

    @Override
    public final void send(ReceiverConnection service) throws NoConnectionException {
        MediaStatus status = RemoteMediaClient.getSession(client).getMediaStatus();
        // With no status yet, the array is empty and queueRemove is sent with no ids. Example:
        // three items with ids 4, 5 and 9 give {4, 5, 9}.
        int[] itemIds = new int[status == null ? 0 : status.getQueueItemCount()];
        for (int index = 0; index < itemIds.length; index++) {
            itemIds[index] = status.getQueueItem(index).getItemId();
        }
        RemoteMediaClient.getSession(client).queueRemove(resultCallback(), itemIds, customData);
    }
}

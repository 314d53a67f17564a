/*
 * Shared path of every media request: the Google API runs doExecute, which locks the client and
 * points its message sender at the connection. It then calls the subclass's send and always clears
 * the sender afterwards. Results come either from resultCallback, when the session answers, or
 * from createFailedResult.
 */
package cast.media;

import cast.receiver.MediaChannel;
import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * Base of the media requests: send passes the request to the client's session while the
 * session's sender points at the connection the call runs on; the answer of the receiver, or
 * ERROR_NOT_CONNECTED when the receiver cannot be reached, ends the request.
 */
public abstract class MediaRequest extends BaseImplementation.ApiMethodImpl<RemoteMediaClient.Result, ReceiverConnection> {
    private final RemoteMediaClient client;

    public MediaRequest(RemoteMediaClient client, GoogleApiClient apiClient) {
        super(Cast.API, apiClient);
        this.client = client;
    }

    public abstract void send(ReceiverConnection service) throws NoConnectionException;

    /** The callback the session completes this request with. */
    public final MediaChannel.RequestCallback resultCallback() {
        return (statusCode, customData) -> setResult(new MediaRequestResult(this, new Status(statusCode), customData));
    }

    @Override
    protected void doExecute(ReceiverConnection service) {
        // The lock keeps two requests on the same client from setting the shared sender's
        // connection at the same time.
        synchronized (RemoteMediaClient.getLock(client)) {
            RequestMessageSender sender = RemoteMediaClient.getMessageSender(client);
            sender.connection = service;
            try {
                send(service);
            } catch (NoConnectionException e) {
                // NoConnectionException becomes a failed result here, so subclasses need not catch
                // it.
                setResult(createFailedResult(new Status(RemoteMediaClient.ERROR_NOT_CONNECTED)));
            } finally {
                // Clearing in finally leaves no connection behind, even when send throws.
                sender.connection = null;
            }
        }
    }

    @Override
    protected RemoteMediaClient.Result createFailedResult(Status status) {
        return new MediaRequestResult(this, status);
    }
}

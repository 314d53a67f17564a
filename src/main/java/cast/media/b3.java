package cast.media;

import cast.receiver.MediaChannel;
import cast.receiver.NoConnectionException;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * Base of the media requests: B sends the request through the client's session while the
 * session's sender points at the connection the call runs on; the answer of the receiver, or
 * ERROR_NOT_CONNECTED when the receiver cannot be reached, ends the request.
 */
public abstract class b3 extends BaseImplementation.ApiMethodImpl<RemoteMediaClient.Result, ReceiverConnection> {
    private final RemoteMediaClient client;

    public b3(RemoteMediaClient client, GoogleApiClient apiClient) {
        super(Cast.API, apiClient);
        this.client = client;
    }

    public abstract void B(ReceiverConnection service) throws NoConnectionException;

    /** The callback the session completes this request with. */
    public final MediaChannel.RequestCallback C() {
        return (statusCode, customData) -> setResult(new a3(this, new Status(statusCode), customData));
    }

    @Override
    protected void doExecute(ReceiverConnection service) {
        synchronized (RemoteMediaClient.getLock(client)) {
            y2 sender = RemoteMediaClient.getSessionCallbacks(client);
            sender.connection = service;
            try {
                B(service);
            } catch (NoConnectionException e) {
                setResult(createFailedResult(new Status(RemoteMediaClient.ERROR_NOT_CONNECTED)));
            } finally {
                sender.connection = null;
            }
        }
    }

    @Override
    protected RemoteMediaClient.Result createFailedResult(Status status) {
        return new a3(this, status);
    }
}

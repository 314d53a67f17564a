/*
 * Base for Cast application calls made through the GoogleApiClient. The API runs doExecute on a
 * ReceiverConnection, which hands off to the subclass's send. The result is then set either by the
 * subclass or by fail.
 */
package cast.media;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import cast.receiver.ReceiverConnection;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * Base of the application requests (launch, join): send runs them on the connection, fail ends
 * them.
 */
public abstract class ApplicationRequest extends BaseImplementation.ApiMethodImpl<Cast.ApplicationConnectionResult, ReceiverConnection> {
    public ApplicationRequest(GoogleApiClient apiClient) {
        super(Cast.API, apiClient);
    }

    public abstract void send(ReceiverConnection service) throws RemoteException;

    @Override
    protected void doExecute(ReceiverConnection service) throws RemoteException {
        // A RemoteException from send reaches the base implementation unchanged.
        send(service);
    }

    public final void fail(int statusCode) {
        // Wraps the code in a Status and ends the request with the empty failed result built
        // below.
        setResult(createFailedResult(new Status(statusCode)));
    }

    @Override
    protected Cast.ApplicationConnectionResult createFailedResult(Status status) {
        // A failed result carries only its status: metadata, application status and session id are
        // null, and getWasLaunched is false.
        return new Cast.ApplicationConnectionResult() {
            public ApplicationMetadata getApplicationMetadata() {
                return null;
            }

            public String getApplicationStatus() {
                return null;
            }

            public String getSessionId() {
                return null;
            }

            public boolean getWasLaunched() {
                return false;
            }

            @NonNull
            public Status getStatus() {
                return status;
            }
        };
    }
}

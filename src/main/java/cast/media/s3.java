package cast.media;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import cast.receiver.ReceiverConnection;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

/** Base of the application requests (launch, join): u runs them on the connection, A fails them. */
public abstract class s3 extends BaseImplementation.ApiMethodImpl<Cast.ApplicationConnectionResult, ReceiverConnection> {
    public s3(GoogleApiClient apiClient) {
        super(Cast.API, apiClient);
    }

    public abstract void u(ReceiverConnection service) throws RemoteException;

    @Override
    protected void doExecute(ReceiverConnection service) throws RemoteException {
        u(service);
    }

    public final void A(int statusCode) {
        setResult(createFailedResult(new Status(statusCode)));
    }

    @Override
    protected Cast.ApplicationConnectionResult createFailedResult(Status status) {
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

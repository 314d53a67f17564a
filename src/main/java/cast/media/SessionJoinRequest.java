package cast.media;

import android.os.RemoteException;

import cast.receiver.ReceiverConnection;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.JoinOptions;
import com.google.android.gms.common.api.GoogleApiClient;

public final class SessionJoinRequest extends ApplicationRequest {
    public final String applicationId;
    public final String sessionId;

    /**
     * owner and options are not stored, and joinApplication receives null in the slot after the session ID.
     */
    public SessionJoinRequest(Cast.CastApi owner, GoogleApiClient apiClient, String applicationId, String sessionId, JoinOptions options) {
        super(apiClient);
        this.applicationId = applicationId;
        this.sessionId = sessionId;
    }

    @Override
    public final void send(ReceiverConnection service) throws RemoteException {
        try {
            service.joinApplication(this.applicationId, this.sessionId, null, this);
        } catch (IllegalStateException unused) {
            // An IllegalStateException from the service is reported as INVALID_REQUEST via fail.
            fail(CastStatusCodes.INVALID_REQUEST);
        }
    }
}

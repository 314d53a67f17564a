/*
 * An application request that carries an application ID and launch options. When it is sent over a
 * receiver connection, it asks the service to launch that application and passes itself as the
 * object the service reports back through.
 */
package cast.media;

import android.os.RemoteException;

import cast.receiver.ReceiverConnection;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.common.api.GoogleApiClient;

public final class LaunchRequest extends ApplicationRequest {
    public final String applicationId;
    public final LaunchOptions launchOptions;

    /**
     * owner is accepted but not stored; only the API client reaches the superclass.
     */
    public LaunchRequest(Cast.CastApi owner, GoogleApiClient apiClient, String applicationId, LaunchOptions launchOptions) {
        super(apiClient);
        this.applicationId = applicationId;
        this.launchOptions = launchOptions;
    }

    @Override
    public final void send(ReceiverConnection service) throws RemoteException {
        try {
            service.launchApplication(this.applicationId, this.launchOptions, this);
        } catch (IllegalStateException unused) {
            // An IllegalStateException from the service is reported as INVALID_REQUEST through fail
            // instead of reaching the caller.
            fail(CastStatusCodes.INVALID_REQUEST);
        }
    }
}

package cast.media;

import android.os.RemoteException;

import c.e.b.b.h.o.s0;

import com.google.android.gms.cast.zzbq;

public final class SessionJoinRequest extends s3 {
    public final String applicationId;
    public final String sessionId;

    /**
     * owner and options are not stored, and F0 receives null in the slot after the session ID.
     */
    public SessionJoinRequest(p3 owner, c.e.b.b.i.w.k_2 apiClient, String applicationId, String sessionId, zzbq options) {
        super(apiClient);
        this.applicationId = applicationId;
        this.sessionId = sessionId;
    }

    @Override
    public final void u(s0 service) throws RemoteException {
        try {
            service.F0(this.applicationId, this.sessionId, null, this);
        } catch (IllegalStateException unused) {
            // An IllegalStateException from the service is reported as status code 2001 through A.
            A(2001);
        }
    }
}

package cast.media;

import android.os.RemoteException;

import c.e.b.b.h.o.s0;

import com.google.android.gms.cast.LaunchOptions;

public final class LaunchRequest extends s3 {
    public final String applicationId;
    public final LaunchOptions launchOptions;

    /**
     * The owner parameter is not stored or used.
     */
    public LaunchRequest(p3 owner, c.e.b.b.i.w.k_2 apiClient, String applicationId, LaunchOptions launchOptions) {
        super(apiClient);
        this.applicationId = applicationId;
        this.launchOptions = launchOptions;
    }

    @Override
    public final void u(s0 service) throws RemoteException {
        try {
            service.G0(this.applicationId, this.launchOptions, this);
        } catch (IllegalStateException unused) {
            // An IllegalStateException from the service is reported as status code 2001 through A
            // instead of reaching the caller.
            A(2001);
        }
    }
}

package cast.media;

import android.os.RemoteException;

/**
 * Holds no state, so the single shared INSTANCE serves every call.
 */
public final class PauseSessionCall
        implements c.e.b.b.i.w.y.s {
    public static final PauseSessionCall INSTANCE = new PauseSessionCall();

    private PauseSessionCall() {
    }

    @Override
    public final void a(Object rcl, Object result) throws RemoteException {
        c.e.b.b.i.a0.e_2 client = (c.e.b.b.h.o.t0) rcl;
        c.e.b.b.s.n taskSource = (c.e.b.b.s.n) result;
        int value = e1.n;
        ((c.e.b.b.h.o.h_2) client.M()).k();
        // The task is completed only if k returns; a RemoteException leaves it unset.
        taskSource.c(null);
    }
}

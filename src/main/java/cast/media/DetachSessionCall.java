package cast.media;

import android.os.RemoteException;

/**
 * Holds no state, so the single shared INSTANCE serves every call.
 */
public final class DetachSessionCall
        implements c.e.b.b.i.w.y.s {
    public static final DetachSessionCall INSTANCE = new DetachSessionCall();

    private DetachSessionCall() {
    }

    @Override
    public final void a(Object rcl, Object result) throws RemoteException {
        c.e.b.b.i.a0.e_2 client = (c.e.b.b.h.o.t0) rcl;
        c.e.b.b.s.n taskSource = (c.e.b.b.s.n) result;
        int value = e1.n;
        ((c.e.b.b.h.o.h_2) client.M()).d();
        // The task is completed only if d returns; a RemoteException propagates and leaves it
        // unset.
        taskSource.c(null);
    }
}

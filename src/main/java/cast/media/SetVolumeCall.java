package cast.media;

import android.os.RemoteException;

public final class SetVolumeCall
        implements c.e.b.b.i.w.y.s {
    public final e1 channel;

    public SetVolumeCall(e1 messagingChannel) {
        this.channel = messagingChannel;
    }

    @Override
    public final void a(Object rcl, Object result) throws RemoteException {
        // The channel's o field is read when the call runs, not at construction, so later changes
        // to it are picked up.
        e1 messagingChannel = this.channel;
        c.e.b.b.i.a0.e_2 client = (c.e.b.b.h.o.t0) rcl;
        c.e.b.b.s.n taskSource = (c.e.b.b.s.n) result;
        ((c.e.b.b.h.o.h_2) client.M()).a8(messagingChannel.o);
        ((c.e.b.b.h.o.h_2) client.M()).c();
        // The task completes only after a8 and then c both return; a RemoteException from either
        // leaves it unset.
        taskSource.c(null);
    }
}

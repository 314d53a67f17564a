package cast.media;

import android.os.RemoteException;

import cast.receiver.DeviceController;
import cast.receiver.ReceiverConnection;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SetVolumeCall
        implements RemoteCall {
    public final e1 channel;

    public SetVolumeCall(e1 messagingChannel) {
        this.channel = messagingChannel;
    }

    @Override
    public final void accept(Object rcl, Object result) throws RemoteException {
        // The channel's o field is read when the call runs, not at construction, so later changes
        // to it are picked up.
        e1 messagingChannel = this.channel;
        ReceiverConnection client = (ReceiverConnection) rcl;
        TaskCompletionSource taskSource = (TaskCompletionSource) result;
        ((DeviceController) client.getService()).setVolume(messagingChannel.o);
        ((DeviceController) client.getService()).requestStatus();
        // The task completes only after setVolume and then requestStatus both return; a RemoteException from either
        // leaves it unset.
        taskSource.setResult(null);
    }
}

package cast.media;

import android.os.RemoteException;

import cast.receiver.ReceiverConnection;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SetVolumeCall
        implements RemoteCall {
    public final VolumeChannel channel;

    public SetVolumeCall(VolumeChannel messagingChannel) {
        this.channel = messagingChannel;
    }

    @Override
    public final void accept(Object rcl, Object result) throws RemoteException {
        // The channel's volume field is read when the call runs, not at construction, so later changes
        // to it are picked up.
        ReceiverConnection client = (ReceiverConnection) rcl;
        TaskCompletionSource taskSource = (TaskCompletionSource) result;
        client.getService().setVolume(channel.volume);
        client.getService().requestStatus();
        // The task completes only after setVolume and then requestStatus both return; a RemoteException from either
        // leaves it unset.
        taskSource.setResult(null);
    }
}

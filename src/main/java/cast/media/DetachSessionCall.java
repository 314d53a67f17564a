/*
 * A stateless remote call that, given a receiver connection and a task completion source, asks the
 * connection's service to disconnect and then completes the task with a null result.
 */
package cast.media;

import android.os.RemoteException;

import cast.receiver.ReceiverConnection;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class DetachSessionCall
        implements RemoteCall {
    /**
     * One shared instance serves every call, since the class holds no state.
     */
    public static final DetachSessionCall INSTANCE = new DetachSessionCall();

    private DetachSessionCall() {
    }

    @Override
    public final void accept(Object rcl, Object result) throws RemoteException {
        ReceiverConnection client = (ReceiverConnection) rcl;
        TaskCompletionSource taskSource = (TaskCompletionSource) result;
        client.getService().disconnect();
        // The task is completed only if disconnect returns; a RemoteException propagates and leaves it
        // unset.
        taskSource.setResult(null);
    }
}

/*
 * A stateless remote call that asks the connection's service to leave the application and then
 * completes the task with a null result.
 */
package cast.media;

import android.os.RemoteException;

import cast.receiver.ReceiverConnection;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PauseSessionCall
        implements RemoteCall {
    /**
     * One shared instance serves every call, since the class holds no state.
     */
    public static final PauseSessionCall INSTANCE = new PauseSessionCall();

    private PauseSessionCall() {
    }

    @Override
    public final void accept(Object rcl, Object result) throws RemoteException {
        ReceiverConnection client = (ReceiverConnection) rcl;
        TaskCompletionSource taskSource = (TaskCompletionSource) result;
        client.getService().leaveApplication();
        // The task is completed only if leaveApplication returns; a RemoteException leaves it unset.
        taskSource.setResult(null);
    }
}

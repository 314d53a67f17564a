package cast.receiver;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.JoinOptions;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import org.json.JSONException;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Google Play services' connection to a cast device (absent on these machines): a
 * {@link GoogleApiClient} whose {@link #execute} runs each API call at once on itself as the cast
 * client, which carries messages to and from a {@link StandInReceiver}. connect() and disconnect()
 * attach it to the receiver and detach it; while it is not connected, calls on it throw
 * IllegalStateException as the real cast client does.
 */
public class ReceiverConnection extends GoogleApiClient implements Api.AnyClient, DeviceController {
    private final StandInReceiver receiver;
    private final Map<String, Cast.MessageReceivedCallback> callbacks = new HashMap<>();
    private boolean connected;
    private String applicationSessionId;

    public ReceiverConnection(StandInReceiver receiver) {
        this.receiver = receiver;
    }

    /** As Cast.CastApi.setMessageReceivedCallbacks: messages of the namespace go to the callback. */
    public void setMessageReceivedCallbacks(String namespace, Cast.MessageReceivedCallback callback) {
        callbacks.put(namespace, callback);
    }

    /** Sends a message to the receiver. */
    public void sendMessage(String namespace, String message) throws IOException {
        if (!connected) {
            throw new IOException("Not connected to the cast device");
        }
        receiver.onMessage(this, namespace, message);
    }

    void deliver(String namespace, String message) {
        Cast.MessageReceivedCallback callback = callbacks.get(namespace);
        if (callback != null) {
            // Passes null as the device, where Play services hands the callback the CastDevice the
            // message came from.
            callback.onMessageReceived(null, namespace, message);
        }
    }

    public void launchApplication(String applicationId, LaunchOptions options,
            BaseImplementation.ResultHolder<Cast.ApplicationConnectionResult> holder) {
        checkConnected();
        String session = receiver.launch(applicationId, options != null && options.getRelaunchIfRunning());
        holder.setResult(result(new Status(CastStatusCodes.SUCCESS), session, true));
    }

    public void joinApplication(String applicationId, String sessionId, JoinOptions options,
            BaseImplementation.ResultHolder<Cast.ApplicationConnectionResult> holder) {
        checkConnected();
        String session = receiver.join(applicationId, sessionId);
        holder.setResult(session == null
                ? result(new Status(CastStatusCodes.APPLICATION_NOT_RUNNING), null, false)
                : result(new Status(CastStatusCodes.SUCCESS), session, false));
    }

    public String getApplicationSessionId() {
        return applicationSessionId;
    }

    private Cast.ApplicationConnectionResult result(Status status, String session, boolean launched) {
        if (session != null) {
            applicationSessionId = session;
        }
        return new Cast.ApplicationConnectionResult() {
            public ApplicationMetadata getApplicationMetadata() {
                return null;
            }

            public String getApplicationStatus() {
                return null;
            }

            public String getSessionId() {
                return session;
            }

            public boolean getWasLaunched() {
                return launched;
            }

            @NonNull
            public Status getStatus() {
                return status;
            }
        };
    }

    /** The device controller of this connection. */
    public DeviceController getService() {
        checkConnected();
        return this;
    }

    @Override
    public void disconnect() {
        connected = false;
        receiver.detach(this);
    }

    @Override
    public void leaveApplication() {
        applicationSessionId = null;
    }

    @Override
    public void setVolume(double level) {
        checkConnected();
        receiver.setDeviceVolume(level);
    }

    @Override
    public void requestStatus() {
        checkConnected();
        try {
            receiver.sendReceiverStatus(this);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void checkConnected() {
        if (!connected) {
            throw new IllegalStateException("Not connected to the cast device");
        }
    }

    @Override
    public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends com.google.android.gms.common.api.Result, A>> T execute(@NonNull T call) {
        try {
            @SuppressWarnings("unchecked") BaseImplementation.ApiMethodImpl<?, ReceiverConnection> run =
                    (BaseImplementation.ApiMethodImpl<?, ReceiverConnection>) call;
            run.run(this);
        } catch (android.os.DeadObjectException e) {
            call.setFailedResult(new Status(CastStatusCodes.INTERNAL_ERROR));
        }
        return call;
    }

    @Override
    public Looper getLooper() {
        return Looper.getMainLooper();
    }

    @Override
    public void connect() {
        // Connects at once on the calling thread, unlike GoogleApiClient.connect(), which returns
        // immediately, connects in the background and then reports through the registered
        // ConnectionCallbacks.
        if (!connected) {
            connected = true;
            receiver.attach(this);
        }
    }

    @NonNull
    @Override
    public ConnectionResult blockingConnect() {
        connect();
        return ConnectionResult.RESULT_SUCCESS;
    }

    @NonNull
    @Override
    public ConnectionResult blockingConnect(long time, @NonNull TimeUnit unit) {
        // The timeout is ignored here, while the real call gives up and returns a failed result
        // once the time has run out.
        return blockingConnect();
    }

    @NonNull
    @Override
    public ConnectionResult getConnectionResult(@NonNull Api<?> api) {
        return connected ? ConnectionResult.RESULT_SUCCESS : new ConnectionResult(ConnectionResult.API_UNAVAILABLE);
    }

    @NonNull
    @Override
    public PendingResult<Status> clearDefaultAccountAndReconnect() {
        // Throws, where GoogleApiClient returns a PendingResult for the reconnect.
        throw new UnsupportedOperationException();
    }

    @Override
    public void reconnect() {
        disconnect();
        connect();
    }

    @Override
    public void dump(@NonNull String prefix, FileDescriptor fd, @NonNull PrintWriter writer, String[] args) {
        writer.println(prefix + "connected=" + connected);
    }

    /**
     * The listener is dropped and never called, unlike GoogleApiClient, which keeps it and calls
     * onConnected and onConnectionSuspended.
     */
    @Override
    public void registerConnectionCallbacks(@NonNull ConnectionCallbacks listener) {
    }

    @Override
    public void registerConnectionFailedListener(@NonNull OnConnectionFailedListener listener) {
    }

    @Override
    public void stopAutoManage(@NonNull FragmentActivity activity) {
    }

    @Override
    public void unregisterConnectionCallbacks(@NonNull ConnectionCallbacks listener) {
    }

    @Override
    public void unregisterConnectionFailedListener(@NonNull OnConnectionFailedListener listener) {
    }

    @Override
    public boolean hasConnectedApi(@NonNull Api<?> api) {
        return connected;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isConnecting() {
        // Always false here because connect() finishes before it returns.
        return false;
    }

    @Override
    public boolean isConnectionCallbacksRegistered(@NonNull ConnectionCallbacks listener) {
        // Always false, even for a listener just passed in, where GoogleApiClient answers true for
        // a registered one.
        return false;
    }

    @Override
    public boolean isConnectionFailedListenerRegistered(@NonNull OnConnectionFailedListener listener) {
        // Always false, even for a listener just passed in, where GoogleApiClient answers true for
        // a registered one.
        return false;
    }
}

/*
 * Lets the session's media channel send messages through whatever receiver connection is stored in
 * the package-visible connection field, and fails with an IOException while none is set.
 */
package cast.media;

import cast.receiver.MediaChannel;
import cast.receiver.ReceiverConnection;

import java.io.IOException;

/** Sends the session's commands through the connection of the request that is running. */
public final class RequestMessageSender implements MediaChannel.MessageSender {
    /**
     * Never assigned in this class, so it stays null until code in the package sets it, and every
     * send fails until then.
     */
    ReceiverConnection connection;

    public RequestMessageSender(RemoteMediaClient client) {
    }

    @Override
    public void sendMessage(String namespace, String message, long requestId) throws IOException {
        // The field is checked on each call because it can change between calls; a missing
        // connection becomes an IOException rather than a NullPointerException.
        if (connection == null) {
            throw new IOException("No connection to the receiver");
        }
        connection.sendMessage(namespace, message);
    }
}

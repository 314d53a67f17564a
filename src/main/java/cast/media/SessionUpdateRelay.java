/*
 * Listens on the media channel and, for each of its four kinds of update, calls the matching
 * static notify method of RemoteMediaClient with the client given at construction, so that the
 * client's own listeners hear of it.
 */
package cast.media;

import cast.receiver.MediaChannel;

/** Passes the session's updates on to the client's listeners. */
public final class SessionUpdateRelay implements MediaChannel.Listener {
    /**
     * The one client that every update is forwarded to; it is fixed for the life of the relay.
     */
    private final RemoteMediaClient client;

    public SessionUpdateRelay(RemoteMediaClient client) {
        this.client = client;
    }

    @Override
    public void onStatusUpdated() {
        RemoteMediaClient.notifyStatusUpdated(client);
    }

    @Override
    public void onMetadataUpdated() {
        RemoteMediaClient.notifyMetadataUpdated(client);
    }

    @Override
    public void onQueueStatusUpdated() {
        RemoteMediaClient.notifyQueueUpdated(client);
    }

    @Override
    public void onPreloadStatusUpdated() {
        RemoteMediaClient.notifyPreloadUpdated(client);
    }
}

package cast.media;

import c.e.b.b.h.o.s0;

import org.json.JSONObject;

/**
 * Holds the item ID and custom data until B sends them through the client's session.
 */
public final class QueueItemRequest extends b3 {
    public final RemoteMediaClient client;
    public final int itemId;
    public final JSONObject customData;

    public QueueItemRequest(RemoteMediaClient client, c.e.b.b.i.w.k_2 apiClient, int itemId, JSONObject customData) {
        super(client, apiClient);
        this.client = client;
        this.itemId = itemId;
        this.customData = customData;
    }

    @Override
    public final void B(s0 service) throws c.e.b.b.h.o.q {
        // Only the item ID and custom data vary; every other argument is a fixed constant.
        RemoteMediaClient.getSession(client).i(C(), 0, -1L, null, 0, false, itemId, customData);
    }
}

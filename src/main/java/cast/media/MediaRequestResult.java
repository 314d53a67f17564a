/*
 * Immutable pair of a Status and optional JSON data; the two-argument constructor leaves the data
 * null, as failed requests use.
 */
package cast.media;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

/** The result of a media request: its status and the receiver's data, if any. */
public final class MediaRequestResult implements RemoteMediaClient.Result {
    private final Status status;
    private final JSONObject responseData;

    public MediaRequestResult(MediaRequest request, Status status) {
        this(request, status, null);
    }

    public MediaRequestResult(MediaRequest request, Status status, JSONObject responseData) {
        this.status = status;
        this.responseData = responseData;
    }

    @NonNull
    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public JSONObject getResponseData() {
        // Null when the result came from the two-argument constructor or the receiver sent no
        // data.
        return responseData;
    }
}

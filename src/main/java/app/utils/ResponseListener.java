/*
 * Callbacks carrying Retrofit results: a finished call, success, a failure's Throwable, or
 * receipt.
 */
package app.utils;

import retrofit2.Call;
import retrofit2.Response;

public interface ResponseListener {
    void onResult(Call<?> call, Response<?> response);
    void onSuccess(Response<?> response);
    void onFailure(Call<?> call, Throwable t);
    void onReceived(Response<?> response);
}

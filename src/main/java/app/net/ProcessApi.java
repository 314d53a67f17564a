/*
 * Declares the server's form-encoded POST endpoints for Retrofit. Each method sends the given map
 * as form fields to a path under PROCESS_PATH and returns a Call that the caller runs, with the
 * body converted to the named response type.
 */
package app.net;

import app.model.AddResponse;
import app.model.GoogleLoginResponse;
import app.model.RemoveAdsCheckResponse;
import app.model.SelectLineResponse;
import app.model.SessionResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProcessApi {

    public static final String ROOT_PATH = "";
    /**
     * Prefix joined in front of every endpoint path below.
     */
    public static final String PROCESS_PATH = ROOT_PATH + "/process/";

    /**
     * Field names and values come only from the caller's map; nothing here adds or checks fields.
     */
    @FormUrlEncoded
    @POST(PROCESS_PATH + "removeAds/check")
    public Call<RemoveAdsCheckResponse> checkRemoveAds(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST(PROCESS_PATH + "app/selectLine")
    public Call<SelectLineResponse> selectLine(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST(PROCESS_PATH + "removeAds/add")
    public Call<AddResponse> addRemoveAds(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST(PROCESS_PATH + "session/setSession")
    public Call<SessionResponse> setSession(@FieldMap Map<String, String> options);


    /**
     * Shares the AddResponse type with addRemoveAds.
     */
    @FormUrlEncoded
    @POST(PROCESS_PATH + "download-count/add")
    public Call<AddResponse> addDownloadCount(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST(PROCESS_PATH + "customer/loginGoogle")
    public Call<GoogleLoginResponse> loginGoogle(@FieldMap Map<String, String> options);

}

package app.net;

import app.model.AddResponse;
import app.model.GoogleLoginResponse;
import app.model.RemoveAdsCheckResponse;
import app.model.SelectLineResponse;
import app.model.SessionResponse;

import java.util.Map;

import l.a0.d_2;
import l.a0.e_2;
import l.a0.o;

import retrofit2.Call;

/**
 * Each method returns an unexecuted Call; nothing is sent until the caller executes or enqueues
 * it.
 */
public interface ProcessApi {

    public static final String ROOT_PATH = "";
    /**
     * With an empty root every endpoint starts with "/process/", and a leading slash resolves
     * against the host, replacing any path in the base URL.
     */
    public static final String PROCESS_PATH = ROOT_PATH + "/process/";

    @e_2
    @o(PROCESS_PATH + "removeAds/check")
    public Call<RemoveAdsCheckResponse> checkRemoveAds(@d_2 Map<String, String> options);

    @e_2
    @o(PROCESS_PATH + "app/selectLine")
    public Call<SelectLineResponse> selectLine(@d_2 Map<String, String> options);

    @e_2
    @o(PROCESS_PATH + "removeAds/add")
    public Call<AddResponse> addRemoveAds(@d_2 Map<String, String> options);

    @e_2
    @o(PROCESS_PATH + "session/setSession")
    public Call<SessionResponse> setSession(@d_2 Map<String, String> options);


    @e_2
    @o(PROCESS_PATH + "download-count/add")
    public Call<AddResponse> addDownloadCount(@d_2 Map<String, String> options);

    @e_2
    @o(PROCESS_PATH + "customer/loginGoogle")
    public Call<GoogleLoginResponse> loginGoogle(@d_2 Map<String, String> options);

}

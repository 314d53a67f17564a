/*
 * Builds one Retrofit instance on first use and returns it on later calls. Its OkHttp client has
 * 20-second connect and read timeouts, logs full request and response bodies, keeps cookies in
 * memory and parses JSON with Gson.
 */
package app.net;

import app.utils.ApiConfig;

import android.os.Handler;
import android.os.Looper;

import java.net.CookieManager;
import java.util.concurrent.TimeUnit;


import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {


    public static final String BASE_URL = ApiConfig.BASE_URL;

    /**
     * Created lazily by getRetrofit and shared by every caller, so all requests use one client and
     * one cookie store.
     */
    private static Retrofit retrofit = null;

    public static Retrofit getRetrofit() {
        if (retrofit==null){

            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // BODY level logs headers and full bodies of every request and response.
            interceptor.setLevel( HttpLoggingInterceptor.Level.BODY);
            // Cookies live only in this in-memory manager and are lost when the process ends.
            CookieManager cookieManager = new CookieManager();
            OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .addInterceptor(interceptor)
                            .cookieJar(new JavaNetCookieJar(cookieManager))
                            .build();



            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    // Callbacks run on the main thread, where the callers touch their views.
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();

        }

        return retrofit;
    }
}

package app.net;

import app.utils.ApiConfig;

import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

import l.z.a.a_2;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class ApiClient {


    public static final String BASE_URL = ApiConfig.BASE_URL;

    private static Retrofit retrofit = null;

    /**
     * Builds the Retrofit instance on the first call and returns that same object afterwards, so
     * every service shares one HTTP client.
     */
    public static Retrofit getRetrofit() {
        if (retrofit==null){

            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel( HttpLoggingInterceptor.Level.BODY);
            // One in-memory cookie store for the shared client, so cookies from one response go
            // out with later requests.
            CookieManager cookieManager = new CookieManager();
            OkHttpClient client = new OkHttpClient.Builder()
                            .i(20, TimeUnit.SECONDS)
                            .C(20, TimeUnit.SECONDS)
                            .b(interceptor)
                            .cookieJar(new JavaNetCookieJar(cookieManager))
                            .build();



            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .b(a_2.f())
                    .j(client)
                    .build();

        }

        return retrofit;
    }
}

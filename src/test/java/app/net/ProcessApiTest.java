/*
 * Calls each ProcessApi endpoint through the Retrofit instance from ApiClient against
 * ProcessServer, which starts once for the whole class. startServer opens a session, and keyed
 * sends the returned key as acc-key with app_id 1 on every request. Good requests answer status
 * "true", while bad keys, other app ids and missing fields answer "false". Server state lasts
 * across tests, so a test that changes config puts it back.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.model.AddResponse;
import app.model.GoogleLoginResponse;
import app.model.SelectLineResponse;
import app.model.SessionResponse;
import app.utils.ApiConfig;
import app.utils.DateUtils;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;

import server.ProcessServer;

/**
 * Every ProcessApi endpoint through ApiClient against the running server stand-in.
 */
public class ProcessApiTest {

    private static ProcessApi api;
    private static String key;

    @BeforeClass
    public static void startServer() throws IOException {
        ProcessServer.startForTests();
        api = ApiClient.getRetrofit().create(ProcessApi.class);
        // The data of the session answer is the access key that later requests send.
        key = session("launch1").data;
    }

    private static SessionResponse session(String value) throws IOException {
        HashMap<String, String> map = new HashMap<>();
        map.put("sessionVal", value);
        // execute runs the call synchronously, and body is the parsed response.
        return api.setSession(map).execute().body();
    }

    private static HashMap<String, String> keyed(String accessKey) {
        HashMap<String, String> map = new HashMap<>();
        map.put("acc-key", accessKey);
        map.put("app_id", "1");
        return map;
    }

    @Test
    public void sessionKeyOpensTheAppConfig() throws IOException {
        SelectLineResponse config = api.selectLine(keyed(key)).execute().body();
        assertEquals("true", config.status);
        assertEquals("1", config.data.adsSwitch);
        assertEquals("Onload", config.data.adsLoadType);
        assertEquals("", config.data.redirectUrl);
        assertTrue(config.data.bannerAdId.startsWith("ca-app-pub-"));

        // Changed on the server to show that selectLine reads config as it stands now, then
        // restored so other tests see the empty default.
        ProcessServer.setConfig("1", "redirectUrl", "https://example.org/new");
        assertEquals("https://example.org/new", api.selectLine(keyed(key)).execute().body().data.redirectUrl);
        ProcessServer.setConfig("1", "redirectUrl", "");

        SelectLineResponse refused = api.selectLine(keyed("not-a-key")).execute().body();
        assertEquals("false", refused.status);
        assertEquals("Invalid access key", refused.message);
        HashMap<String, String> other = keyed(key);
        other.put("app_id", "77");
        assertEquals("false", api.selectLine(other).execute().body().status);
        // A blank session value gives no session.
        assertEquals("false", session(" ").status);
    }

    private static HashMap<String, String> purchase(String device, String status, int days) {
        HashMap<String, String> map = keyed(key);
        map.put("device_type", "Android");
        map.put("device_unique_no", device);
        map.put("buy_remove_ads_time", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        map.put("remove_buy_ads_status", status);
        map.put("product_code", "dj_mixer_ads_remove_one_month");
        // Expiry is days from now, so a negative days value makes a purchase that has already
        // expired.
        map.put("remove_ads_expiry_time", DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", DateUtils.plusDays(new Date(), days)));
        map.put("transaction_id", "GPA.1");
        return map;
    }

    private static int live(String device) throws IOException {
        HashMap<String, String> map = keyed(key);
        map.put("device_type", "Android");
        map.put("device_unique_no", device);
        return api.checkRemoveAds(map).execute().body().data;
    }

    @Test
    public void checkCountsOnlyLiveCompletedPurchasesOfTheDevice() throws IOException {
        assertEquals(0, live("7"));
        assertEquals("true", api.addRemoveAds(purchase("7", "Cancel", 28)).execute().body().status);
        assertEquals("true", api.addRemoveAds(purchase("7", "Complete", -1)).execute().body().status);
        // Only a Complete purchase whose expiry lies ahead counts, so the Cancel row and the row
        // that expired yesterday leave the count at 0.
        assertEquals(0, live("7"));
        assertEquals("true", api.addRemoveAds(purchase("7", "Complete", 28)).execute().body().status);
        assertEquals(1, live("7"));
        // Counts are kept per device_unique_no.
        assertEquals(0, live("8"));

        HashMap<String, String> badKey = purchase("7", "Complete", 28);
        badKey.put("acc-key", "7");
        // The refused request stores nothing; the count is still 1 at the end.
        assertEquals("false", api.addRemoveAds(badKey).execute().body().status);
        HashMap<String, String> noExpiry = purchase("7", "Complete", 28);
        noExpiry.put("remove_ads_expiry_time", "");
        AddResponse refused = api.addRemoveAds(noExpiry).execute().body();
        assertEquals("false", refused.status);
        assertEquals("remove_ads_expiry_time is required", refused.message);
        HashMap<String, String> noDevice = keyed(key);
        noDevice.put("device_unique_no", "");
        // A blank device number is refused rather than counted as zero.
        assertEquals("false", api.checkRemoveAds(noDevice).execute().body().status);
        assertEquals(1, live("7"));
    }

    @Test
    public void installCountAndGoogleLogin() throws IOException {
        HashMap<String, String> install = keyed(key);
        install.put("unique_device_no", "android-1");
        install.put("device_type", "Android");
        install.put("location", "Pune-Maharashtra-India");
        assertEquals("true", api.addDownloadCount(install).execute().body().status);
        // Without unique_device_no the install is refused.
        install.remove("unique_device_no");
        assertEquals("false", api.addDownloadCount(install).execute().body().status);

        HashMap<String, String> login = keyed(key);
        login.put("cus_name", "Ann");
        login.put("cus_email", "ann@example.org");
        login.put("google_id", "g-ann");
        GoogleLoginResponse first = api.loginGoogle(login).execute().body();
        assertEquals("true", first.status);
        assertEquals("Ann", first.data.customerName);
        // Logging in again with the same google_id returns the same customer, while a new
        // google_id makes a new one.
        assertEquals(first.data.customerId, api.loginGoogle(login).execute().body().data.customerId);
        login.put("google_id", "g-bob");
        assertNotEquals(first.data.customerId, api.loginGoogle(login).execute().body().data.customerId);
        login.put("acc-key", "");
        assertEquals("false", api.loginGoogle(login).execute().body().status);
    }

    @Test
    public void infoPagesServedAtTheWebBase() throws IOException {
        OkHttpClient client = new OkHttpClient();
        // The info pages are plain HTML at the web base and are fetched with OkHttp directly, not
        // through ProcessApi.
        String url = ApiConfig.WEB_BASE_URL + "/output/app-pages.php?id=";
        String[] titles = {"Privacy Policy", "Terms and Conditions", "About"};
        // Ids 1 to 3 match the titles in order; the index is id - 1.
        for (int id = 1; id <= 3; id++) {
            // try-with-resources closes each response, which releases its connection.
            try (Response page = client.newCall(new Request.Builder().url(url + id).build()).execute()) {
                assertEquals(200, page.code());
                assertTrue(page.body().string().contains("<h1>" + titles[id - 1] + "</h1>"));
            }
        }
        // A non-numeric id gives 404.
        try (Response page = client.newCall(new Request.Builder().url(url + "null").build()).execute()) {
            assertEquals(404, page.code());
        }
    }
}

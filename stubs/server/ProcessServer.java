/*
 * Stand-in for the app's own server (which can't be had): the form-post endpoints of
 * app.net.ProcessApi under /process/ and the info pages /output/app-pages.php?id=1|2|3, served by
 * the JDK's HTTP server on 127.0.0.1. It keeps its data in memory: sessions and the access keys it
 * issues and then requires, a config per app id (app id "1" seeded), customers keyed by Google id,
 * installs per device with location, and remove-ads purchases per device with status and expiry;
 * removeAds/check counts the device's completed purchases that have not expired. A bad or missing
 * access key or field is answered {"status":"false","message":...}.
 * Its owner sets a config field by a form post to /admin/config (app_id, field, value).
 * Start: main (port from the first argument, default 8585), or start(port) / stop() from code.
 */
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class ProcessServer {

    public static final int DEFAULT_PORT = 8585;
    /** The setting app.utils.ApiConfig reads the server address from. */
    public static final String SETTING = "djmixer.server";

    private static final List<String> PATHS = List.of("session/setSession", "app/selectLine", "removeAds/check",
            "removeAds/add", "download-count/add", "customer/loginGoogle");

    private static HttpServer server;

    private final Gson gson = new Gson();
    /** access key -> session value the app sent */
    private final Map<String, String> sessions = new HashMap<>();
    /** app id -> config fields */
    private final Map<String, Map<String, String>> configs = new HashMap<>();
    /** Google id -> customer */
    private final Map<String, Map<String, String>> customers = new HashMap<>();
    /** app id + device -> install (device, type, location) */
    private final Map<String, Map<String, String>> installs = new LinkedHashMap<>();
    private final List<Purchase> purchases = new ArrayList<>();
    private int lastCustomerId = 0;

    private static class Purchase {
        String appId, device, status, product, transactionId;
        Date bought, expiry;
    }

    private ProcessServer() {
        Map<String, String> config = new LinkedHashMap<>();
        // Google's published sample ad units, which serve test ads only.
        config.put("appAdId", "ca-app-pub-3940256099942544~3347511713");
        config.put("bannerAdId", "ca-app-pub-3940256099942544/6300978111");
        config.put("interstitialAdId", "ca-app-pub-3940256099942544/1033173712");
        config.put("nativeAdId", "ca-app-pub-3940256099942544/2247696110");
        config.put("rewardAdId", "ca-app-pub-3940256099942544/5224354917");
        config.put("openAdId", "ca-app-pub-3940256099942544/9257395921");
        config.put("adsSwitch", "1");
        config.put("adsLoadType", "Onload");
        config.put("adsType", "Admob");
        config.put("versionName", "1.0");
        config.put("redirectUrl", "");
        config.put("redirectMessage", "");
        configs.put("1", config);
    }

    /**
     * Starts the server on 127.0.0.1 (port 0 picks a free port) and returns its address, e.g.
     * "http://127.0.0.1:8585".
     */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            ProcessServer data = new ProcessServer();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/process/", data::process);
            server.createContext("/output/app-pages.php", data::page);
            server.createContext("/admin/config", data::admin);
            server.setExecutor(Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "process-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * For tests: unless this class (as loaded by the test's class loader: Robolectric loads its
     * own copy) already runs a server, starts one on a free port and points the "djmixer.server"
     * setting at it. Call before app.utils.ApiConfig is first read.
     */
    public static synchronized String startForTests() throws IOException {
        if (server == null) {
            System.setProperty(SETTING, start(0));
        }
        return System.getProperty(SETTING);
    }

    /**
     * Sets one config field of an app id (e.g. "redirectUrl", "versionName") on the running server
     * the "djmixer.server" setting names, as the server's owner would: a form post to
     * /admin/config with app_id, field and value.
     */
    public static void setConfig(String appId, String field, String value) throws IOException {
        String url = System.getProperty(SETTING, "http://127.0.0.1:" + DEFAULT_PORT) + "/admin/config";
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        String form = "app_id=" + URLEncoder.encode(appId, StandardCharsets.UTF_8)
                + "&field=" + URLEncoder.encode(field, StandardCharsets.UTF_8)
                + "&value=" + URLEncoder.encode(value, StandardCharsets.UTF_8);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) {
            throw new IOException("config not set: HTTP " + connection.getResponseCode());
        }
        connection.disconnect();
    }

    private synchronized void admin(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange.getRequestBody());
        if (!"POST".equals(exchange.getRequestMethod()) || missing(form, "app_id", "field") != null) {
            send(exchange, 400, "text/plain", "POST app_id, field, value");
            return;
        }
        configs.computeIfAbsent(form.get("app_id"), id -> new LinkedHashMap<>())
                .put(form.get("field"), form.getOrDefault("value", ""));
        send(exchange, 200, "text/plain", "ok");
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        System.out.println("Server stand-in at " + start(port) + " (set -D" + SETTING + "=... if not the default)");
        Thread.currentThread().join();
    }

    private synchronized void process(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", "POST only");
            return;
        }
        Map<String, String> form = readForm(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath().substring("/process/".length());
        Map<String, Object> answer;
        if (!PATHS.contains(path)) {
            send(exchange, 404, "text/plain", "Not found");
            return;
        } else if (path.equals("session/setSession")) {
            answer = setSession(form);
        } else if (!sessions.containsKey(form.getOrDefault("acc-key", ""))) {
            answer = refuse("Invalid access key");
        } else if (path.equals("app/selectLine")) {
            answer = selectLine(form);
        } else if (path.equals("removeAds/check")) {
            answer = checkRemoveAds(form);
        } else if (path.equals("removeAds/add")) {
            answer = addRemoveAds(form);
        } else if (path.equals("download-count/add")) {
            answer = addDownloadCount(form);
        } else {
            answer = loginGoogle(form);
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer));
    }

    private Map<String, Object> setSession(Map<String, String> form) {
        String value = form.get("sessionVal");
        if (blank(value)) {
            return refuse("sessionVal is required");
        }
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, value);
        return ok("Session created", key);
    }

    private Map<String, Object> selectLine(Map<String, String> form) {
        String missing = missing(form, "app_id");
        if (missing != null) {
            return refuse(missing);
        }
        Map<String, String> config = configs.get(form.get("app_id"));
        if (config == null) {
            return refuse("No config for app " + form.get("app_id"));
        }
        return ok("App config", config);
    }

    private Map<String, Object> checkRemoveAds(Map<String, String> form) {
        String missing = missing(form, "app_id", "device_unique_no");
        if (missing != null) {
            return refuse(missing);
        }
        Date now = new Date();
        int live = 0;
        for (Purchase p : purchases) {
            if (p.appId.equals(form.get("app_id")) && p.device.equals(form.get("device_unique_no"))
                    && p.status.equalsIgnoreCase("Complete") && p.expiry.after(now)) {
                live++;
            }
        }
        return ok(live + " live purchase(s)", live);
    }

    private Map<String, Object> addRemoveAds(Map<String, String> form) {
        String missing = missing(form, "app_id", "device_unique_no", "remove_buy_ads_status", "product_code",
                "buy_remove_ads_time", "remove_ads_expiry_time");
        if (missing != null) {
            return refuse(missing);
        }
        Purchase p = new Purchase();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setLenient(false);
            p.bought = format.parse(form.get("buy_remove_ads_time"));
            p.expiry = format.parse(form.get("remove_ads_expiry_time"));
        } catch (ParseException e) {
            return refuse("Times must read yyyy-MM-dd HH:mm:ss");
        }
        p.appId = form.get("app_id");
        p.device = form.get("device_unique_no");
        p.status = form.get("remove_buy_ads_status");
        p.product = form.get("product_code");
        p.transactionId = form.getOrDefault("transaction_id", "");
        purchases.add(p);
        return ok("Purchase recorded", purchases.size());
    }

    private Map<String, Object> addDownloadCount(Map<String, String> form) {
        String missing = missing(form, "app_id", "unique_device_no");
        if (missing != null) {
            return refuse(missing);
        }
        Map<String, String> install = new HashMap<>();
        install.put("device", form.get("unique_device_no"));
        install.put("type", form.getOrDefault("device_type", ""));
        install.put("location", form.getOrDefault("location", ""));
        installs.put(form.get("app_id") + "/" + form.get("unique_device_no"), install);
        int count = 0;
        for (String key : installs.keySet()) {
            if (key.startsWith(form.get("app_id") + "/")) {
                count++;
            }
        }
        return ok("Install counted", count);
    }

    private Map<String, Object> loginGoogle(Map<String, String> form) {
        String missing = missing(form, "app_id", "google_id", "cus_email");
        if (missing != null) {
            return refuse(missing);
        }
        Map<String, String> customer = customers.get(form.get("google_id"));
        if (customer == null) {
            customer = new LinkedHashMap<>();
            customer.put("customerId", String.valueOf(++lastCustomerId));
            customers.put(form.get("google_id"), customer);
        }
        customer.put("customerName", form.getOrDefault("cus_name", ""));
        customer.put("customerEmail", form.get("cus_email"));
        return ok("Logged in", customer);
    }

    private void page(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String id = query == null ? "" : readForm(query).getOrDefault("id", "");
        String[] titles = {"Privacy Policy", "Terms and Conditions", "About"};
        String[] texts = {
                "The app sends the server a session value, a device id, the install's location when"
                        + " you allow it, and your Google name and e-mail when you sign in. Nothing else"
                        + " leaves the device.",
                "Use the app for your own music. Removing ads is bought for one month at a time through"
                        + " Google Play.",
                "DJ Mixer: two decks, drum pads, drum kits and a beat maker."};
        int index = "1".equals(id) ? 0 : "2".equals(id) ? 1 : "3".equals(id) ? 2 : -1;
        if (index < 0) {
            send(exchange, 404, "text/html; charset=utf-8", "<html><body><p>No such page.</p></body></html>");
            return;
        }
        send(exchange, 200, "text/html; charset=utf-8", "<html><head><title>" + titles[index]
                + "</title></head><body><h1>" + titles[index] + "</h1><p>" + texts[index] + "</p></body></html>");
    }

    private static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "true");
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> refuse(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "false");
        answer.put("message", message);
        return answer;
    }

    /** The first of the fields that is missing or blank, as a message; null when all are there. */
    private static String missing(Map<String, String> form, String... fields) {
        for (String field : fields) {
            if (blank(form.get(field))) {
                return field + " is required";
            }
        }
        return null;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        return readForm(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> readForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

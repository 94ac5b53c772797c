// Stand-in for the app's backend API (not reachable here): a small HTTP server on a loopback port.
// Its state is one app, its users and the devices it has been told of; every reply is computed
// from that state and the request.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiServer {
    public String appId;
    public String homeUrl;
    /** Empty when the app has no first-run page. */
    public String firstRunUrl;
    public String latestVersion;
    /** Each user: login id, password, string id, name. */
    public final List<String[]> users = new ArrayList<>();
    /** uuid to the parameters and headers the device was registered with. */
    public final Map<String, Map<String, String>> devices = Collections.synchronizedMap(new HashMap<>());
    private HttpServer server;

    /** Reads the state from a properties file: app.* keys, and user.N=login,password,stringId,name. */
    public ApiServer(String dataFile) throws IOException {
        Properties data = new Properties();
        try (InputStream in = new FileInputStream(dataFile)) {
            data.load(in);
        }
        appId = data.getProperty("app.id");
        homeUrl = data.getProperty("app.homeUrl");
        firstRunUrl = data.getProperty("app.firstRunUrl", "");
        latestVersion = data.getProperty("app.latestVersion");
        for (String key : data.stringPropertyNames()) {
            if (key.startsWith("user.")) {
                users.add(data.getProperty(key).split(",", 4));
            }
        }
    }

    /** Starts on a free loopback port and returns the base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                reply(exchange, 500, "{\"error\":" + JSONObject.quote(e.toString()) + "}");
            }
        });
        server.start();
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
        params.putAll(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        JSONObject json = new JSONObject();
        switch (path) {
            case "/app_device/update-device":
                for (String header : new String[] {"app-id", "uuid", "package_name"}) {
                    params.put(header, exchange.getRequestHeaders().getFirst(header));
                }
                devices.put(params.get("uuid"), params);
                json.put("result", "true");
                break;
            case "/webview/v3_webview_init":
                if (!appId.equals(params.get("app"))) {
                    reply(exchange, 404, "{\"error\":\"unknown app\"}");
                    return;
                }
                JSONObject meta = new JSONObject();
                meta.put("webviewSpecificUrlYn", firstRunUrl.isEmpty() ? "N" : "Y");
                meta.put("webviewUrlFirstRun", firstRunUrl);
                JSONObject home = new JSONObject();
                home.put("menuFlag", "MAIN_HOME");
                home.put("linkUrl", homeUrl);
                home.put("linkMeta", meta.toString());
                json.put("main_home", home);
                break;
            case "/common/check_hard_update":
                json.put("result", compareVersions(latestVersion, params.get("current_version")) > 0);
                break;
            case "/user/get-count-user":
                int count = 0;
                for (String[] user : users) {
                    count += user[2].equals(params.get("user_string_id")) ? 1 : 0;
                }
                json.put("count", count);
                break;
            case "/user/login-client-user":
                json.put("result", "false");
                json.put("reason", "Wrong login ID or password");
                for (String[] user : users) {
                    if (user[0].equals(params.get("login_id")) && user[1].equals(params.get("password"))) {
                        json = new JSONObject().put("result", "true");
                    }
                }
                break;
            case "/user/logout-client-user":
                String[] guest = {"", "", "guest-" + (users.size() + 1), "Guest"};
                users.add(guest);
                json.put("user_info", new JSONObject().put("userStringId", guest[2]).put("userName", guest[3])
                        .put("userDbId", String.valueOf(users.size())));
                break;
            default:
                reply(exchange, 404, "{\"error\":\"no such path\"}");
                return;
        }
        reply(exchange, 200, json.toString());
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> values = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

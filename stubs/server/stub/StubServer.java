// Plays, for runs and tests, the app's activation API (/api/code, /api/login, /api/trends) and the
// IPTV panel (Xtream-style /player_api.php), answering from stubs/data.json and the request.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private StubServer(int port) throws IOException {
        data = JsonParser.parseString(Files.readString(Paths.get("stubs/data.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            try (ex) { handle(ex); }
            catch (RuntimeException e) { e.printStackTrace(); }
        });
        server.start();
    }

    public static StubServer start(int port) {
        try { return new StubServer(port); } catch (IOException e) { throw new RuntimeException(e); }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    public static void main(String[] a) {
        System.out.println(start(a.length > 0 ? Integer.parseInt(a[0]) : 0).port());
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            String k = i < 0 ? p : p.substring(0, i), v = i < 0 ? "" : p.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        switch (ex.getRequestURI().getPath()) {
            case "/api/code": {
                String code = codes.computeIfAbsent(q.getOrDefault("device_id", ""), d -> newCode());
                JsonObject o = new JsonObject();
                o.addProperty("code", code);
                send(ex, 200, o);
                return;
            }
            case "/api/login": {
                JsonObject user = find("code", q.get("code"), null);
                JsonObject info = new JsonObject();
                for (String k : new String[] {"status", "username", "password", "exp_date", "message"})
                    info.addProperty(k, user == null ? "" : str(user, k));
                if (user == null) info.addProperty("status", "Invalid");
                JsonObject srv = new JsonObject();
                srv.addProperty("url", ex.getLocalAddress().getHostString());
                srv.addProperty("port", String.valueOf(ex.getLocalAddress().getPort()));
                JsonObject o = new JsonObject();
                o.add("user_info", info);
                o.add("server_info", srv);
                send(ex, 200, o);
                return;
            }
            case "/api/trends": send(ex, 200, data.get("trends")); return;
            case "/player_api.php": break;
            default: send(ex, 404, null); return;
        }
        JsonObject user = find("username", q.get("username"), q.getOrDefault("password", ""));
        if (user == null || !"Active".equals(str(user, "status"))) { send(ex, 401, null); return; }
        String action = q.getOrDefault("action", "");
        switch (action) {
            case "get_live_categories": send(ex, 200, data.get("live_categories")); break;
            case "get_live_streams": send(ex, 200, data.get("live_streams")); break;
            case "get_series_info": keyed(ex, "series", q.get("series_id")); break;
            case "get_vod_info": keyed(ex, "vod", q.get("vod_id")); break;
            default: send(ex, 400, null);
        }
    }

    private void keyed(HttpExchange ex, String section, String id) throws IOException {
        JsonElement e = id == null ? null : data.getAsJsonObject(section).get(id);
        send(ex, e == null ? 404 : 200, e);
    }

    /** The user whose field {@code key} equals value (and whose password equals password, if given). */
    private JsonObject find(String key, String value, String password) {
        JsonArray users = data.getAsJsonArray("users");
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (value != null && value.equals(str(u, key)) && (password == null || password.equals(str(u, "password"))))
                return u;
        }
        return null;
    }

    private static String str(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsString() : ""; }

    private String newCode() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 12; i++) b.append(CHARS.charAt(random.nextInt(CHARS.length())));
        return b.toString();
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }
}

/*
 * Stand-in for the app's backend (the portal host, the API v2 host, the shop host and the push host
 * of API.md), which cannot be had here. One small program on the JDK HTTP server with gson; its data
 * is stubs/server/data.json, and whatever the app writes is kept in memory for the run.
 *
 * Start it alone (from the repository root):
 *
 *   mkdir -p target/stubserver && javac -encoding UTF-8 -d target/stubserver \
 *       -cp ~/.m2/repository/com/google/code/gson/gson/2.11.0/gson-2.11.0.jar stubs/server/stubserver/*.java
 *   java -cp target/stubserver:$HOME/.m2/repository/com/google/code/gson/gson/2.11.0/gson-2.11.0.jar \
 *       stubserver.StubServer 8765 stubs/server/data.json
 *
 * then run the app with -Dapp.server=http://127.0.0.1:8765 . From a test (stubs/server as a test
 * source root): StubServer s = StubServer.start(0, Paths.get("stubs/server/data.json")); ... s.port(),
 * s.url(), s.smsCode(phone), s.stop().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** What a handler does with one request. */
    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    /** Who may call a path: anyone, a logged-in user (token, session cookie or ticket), or a bearer token only. */
    enum Auth { OPEN, USER, TOKEN }

    private static final class Route {
        final Auth auth;
        final Handler handler;

        Route(Auth auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> exact = new LinkedHashMap<>();
    private final Map<String, Route> prefixes = new LinkedHashMap<>();

    private StubServer(int port, Path dataFile) throws IOException {
        this.store = new Store(dataFile);
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        LoginApi.register(this);
        ShellApi.register(this);
        HomeApi.register(this);
        ServiceApi.register(this);
        NoticeApi.register(this);
        CenterApi.register(this);
    }

    /** Starts the server on port (0 = any free port) with the data in dataFile. */
    public static StubServer start(int port, Path dataFile) throws IOException {
        StubServer s = new StubServer(port, dataFile);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code the server sent to this phone (also printed), or null. */
    public String smsCode(String phone) {
        return store.smsCode(phone);
    }

    /** Client log lines received so far. */
    public List<String> clientLogs() {
        return store.clientLogs();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        StubServer s = start(port, data);
        System.out.println("stand-in server on " + s.url() + " with " + data.toAbsolutePath());
    }

    /** Registers a path; "{}" at the end of a path makes it a prefix (the rest is Req.tail). Case is ignored. */
    void on(String path, Auth auth, Handler handler) {
        String key = path.toLowerCase(Locale.ROOT);
        if (key.endsWith("/{}")) {
            prefixes.put(key.substring(0, key.length() - 2), new Route(auth, handler));
        } else {
            exact.put(key, new Route(auth, handler));
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        Req r = null;
        try {
            r = new Req(ex, store);
            Route route = exact.get(r.path.toLowerCase(Locale.ROOT));
            if (route == null) {
                for (Map.Entry<String, Route> e : prefixes.entrySet()) {
                    if (r.path.toLowerCase(Locale.ROOT).startsWith(e.getKey()) && r.path.length() > e.getKey().length()) {
                        r.tail = r.path.substring(e.getKey().length());
                        route = e.getValue();
                        break;
                    }
                }
            }
            if (route == null) {
                reply = ShellApi.fallback(r);
            } else if (route.auth == Auth.TOKEN && r.tokenUser() == null
                    || route.auth == Auth.USER && r.user() == null) {
                reply = Reply.status(401, "未登录或登录已过期");
            } else {
                reply = route.handler.handle(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, String.valueOf(e));
        }
        if (r != null) {
            System.out.println("[http] " + r.method + " /" + r.path + " -> " + reply.status);
        }
        for (String c : reply.cookies) {
            ex.getResponseHeaders().add("Set-Cookie", c);
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        byte[] body = reply.body;
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    /** One request: path without the leading slash, query, cookies, body (JSON when it parses). */
    static final class Req {
        final String method;
        final String path;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> cookies = new LinkedHashMap<>();
        final String bodyText;
        final byte[] bodyBytes;
        final String host;
        final String authorization;
        final Store store;
        String tail = "";
        private JsonElement json;

        Req(HttpExchange ex, Store store) throws IOException {
            this.store = store;
            method = ex.getRequestMethod();
            String rawPath = ex.getRequestURI().getRawPath();
            path = URLDecoder.decode(rawPath.replaceAll("/+", "/").replaceFirst("^/", ""), "UTF-8");
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) {
                for (String part : rq.split("&")) {
                    if (part.isEmpty()) continue;
                    int i = part.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? part : part.substring(0, i), "UTF-8");
                    String v = i < 0 ? "" : URLDecoder.decode(part.substring(i + 1), "UTF-8");
                    query.computeIfAbsent(k.toLowerCase(Locale.ROOT), x -> new ArrayList<>()).add(v);
                }
            }
            List<String> ch = ex.getRequestHeaders().get("Cookie");
            if (ch != null) {
                for (String line : ch) {
                    for (String c : line.split(";")) {
                        int i = c.indexOf('=');
                        if (i > 0) cookies.put(c.substring(0, i).trim(), c.substring(i + 1).trim());
                    }
                }
            }
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "127.0.0.1" : h;
            authorization = ex.getRequestHeaders().getFirst("Authorization");
            bodyBytes = readAll(ex.getRequestBody());
            bodyText = new String(bodyBytes, StandardCharsets.UTF_8);
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }

        /** The host without its port: the cookie domain for this client. */
        String hostName() {
            String h = host;
            if (h.startsWith("[")) return h.substring(0, h.indexOf(']') + 1);
            int i = h.lastIndexOf(':');
            return i > 0 ? h.substring(0, i) : h;
        }

        String baseUrl() {
            return "http://" + host;
        }

        JsonElement json() {
            if (json == null) {
                try {
                    json = bodyText.isBlank() ? new JsonObject() : JsonParser.parseString(bodyText);
                } catch (Exception e) {
                    json = new JsonObject();
                }
            }
            return json;
        }

        /** The body as an object; a body {"data":"<json text>"} is opened to that inner object. */
        JsonObject body() {
            JsonElement e = json();
            if (!e.isJsonObject()) return new JsonObject();
            JsonObject o = e.getAsJsonObject();
            if (o.size() == 1 && o.has("data") && o.get("data").isJsonPrimitive()) {
                try {
                    JsonElement inner = JsonParser.parseString(o.get("data").getAsString());
                    if (inner.isJsonObject()) return inner.getAsJsonObject();
                } catch (Exception ignored) {
                }
            }
            return o;
        }

        /** The query parameter data={json} of the shop calls, as an object. */
        JsonObject queryData() {
            String d = q("data");
            if (d == null || d.isBlank()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(d);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (Exception e) {
                return new JsonObject();
            }
        }

        /** A body field, found without regard to case (the app spells MessageId and messageId). */
        String s(String key) {
            return J.sAnyCase(body(), key);
        }

        String q(String key) {
            List<String> v = query.get(key.toLowerCase(Locale.ROOT));
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qAll(String key) {
            List<String> v = query.get(key.toLowerCase(Locale.ROOT));
            return v == null ? new ArrayList<>() : v;
        }

        int qInt(String key, int def) {
            return J.toInt(q(key), def);
        }

        String bearer() {
            if (authorization == null) return null;
            String a = authorization.trim();
            return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : null;
        }

        /** The user of a valid bearer token, or null. */
        JsonObject tokenUser() {
            return store.userByToken(bearer());
        }

        /** The user of this call: bearer token, session cookie Auth_UemBoc (or query token), or ticket cookie. */
        JsonObject user() {
            JsonObject u = tokenUser();
            if (u == null) u = store.userBySession(cookies.get("Auth_UemBoc"));
            if (u == null) u = store.userBySession(q("token"));
            if (u == null) u = store.userByTicket(cookies.get("meta_tubs_userinfo"));
            return u;
        }
    }

    /** A reply: status, content type, body, cookies to set. */
    static final class Reply {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final List<String> cookies = new ArrayList<>();
        final Map<String, String> headers = new LinkedHashMap<>();

        static Reply json(JsonElement e) {
            Reply r = new Reply();
            r.body = GSON.toJson(e).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Reply bytes(String contentType, byte[] body) {
            Reply r = new Reply();
            r.contentType = contentType;
            r.body = body;
            return r;
        }

        static Reply html(String html) {
            return bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Reply status(int status, String text) {
            Reply r = bytes("text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            r.status = status;
            return r;
        }

        static Reply redirect(String location) {
            Reply r = status(302, "");
            r.headers.put("Location", location);
            return r;
        }

        static JsonElement tree(Object data) {
            if (data == null) return JsonNull.INSTANCE;
            if (data instanceof JsonElement) return (JsonElement) data;
            if (data instanceof String) return new JsonPrimitive((String) data);
            if (data instanceof Number) return new JsonPrimitive((Number) data);
            if (data instanceof Boolean) return new JsonPrimitive((Boolean) data);
            return GSON.toJsonTree(data);
        }

        /** E1 {code,msg,data}: code 1 = success (also E5). */
        static Reply e1(Object data) {
            JsonObject o = new JsonObject();
            o.addProperty("code", 1);
            o.addProperty("msg", "");
            o.add("data", tree(data));
            return json(o);
        }

        static Reply e1Fail(String msg) {
            JsonObject o = new JsonObject();
            o.addProperty("code", 0);
            o.addProperty("msg", msg);
            o.add("data", JsonNull.INSTANCE);
            return json(o);
        }

        /** E2 {Code,Success,Message,Data} of MyCenterApi. */
        static Reply e2(Object data) {
            JsonObject o = new JsonObject();
            o.addProperty("Code", 1);
            o.addProperty("Success", true);
            o.addProperty("Message", "");
            o.add("Data", tree(data));
            return json(o);
        }

        static Reply e2Fail(String msg) {
            JsonObject o = new JsonObject();
            o.addProperty("Code", 0);
            o.addProperty("Success", false);
            o.addProperty("Message", msg);
            o.add("Data", JsonNull.INSTANCE);
            return json(o);
        }

        /** E3 ASP.NET WebMethod: {"d":"<json text>"}; d holds the given element as text. */
        static Reply d(JsonElement inner) {
            JsonObject o = new JsonObject();
            o.addProperty("d", GSON.toJson(inner));
            return json(o);
        }

        /** E3 with {IsSuccess:true, Message:"", ResultData, ArrayValue}. */
        static Reply ok(Object resultData) {
            return d(entity(true, "", resultData, null));
        }

        static Reply okArray(Object arrayValue) {
            return d(entity(true, "", null, arrayValue));
        }

        static Reply ok(Object resultData, Object arrayValue) {
            return d(entity(true, "", resultData, arrayValue));
        }

        static Reply fail(String msg) {
            return d(entity(false, msg, null, null));
        }

        static JsonObject entity(boolean success, String msg, Object resultData, Object arrayValue) {
            JsonObject o = new JsonObject();
            o.addProperty("IsSuccess", success);
            o.addProperty("Message", msg);
            o.add("ResultData", tree(resultData));
            o.add("ArrayValue", arrayValue == null ? new com.google.gson.JsonArray() : tree(arrayValue));
            return o;
        }

        /** E4 {success,msg,data} of service-api. */
        static Reply e4(Object data) {
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("msg", "");
            o.add("data", tree(data));
            return json(o);
        }

        static Reply e4Fail(String msg) {
            JsonObject o = new JsonObject();
            o.addProperty("success", false);
            o.addProperty("msg", msg);
            o.add("data", JsonNull.INSTANCE);
            return json(o);
        }

        Reply cookie(String name, String value, long maxAgeSeconds) {
            cookies.add(name + "=" + value + "; Max-Age=" + maxAgeSeconds + "; Path=/");
            return this;
        }
    }
}

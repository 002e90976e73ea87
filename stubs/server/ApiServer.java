// Stand-in for the app's HTTP servers (api, upgrade and pay hosts, the EPG host, the home config host
// and the live-proxy gateway): one loopback server on the JDK's com.sun.net.httpserver, answering
// every path the app calls with data from stubs/server/data and from what clients sent before.
// Start it with ApiServer.start() (returns the base URL) or run main; the app reaches it through
// the JVM system property "iptv.server".
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;

/**
 * Runs a loopback HTTP server that dispatches each request to handlers registered through route(),
 * trying routes in the order they were added so the first match wins. A route matches when the
 * method and segment count agree and every literal segment is equal; {name} segments bind the raw
 * segment into params, which handlers decode with decodeSegment. serve parses the query and the
 * JSON body, calls the handler, and sends a Raw result as it is. Any other result is wrapped in a
 * {code, msg, message, data} envelope, where a thrown Failure supplies its code and message,
 * another exception gives 500, and a request with no matching route gets a plain 404. start()
 * creates the server first, then loads data with the base URL, and only then registers the routes,
 * because Accounts.register reads data.misc.
 */
public class ApiServer {

    /** The system property that points the app at this server. */
    public static final String PROPERTY = "iptv.server";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A route's work: returns the envelope's data, a Raw reply, or throws Failure. */
    interface Handler {
        Object handle(Request req) throws Exception;
    }

    /** A refused request: the envelope carries the code and the message. */
    static class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply sent as it is, without the envelope. */
    static class Raw {
        final int status;
        final String contentType;
        final byte[] body;
        final String location;

        Raw(int status, String contentType, byte[] body, String location) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
            this.location = location;
        }

        static Raw json(Object value) {
            return new Raw(200, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8), null);
        }

        static Raw redirect(String location) {
            return new Raw(302, "text/plain", new byte[0], location);
        }
    }

    static class Request {
        String method;
        String path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] rawBody = new byte[0];
        HttpExchange exchange;

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String query(String name) {
            return query.get(name);
        }

        int queryInt(String name, int fallback) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (Exception e) {
                return fallback;
            }
        }

        String param(String name) {
            return params.get(name);
        }

        /** A body field as text; numbers and booleans come back as their text, absent as "". */
        String str(String name) {
            JsonElement e = body.get(name);
            if (e == null || e.isJsonNull()) {
                return "";
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        long num(String name, long fallback) {
            try {
                return Long.parseLong(str(name).trim());
            } catch (Exception e) {
                try {
                    return (long) Double.parseDouble(str(name).trim());
                } catch (Exception e2) {
                    return fallback;
                }
            }
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.substring(1).split("/");
            this.handler = handler;
        }

        boolean matches(Request req, String[] segs) {
            if (!method.equals(req.method) || segs.length != parts.length) {
                return false;
            }
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    found.put(parts[i].substring(1, parts[i].length() - 1), segs[i]);
                } else if (!parts[i].equals(segs[i])) {
                    return false;
                }
            }
            req.params.putAll(found);
            return true;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private String baseUrl;
    final DataStore data;
    final Accounts accounts;
    Catalog catalog;

    ApiServer() throws IOException {
        data = new DataStore();
        accounts = new Accounts(this);
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Starts a server on a free loopback port. */
    public static ApiServer start() throws IOException {
        return start(0);
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.baseUrl = "http://127.0.0.1:" + server.http.getAddress().getPort();
        server.data.load(server.baseUrl);
        Catalog.register(server);
        server.accounts.register();
        UserData.register(server);
        Shop.register(server);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        server.http.start();
        return server;
    }

    /** Starts the server and sets the system property, so an app in this JVM uses it. */
    public static String startForApp() throws IOException {
        String url = start().getBaseUrl();
        System.setProperty(PROPERTY, url);
        return url;
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("port " + server.getPort());
        System.out.println(PROPERTY + "=" + server.getBaseUrl());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        Object result;
        int code = 0;
        String msg = "success";
        try {
            Request req = parse(ex);
            String[] segs = req.path.length() <= 1 ? new String[]{""} : req.path.substring(1).split("/");
            Route hit = null;
            for (Route r : routes) {
                if (r.matches(req, segs)) {
                    hit = r;
                    break;
                }
            }
            if (hit == null) {
                reply(ex, new Raw(404, "text/plain", ("no route " + req.method + " " + req.path).getBytes(StandardCharsets.UTF_8), null));
                return;
            }
            result = hit.handler.handle(req);
        } catch (Failure f) {
            code = f.code;
            msg = f.getMessage();
            result = null;
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            msg = "服务器错误";
            result = null;
        }
        if (result instanceof Raw) {
            reply(ex, (Raw) result);
            return;
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.addProperty("message", msg);
        envelope.add("data", result == null ? JsonNull.INSTANCE : GSON.toJsonTree(result));
        reply(ex, Raw.json(envelope));
    }

    private static Request parse(HttpExchange ex) throws IOException {
        Request req = new Request();
        req.exchange = ex;
        req.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        // The raw path keeps "%40" and "%2F" inside a segment; each segment is decoded after the split.
        req.path = ex.getRequestURI().getRawPath().trim();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                req.query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            req.rawBody = out.toByteArray();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (req.rawBody.length > 0 && (type == null || !type.startsWith("multipart"))) {
            try {
                JsonElement parsed = JsonParser.parseString(new String(req.rawBody, StandardCharsets.UTF_8));
                if (parsed.isJsonObject()) {
                    req.body = parsed.getAsJsonObject();
                }
            } catch (Exception ignored) {
                // not JSON: the handler reads rawBody
            }
        }
        return req;
    }

    static String decodeSegment(String seg) {
        return seg == null ? "" : URLDecoder.decode(seg.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, Raw raw) throws IOException {
        SimpleDateFormat fmt = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        fmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The app's ServerTimeInterceptor reads the server clock from Date.
        ex.getResponseHeaders().set("Date", fmt.format(new Date()));
        ex.getResponseHeaders().set("Content-Type", raw.contentType);
        if (raw.location != null) {
            ex.getResponseHeaders().set("Location", raw.location);
        }
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(raw.status, head || raw.body.length == 0 ? -1 : raw.body.length);
        if (!head && raw.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(raw.body);
            }
        }
        ex.close();
    }
}

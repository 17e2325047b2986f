package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

/** What the three stand-in servers share: one local HttpServer each, request and reply helpers. */
abstract class Http {

    final HttpServer server;
    /** Each request as "METHOD path?query", for tests that check what the app sent. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());

    /** Answers one request; path is the raw path. */
    abstract void handle(HttpExchange exchange, String path) throws Exception;

    /** Subclasses call server.start() once their data is loaded. */
    Http() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            try {
                handle(exchange, exchange.getRequestURI().getRawPath());
            } catch (Exception e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    /** The address the client used, e.g. "http://127.0.0.1:4711/". */
    static String base(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
    }

    static Map<String, String> query(HttpExchange exchange) {
        return form(exchange.getRequestURI().getRawQuery());
    }

    static Map<String, String> form(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            map.put(decode(key), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return map;
    }

    static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static String body(HttpExchange exchange) throws IOException {
        return new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
    }

    /** A form or a JSON object, as the client sent it. */
    static JSONObject bodyObject(HttpExchange exchange) throws Exception {
        String body = body(exchange).trim();
        return body.startsWith("{") ? new JSONObject(body) : new JSONObject(form(body));
    }

    static void json(HttpExchange exchange, int code, Object json) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        // A length of -1 tells HttpServer that no body follows, which is used both for HEAD
        // requests and for empty bodies.
        exchange.sendResponseHeaders(code, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) exchange.getResponseBody().write(body);
    }

    static byte[] resource(String name) throws IOException {
        try (InputStream in = Http.class.getResourceAsStream("/standin/" + name)) {
            if (in == null) throw new IOException("no data file " + name);
            return read(in);
        }
    }

    static JSONObject data(String name) throws Exception {
        return new JSONObject(new String(resource(name), StandardCharsets.UTF_8));
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static String iso(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}

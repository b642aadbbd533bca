// The replacement for the app's backend HTTP API, not the real one: an in-process server on a free
// loopback port (JDK com.sun.net.httpserver), reached through the JVM's http.proxyHost/http.proxyPort,
// answering the app's fixed URLs by path. State lives in memory (Api), seeded from /seed.json.
package backend;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class Server {
    // Kept in the system properties, so that a second class loader (another Robolectric sandbox)
    // finds the running server, and reset/table reach its state through JDK types only.
    private static final String PORT = "backend.port", RESET = "backend.reset", TABLE = "backend.table";
    private static volatile Api api;

    private Server() {
    }

    /** Starts the server once per JVM and points the plain-HTTP proxy setting at it; returns its port. */
    public static synchronized int start() {
        Map<Object, Object> props = System.getProperties();
        if (props.get(PORT) == null) {
            try {
                api = new Api();
                HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                http.createContext("/", Server::serve);
                // Started from a daemon thread, so that its dispatcher thread is a daemon and never
                // keeps the JVM alive.
                Thread starter = new Thread(http::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                props.put(PORT, String.valueOf(http.getAddress().getPort()));
                props.put(RESET, (Runnable) () -> api = new Api());
                props.put(TABLE, (Function<String, List<Map<String, Object>>>) name -> api.table(name));
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("backend server did not start", e);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", (String) props.get(PORT));
        return Integer.parseInt((String) props.get(PORT));
    }

    /** Drops all state and seeds it again from /seed.json. */
    public static void reset() {
        start();
        ((Runnable) System.getProperties().get(RESET)).run();
    }

    /** The live rows of one state table (users, teams, tasks, tracks, alarms, jobs, replies, messages,
     *  board, talks, drones, flights, locations, devices, readings, legend...), for tests to read. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> table(String name) {
        start();
        return ((Function<String, List<Map<String, Object>>>) System.getProperties().get(TABLE)).apply(name);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            Api.Params p = new Api.Params();
            form(p, uri.getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") || text.startsWith("{")) {
                if (!text.isEmpty()) JSON.parseObject(text).forEach((k, v) -> p.put(k, String.valueOf(v)));
            } else {
                form(p, text);
            }
            Object reply = api.handle(uri.getPath() == null ? "/" : uri.getPath(), p);
            byte[] out;
            String mime;
            int status = 200;
            if (reply instanceof Api.Page) {
                out = ((Api.Page) reply).bytes;
                mime = ((Api.Page) reply).mime;
            } else {
                if (reply == null) {
                    status = 404;
                    reply = Api.fail("接口不存在");
                }
                out = JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
                mime = "application/json;charset=utf-8";
            }
            exchange.getResponseHeaders().set("Content-Type", mime);
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream o = exchange.getResponseBody()) {
                o.write(out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /** Adds the pairs of a query string or an application/x-www-form-urlencoded body (UTF-8). */
    private static void form(Map<String, String> p, String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}

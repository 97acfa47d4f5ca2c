// Stand-in for the app's servers (the sign-in and authenticator server, the companion worker and
// the game's local map server), which are not here and are not rebuilt. One plain program on this
// machine only: it answers what the app sends from what it was sent and what it stored.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StandInServer {
    /** Answers one request; the body and the query/form fields are already read. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** What a handler sees of a request. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> headers = new LinkedHashMap<>();
        /** Query and url-encoded form fields together. */
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final String body;

        Call(HttpExchange exchange, String body) {
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.body = body;
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            parse(exchange.getRequestURI().getRawQuery());
            String type = headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) parse(body);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        private void parse(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply json(int status, String json) {
            return new Reply(status, "application/json", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public final Accounts accounts = new Accounts();
    /** The game's map server, on its own address (settings "game.map.host" and "game.map.port"). */
    public GameMapServer game;
    /** Handlers by path. */
    private final Map<String, Handler> paths = new ConcurrentHashMap<>();
    /** The companion worker's /call/ handlers by "classname.method". */
    private final Map<String, Handler> workerCalls = new ConcurrentHashMap<>();
    private final HttpServer http;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        path("/call/", call -> {
            Handler handler = workerCalls.get(call.fields.get("classname") + "." + call.fields.get("method"));
            return handler == null ? Reply.text(404, "unknown call") : handler.handle(call);
        });
        TacticalMapPaths.register(this);
        LoginPaths.register(this, AuthPaths.register(this));
        ClanCalls.register(this);
        PushPaths.register(this);
    }

    /**
     * Starts the server on 127.0.0.1 (port 0 takes a free one) with every area's paths, and the
     * game's map server beside it.
     */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        server.game = GameMapServer.start(System.getProperty("game.map.host", "127.0.0.1"),
                Integer.getInteger("game.map.port", GameMapServer.GAME_PORT));
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app takes through the "companion.server" setting. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        game.stop();
    }

    public void path(String path, Handler handler) {
        paths.put(path, handler);
    }

    public void workerCall(String classname, String method, Handler handler) {
        workerCalls.put(classname + "." + method, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            Call call = new Call(exchange, bytes.toString(StandardCharsets.UTF_8));
            Handler handler = paths.get(call.path);
            reply = handler == null ? Reply.text(404, "no such path") : handler.handle(call);
        } catch (Exception e) {
            reply = Reply.text(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Runs the server until stopped: port from the first argument, else 8731. */
    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8731);
        System.err.println("stand-in server on " + server.url() + ", game map server on "
                + server.game.host() + ":" + server.game.port());
    }
}

package com.evvofen.WarThunderCompanion;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import server.StandInServer;

/**
 * Plays what surrounds the app for the launcher and the tests: the stand-in server and the device's
 * settings, set before the app starts (the test classes load the app lazily), and Dart, which sends calls to native code
 * and records (and answers with null) every call native code makes to Dart, as
 * "dart channel method json".
 */
public class Host implements DartExecutor.DartSide {
    public static final String PREFIX = "com.project.wtassistant_2/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    /** Dart's answers to native calls by "channel method" (short channel name); null for the rest. */
    public final Map<String, Object> answers = new java.util.concurrent.ConcurrentHashMap<>();
    private final Consumer<String> printer;
    /** Dart answers the native handshake with its own onReady, as the Flutter side does. */
    public boolean answerHandshake = true;

    private static StandInServer server;

    public Host(Consumer<String> printer) {
        this.printer = printer;
        server();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1e0c2a9b7d4e63");
        // A device starts the app once per process, a test run once per test: each start gets a
        // new request queue, as its worker threads can start only once.
        AsyncWorkerRequestQueue.Companion.set_instance(null);
        DartExecutor.setDartSide(this);
    }

    @Override
    public void onNativeCall(String channel, String method, Object arguments, MethodChannel.Result result) {
        String line = "dart " + shortName(channel) + " " + method + " " + GSON.toJson(arguments);
        received.add(line);
        if (printer != null) printer.accept(line);
        result.success(answers.get(shortName(channel) + " " + method));
        if (answerHandshake && channel.equals(PREFIX + "handshake") && method.equals("onReady")) {
            engine().getDartExecutor().callNative(channel, method, null, null);
        }
    }

    /** Dart calls native and waits for the reply: "reply json", "error code message" or "notImplemented". */
    public String call(String channel, String method, String json) {
        String[] outcome = new String[1];
        String full = channel.contains("/") && !channel.startsWith("handshake") ? channel : PREFIX + channel;
        if (channel.startsWith("qr_capture/")) full = "plugins/" + channel;
        engine().getDartExecutor().callNative(full, method, json == null ? null : toValue(JsonParser.parseString(json)),
                new MethodChannel.Result() {
                    @Override public void success(Object result) { outcome[0] = "reply " + GSON.toJson(result); }
                    @Override public void error(String code, String message, Object details) { outcome[0] = "error " + code + " " + message; }
                    @Override public void notImplemented() { outcome[0] = "notImplemented"; }
                });
        for (long end = System.currentTimeMillis() + 15000; outcome[0] == null && System.currentTimeMillis() < end; ) {
            idle(20);
        }
        return outcome[0] == null ? "noReply" : outcome[0];
    }

    /**
     * Signs a user in on the stand-in server and hands them to the app as Dart's onLogin does after
     * its sign-in; the token is issued for tokenKey, or for the user's own key when it is null.
     */
    public server.Accounts.Account signIn(String login, java.security.KeyPair tokenKey) {
        server.Accounts.Account account = server().accounts.signIn(login, "secret");
        java.security.KeyPair pair = com.evvofen.WarThunderCompanion.utils.RSAKeyCrypto.Companion.generateKeySync();
        String publicKey = com.evvofen.WarThunderCompanion.utils.RSAKeyCrypto.Companion.getPubPureString(pair);
        com.google.gson.JsonObject user = new com.google.gson.JsonObject();
        user.addProperty("name", account.nick);
        user.addProperty("token", server().accounts.issueToken(account, tokenKey == null ? publicKey
                : com.evvofen.WarThunderCompanion.utils.RSAKeyCrypto.Companion.getPubPureString(tokenKey)));
        user.addProperty("userId", account.userId);
        user.addProperty("deviceId", "5f1e0c2a9b7d4e63");
        user.addProperty("login", login);
        user.addProperty("publicKey", publicKey);
        user.addProperty("privateKey", com.evvofen.WarThunderCompanion.utils.RSAKeyCrypto.Companion.getPriv(pair));
        com.google.gson.JsonObject args = new com.google.gson.JsonObject();
        args.addProperty("user", user.toString());
        org.junit.Assert.assertEquals("reply null", call("login", "onLogin", args.toString()));
        return account;
    }

    /** The stand-in server, started once per run on a free port; the app's "companion.server" points at it. */
    public static synchronized StandInServer server() {
        if (server == null) {
            // The game's map server listens on the game's own port; each start takes a loopback
            // address of its own for it, so runs side by side (and the sandboxes of one run) don't meet.
            java.util.Random random = new java.util.Random();
            System.setProperty("game.map.host", "127." + (1 + random.nextInt(254)) + "."
                    + random.nextInt(256) + "." + (1 + random.nextInt(254)));
            try {
                server = StandInServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Set each time: test classes run in other Robolectric sandboxes have their own Host and server.
        System.setProperty("companion.server", server.url());
        return server;
    }

    /** GETs a path of the stand-in server (its hook paths included): "status body". */
    public static String get(String path) {
        try {
            java.net.HttpURLConnection con = (java.net.HttpURLConnection) new java.net.URL(server().url() + path.replaceFirst("^/", "")).openConnection();
            java.io.InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
            return con.getResponseCode() + " " + new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static FlutterEngine engine() {
        return FlutterEngineCache.getInstance().get(CompanionApp.FLUTTER_ENGINE_KEY);
    }

    /**
     * Lets the main looper and background work run for about ms milliseconds; the looper's clock
     * moves on with real time, so delayed messages (timers, countdowns) come due as on a device.
     */
    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        long last = System.currentTimeMillis();
        do {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last));
            last = now;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String shortName(String channel) {
        return channel.replaceFirst("^" + PREFIX, "").replaceFirst("^plugins/", "");
    }

    /** JSON as Flutter's standard codec hands it over: maps, lists, strings, booleans, Integer or Long, Double. */
    public static Object toValue(JsonElement element) {
        if (element.isJsonNull()) return null;
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            element.getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), toValue(e.getValue())));
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            element.getAsJsonArray().forEach(e -> list.add(toValue(e)));
            return list;
        }
        if (element.getAsJsonPrimitive().isBoolean()) return element.getAsBoolean();
        if (element.getAsJsonPrimitive().isString()) return element.getAsString();
        double d = element.getAsDouble();
        if (d != Math.rint(d) || element.getAsString().contains(".")) return d;
        long l = element.getAsLong();
        return l == (int) l ? (Object) (int) l : (Object) l;
    }
}

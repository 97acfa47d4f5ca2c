// Stand-in for the authenticator paths of the sign-in server (part of the stand-in server, see
// StandInServer): binding a device to an account with a seed, the device's status with its pending
// approve requests, approving a request with the device's current code. It keeps the devices, their
// seeds and the requests, and checks every code against the seed by RFC 6238 (HMAC-SHA1, 30 s
// steps, 6 digits), as the app's authentication/totp/KeyGenerator computes it.
//
// The stand-in's own test hooks (no part of the real server) create an approve request for a login,
// as a sign-in on a site or in the game would, and tell what became of one:
//   POST /stand-in/auth/createRequest  login=<login>[&type=browser|game][&action=entrance|device_unbind]
//        [&location=..][&device=..][&seconds=60]  -> {"status":"OK","requestId":"r1",...,"meta":"<push meta>"}
//   POST /stand-in/auth/request        requestId=<id>  -> {"status":"OK","requestId":"r1","state":"pending|approved|expired"}
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AuthPaths {
    /** A device as the server knows it: bound to an account once it sent a right code. */
    static final class Device {
        final String deviceId;
        final String userId;
        final String seed;
        volatile boolean bound;

        Device(String deviceId, String userId, String seed) {
            this.deviceId = deviceId;
            this.userId = userId;
            this.seed = seed;
        }
    }

    /** A sign-in waiting for the bound device's approval. */
    static final class Request {
        String requestId;
        String type;
        String action;
        long time;
        String location;
        String device;
        int user_id;
        transient String state = "pending";
    }

    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    private static final Gson GSON = new Gson();

    private final Accounts accounts;
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, Request> requests = new LinkedHashMap<>();
    private final AtomicInteger nextRequest = new AtomicInteger(1);
    private final SecureRandom random = new SecureRandom();

    private AuthPaths(Accounts accounts) {
        this.accounts = accounts;
    }

    static AuthPaths register(StandInServer s) {
        AuthPaths auth = new AuthPaths(s.accounts);
        s.path("/api/auth/bindDevice", auth::bindDevice);
        s.path("/api/auth/status", auth::status);
        s.path("/api/auth/approveRequest", auth::approveRequest);
        s.path("/stand-in/auth/createRequest", auth::createRequest);
        s.path("/stand-in/auth/request", auth::request);
        return auth;
    }

    /** Whether the code is the current one of an authenticator bound to this user (a sign-in's second step). */
    synchronized boolean boundCodeFits(String userId, String code) {
        for (Device device : devices.values()) {
            if (device.bound && device.userId.equals(userId) && codeFits(device.seed, code)) return true;
        }
        return false;
    }

    /** BindInfo gives a new seed for the device; BindInfoWithCode binds it when the code fits that seed. */
    private synchronized StandInServer.Reply bindDevice(StandInServer.Call call) {
        Accounts.Account account = accounts.byToken(call.header("Authorization"));
        if (account == null) return error("No auth data");
        String data = call.fields.get("data");
        if (data == null || !accounts.checkSign(account, data, call.header("Request-sign"))) return error("BAD_SIGN");
        JsonObject info = JsonParser.parseString(data).getAsJsonObject();
        String deviceId = text(info, "deviceId");
        if (!account.userId.equals(call.fields.get("userId")) || !account.userId.equals(text(info, "userId"))
                || deviceId == null || !deviceId.equals(call.fields.get("factor"))) {
            return error("WRONG_PARAMS");
        }
        if (account.banned) return error("DENIED_DUE_TO_PENALTY");
        if (!info.has("code")) {
            Device device = new Device(deviceId, account.userId, newSeed());
            devices.put(deviceId, device);
            JsonObject reply = ok();
            reply.addProperty("code", device.seed);
            return StandInServer.Reply.json(200, reply.toString());
        }
        Device device = devices.get(deviceId);
        if (device == null || !device.userId.equals(account.userId)) return error("NO_BIND_STARTED");
        if (!codeFits(device.seed, text(info, "code"))) return error("WRONG_CODE");
        device.bound = true;
        return StandInServer.Reply.json(200, ok().toString());
    }

    /** The device's state and, when bound, its account's pending requests. */
    private synchronized StandInServer.Reply status(StandInServer.Call call) {
        Device device = devices.get(call.fields.get("deviceId"));
        JsonObject reply = ok();
        reply.addProperty("expire", 0);
        List<Request> pending = new ArrayList<>();
        if (device == null || !device.bound) {
            reply.addProperty("state", "not bind");
        } else if (accounts.byUserId(device.userId).banned) {
            reply.addProperty("state", "banned");
        } else {
            reply.addProperty("state", "bind");
            for (Request request : requests.values()) {
                if (String.valueOf(request.user_id).equals(device.userId) && isPending(request)) pending.add(request);
            }
        }
        reply.add("requests", GSON.toJsonTree(pending));
        return StandInServer.Reply.json(200, reply.toString());
    }

    /** Approves a pending request of the bound device's account when the code fits the device's seed. */
    private synchronized StandInServer.Reply approveRequest(StandInServer.Call call) {
        String data = call.fields.get("data");
        if (data == null) return error("WRONG_PARAMS");
        JsonObject info = JsonParser.parseString(data).getAsJsonObject();
        Device device = devices.get(text(info, "deviceId"));
        if (device == null || !device.bound || !device.userId.equals(text(info, "userId"))) return error("DEVICE_NOT_BOUND");
        Request request = requests.get(text(info, "requestId"));
        if (request == null || !String.valueOf(request.user_id).equals(device.userId) || !isPending(request)) {
            return error("NO_SUCH_REQUEST");
        }
        if (!codeFits(device.seed, text(info, "code"))) return error("WRONG_CODE");
        request.state = "approved";
        return StandInServer.Reply.json(200, ok().toString());
    }

    /** Test hook: a sign-in of this login that waits for its device's approval. */
    private synchronized StandInServer.Reply createRequest(StandInServer.Call call) {
        Accounts.Account account = accounts.byLogin(call.fields.get("login"));
        if (account == null) return error("NO_SUCH_LOGIN");
        Request request = new Request();
        request.requestId = "r" + nextRequest.getAndIncrement();
        request.type = call.fields.getOrDefault("type", "browser");
        request.action = call.fields.getOrDefault("action", "entrance");
        request.location = call.fields.getOrDefault("location", "Berlin, DE");
        request.device = call.fields.getOrDefault("device", "Firefox on Linux");
        request.user_id = Integer.parseInt(account.userId);
        request.time = System.currentTimeMillis() / 1000 + Long.parseLong(call.fields.getOrDefault("seconds", "60"));
        requests.put(request.requestId, request);
        JsonObject meta = new JsonObject();
        meta.addProperty("action", request.action);
        meta.addProperty("location", request.location);
        meta.addProperty("device", request.device);
        meta.addProperty("user_id", request.user_id);
        meta.addProperty("appType", request.type);
        meta.addProperty("requestId", request.requestId);
        JsonObject reply = GSON.toJsonTree(request).getAsJsonObject();
        reply.addProperty("status", "OK");
        reply.addProperty("meta", meta.toString());
        return StandInServer.Reply.json(200, reply.toString());
    }

    /** Test hook: what became of a request. */
    private synchronized StandInServer.Reply request(StandInServer.Call call) {
        Request request = requests.get(call.fields.get("requestId"));
        if (request == null) return error("NO_SUCH_REQUEST");
        JsonObject reply = ok();
        reply.addProperty("requestId", request.requestId);
        reply.addProperty("state", isPending(request) || !"pending".equals(request.state) ? request.state : "expired");
        return StandInServer.Reply.json(200, reply.toString());
    }

    private static boolean isPending(Request request) {
        return "pending".equals(request.state) && request.time > System.currentTimeMillis() / 1000;
    }

    /** The code of this 30 s step or of the one before (a code typed or sent as the step ends). */
    static boolean codeFits(String seed, String code) {
        long step = System.currentTimeMillis() / 1000 / 30;
        return code != null && (code.equals(totp(seed, step)) || code.equals(totp(seed, step - 1)));
    }

    /** RFC 6238 with HMAC-SHA1 and 6 digits for the given 30 s step of a Base32 seed. */
    static String totp(String seed, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(base32(seed), "RAW"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int offset = h[h.length - 1] & 0xf;
            int value = ((h[offset] & 0x7f) << 24) | ((h[offset + 1] & 0xff) << 16)
                    | ((h[offset + 2] & 0xff) << 8) | (h[offset + 3] & 0xff);
            return String.format("%06d", value % 1000000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] base32(String text) {
        ByteBuffer out = ByteBuffer.allocate(text.length() * 5 / 8);
        int buffer = 0;
        int bits = 0;
        for (char c : text.toUpperCase().toCharArray()) {
            buffer = (buffer << 5) | ALPHABET.indexOf(c);
            bits += 5;
            if (bits >= 8) {
                out.put((byte) (buffer >> (bits - 8)));
                bits -= 8;
            }
        }
        return out.array();
    }

    /** 20 random bytes as unpadded Base32 (32 characters). */
    private String newSeed() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder seed = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (byte b : bytes) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                seed.append(ALPHABET.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        return seed.toString();
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }

    /** The proxy API's status replies, also PushPaths' ones. */
    static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "OK");
        reply.addProperty("error", "");
        reply.addProperty("message", "");
        return reply;
    }

    static StandInServer.Reply error(String error) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "ERROR");
        reply.addProperty("error", error);
        reply.addProperty("message", error);
        return StandInServer.Reply.json(200, reply.toString());
    }
}

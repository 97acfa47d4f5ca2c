// Stand-in for the sign-in server's login paths and the companion worker's private profile call
// (part of the stand-in server, see StandInServer): /login.php with its second step, the two-step
// long poll, and eaw_ProfileBin.jzx_getProfileBin. The hook path /standin/account lets a test or a
// person set what the real servers would decide elsewhere.
package server;

import com.evvofen.WarThunderCompanion.proto.ClanProto;
import com.evvofen.WarThunderCompanion.proto.ErrorProto;
import com.evvofen.WarThunderCompanion.proto.ProfileProto;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class LoginPaths {
    /** A sign-in waiting for its second step; approving it gives it a one-time code. */
    private static final class Pending {
        final String login;
        final String userId;
        volatile String approvedCode;

        Pending(String login, String userId) {
            this.login = login;
            this.userId = userId;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private final StandInServer server;
    private final Accounts accounts;
    /** The devices bound as authenticators, whose codes pass the second step too. */
    private final AuthPaths auth;
    /** The authenticator seed of each login that requires a second step. */
    private final Map<String, String> seeds = new ConcurrentHashMap<>();
    /** Sign-ins waiting for a second step, by request id. */
    private final Map<String, Pending> pending = new ConcurrentHashMap<>();
    /** Logins whose user approved the sign-in on another device; the next poll takes the approval. */
    private final Set<String> approved = ConcurrentHashMap.newKeySet();
    private volatile boolean maintenance;
    /** How long the two-step poll holds before it answers that the time is up. */
    private volatile long pollHoldMs = 55_000;

    private LoginPaths(StandInServer server, AuthPaths auth) {
        this.server = server;
        this.accounts = server.accounts;
        this.auth = auth;
    }

    static void register(StandInServer s, AuthPaths auth) {
        LoginPaths paths = new LoginPaths(s, auth);
        s.path("/login.php", paths::login);
        s.path("/proxy/api/auth/requestTwoStep", paths::pollTwoStep);
        s.workerCall("eaw_ProfileBin", "jzx_getProfileBin", paths::profile);
        s.path("/standin/account", paths::account);
    }

    /** The 6-digit code of an authenticator holding this seed at this time (30-second steps). */
    public static String totp(String seed, long timeMs) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(seed.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(timeMs / 30_000).array());
            int offset = hash[hash.length - 1] & 0xf;
            int value = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return String.format("%06d", value % 1_000_000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private StandInServer.Reply login(StandInServer.Call call) {
        Accounts.Account account = accounts.signIn(call.fields.getOrDefault("login", ""), call.fields.getOrDefault("password", ""));
        JsonObject answer = new JsonObject();
        if (account == null) {
            answer.addProperty("status", "LOGINERROR");
            answer.addProperty("error", "Wrong login or password");
            return StandInServer.Reply.json(200, answer.toString());
        }
        String seed = seeds.get(account.login.toLowerCase());
        String code = call.fields.get("2step");
        if (seed != null && (code == null || code.isEmpty())) {
            String requestId = UUID.randomUUID().toString();
            pending.put(requestId, new Pending(account.login, account.userId));
            answer.addProperty("status", "2STEP");
            answer.addProperty("requestId", requestId);
            answer.addProperty("userId", account.userId);
            answer.addProperty("error", "Second step required");
            return StandInServer.Reply.json(200, answer.toString());
        }
        if (seed != null && !acceptCode(account, seed, code)) {
            answer.addProperty("status", "2STEPERROR");
            answer.addProperty("error", "Wrong code");
            return StandInServer.Reply.json(200, answer.toString());
        }
        answer.addProperty("status", "OK");
        answer.addProperty("jwt", accounts.issueToken(account, call.fields.get("jwt_public_key")));
        answer.addProperty("user_id", account.userId);
        answer.addProperty("nick", account.nick);
        answer.addProperty("identity_sid", UUID.randomUUID().toString());
        return StandInServer.Reply.json(200, answer.toString());
    }

    /**
     * The code of this or a neighbouring step of the account's own seed or of an authenticator bound
     * to it, or a code approved for a pending sign-in.
     */
    private boolean acceptCode(Accounts.Account account, String seed, String code) {
        if (auth.boundCodeFits(account.userId, code)) return true;
        long now = System.currentTimeMillis();
        for (long step = -1; step <= 1; step++) {
            if (totp(seed, now + step * 30_000).equals(code)) return true;
        }
        return pending.values().removeIf(p -> p.login.equals(account.login) && code.equals(p.approvedCode));
    }

    private StandInServer.Reply pollTwoStep(StandInServer.Call call) throws InterruptedException {
        Pending request = pending.get(call.fields.getOrDefault("requestId", ""));
        if (request == null || !request.userId.equals(call.fields.get("userId"))) {
            return StandInServer.Reply.json(404, "{\"status\":\"ERROR\",\"error\":\"No such request\"}");
        }
        for (long end = System.currentTimeMillis() + pollHoldMs; request.approvedCode == null && System.currentTimeMillis() < end; ) {
            if (approved.remove(request.login)) request.approvedCode = String.format("%06d", RANDOM.nextInt(1_000_000));
            else Thread.sleep(50);
        }
        if (request.approvedCode == null) {
            return StandInServer.Reply.json(408, "{\"status\":\"ERROR\",\"error\":\"Request timeout\"}");
        }
        return StandInServer.Reply.json(200, "{\"status\":\"OK\",\"message\":\"" + request.approvedCode + "\"}");
    }

    private StandInServer.Reply profile(StandInServer.Call call) {
        Accounts.Account account = accounts.byToken(call.header("token"));
        if (account == null) return error(401, "AUTH_RESPONSE_STATUS_IS_LOGINERROR");
        if (maintenance) return error(503, "UNDER_MAINTENANCE");
        if (account.banned) return error(403, "DENIED_DUE_TO_PENALTY");
        ProfileProto.ProfileV5.Builder profile = ProfileProto.ProfileV5.newBuilder()
                .setBaseInfo(ProfileProto.BaseInfo.newBuilder().setUserid(account.userId))
                .setPrivateInfo(ProfileProto.PrivateInfoV5.newBuilder()
                        .setChardToken(Integer.toHexString(account.publicKey.hashCode()))
                        .setIrcUrl("irc://" + call.header("host") + "/" + account.nick));
        ClanProto.Clan clan = ClanCalls.of(server).clanOf(Integer.parseInt(account.userId));
        if (clan != null) profile.setClan(clan);
        return new StandInServer.Reply(200, "application/octet-stream", profile.build().toByteArray());
    }

    private static StandInServer.Reply error(int status, String reason) {
        return new StandInServer.Reply(status, "application/octet-stream",
                ErrorProto.Error.newBuilder().setStatus(status).setReason(reason).build().toByteArray());
    }

    /**
     * The hook: /standin/account?login=L with any of twoStep=on|off (the account requires a second
     * step; the answer holds the seed and the authenticator's current code), banned=on|off,
     * expire=N (its tokens so far, and those issued in the next N ms, are refused), approve=1 (the
     * user approves its sign-in on another device), and the server-wide maintenance=on|off and
     * pollHoldMs=N. With password=P an account not made yet is made, as a first sign-in would.
     */
    private StandInServer.Reply account(StandInServer.Call call) {
        Map<String, String> f = call.fields;
        if (f.containsKey("maintenance")) maintenance = f.get("maintenance").equals("on");
        if (f.containsKey("pollHoldMs")) pollHoldMs = Long.parseLong(f.get("pollHoldMs"));
        JsonObject answer = new JsonObject();
        answer.addProperty("maintenance", maintenance);
        if (f.containsKey("password")) accounts.signIn(f.get("login"), f.get("password"));
        Accounts.Account account = accounts.byLogin(f.get("login"));
        if (account == null) return StandInServer.Reply.json(f.containsKey("login") ? 404 : 200, answer.toString());
        String login = account.login.toLowerCase();
        if ("on".equals(f.get("twoStep"))) seeds.putIfAbsent(login, Long.toHexString(RANDOM.nextLong()));
        if ("off".equals(f.get("twoStep"))) seeds.remove(login);
        if (f.containsKey("banned")) account.banned = f.get("banned").equals("on");
        if (f.containsKey("expire")) account.tokensValidFrom = System.currentTimeMillis() + Long.parseLong(f.get("expire"));
        if (f.containsKey("approve")) approved.add(account.login);
        answer.addProperty("login", account.login);
        answer.addProperty("banned", account.banned);
        if (seeds.containsKey(login)) {
            answer.addProperty("seed", seeds.get(login));
            answer.addProperty("code", totp(seeds.get(login), System.currentTimeMillis()));
        }
        return StandInServer.Reply.json(200, answer.toString());
    }
}

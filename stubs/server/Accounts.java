// Stand-in for the sign-in server's user store (part of the stand-in server, see StandInServer):
// accounts made on first sign-in, the tokens (JWTs) it issues and the signatures it checks.
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Accounts {
    public static final class Account {
        public final String login;
        public final String password;
        public final String userId;
        public final String nick;
        public final String email;
        /** The public key of the user's current sign-in, Base64 of its X.509 form. */
        public volatile String publicKey;
        /** Tokens issued before this time (ms) are expired. */
        public volatile long tokensValidFrom;
        public volatile boolean banned;

        Account(String login, String password, String userId) {
            this.login = login;
            this.password = password;
            this.userId = userId;
            this.nick = login.contains("@") ? login.substring(0, login.indexOf('@')) : login;
            this.email = login.contains("@") ? login : login + "@example.com";
        }
    }

    private final Map<String, Account> byLogin = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(100001);
    private final byte[] secret = Long.toHexString(System.nanoTime()).getBytes(StandardCharsets.UTF_8);

    /** The account for this login and password; made on first use. Null for a wrong password. */
    public Account signIn(String login, String password) {
        Account account = byLogin.computeIfAbsent(login.toLowerCase(),
                l -> new Account(login, password, String.valueOf(nextId.getAndIncrement())));
        return account.password.equals(password) ? account : null;
    }

    public Account byLogin(String login) {
        return login == null ? null : byLogin.get(login.toLowerCase());
    }

    public Account byUserId(String userId) {
        return byLogin.values().stream().filter(a -> a.userId.equals(userId)).findFirst().orElse(null);
    }

    /** A JWT whose payload the app reads (uid, nick, pub_key, exp), signed with this server's key. */
    public String issueToken(Account account, String publicKey) {
        account.publicKey = publicKey;
        JsonObject payload = new JsonObject();
        payload.addProperty("uid", account.userId);
        payload.addProperty("nick", account.nick);
        payload.addProperty("pub_key", publicKey);
        payload.addProperty("iat", System.currentTimeMillis());
        payload.addProperty("exp", System.currentTimeMillis() / 1000 + 3600);
        String unsigned = encode("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + encode(payload.toString());
        return unsigned + "." + mac(unsigned);
    }

    /** Makes every token issued so far for this login expired. */
    public void expireTokens(String login) {
        byLogin(login).tokensValidFrom = System.currentTimeMillis() + 1;
    }

    /** The account of a valid "Bearer <jwt>" (or bare jwt) that is not expired, else null. */
    public Account byToken(String authorization) {
        if (authorization == null) return null;
        String jwt = authorization.startsWith("Bearer ") ? authorization.substring(7) : authorization;
        String[] parts = jwt.split("\\.");
        if (parts.length != 3 || !mac(parts[0] + "." + parts[1]).equals(parts[2])) return null;
        JsonObject payload = com.google.gson.JsonParser.parseString(
                new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        Account account = byUserId(payload.get("uid").getAsString());
        if (account == null || payload.get("iat").getAsLong() < account.tokensValidFrom) return null;
        return account;
    }

    /** Checks a Request-sign header: SHA256withRSA of the body with the account's public key. */
    public boolean checkSign(Account account, String body, String sign) {
        if (account.publicKey == null || sign == null) return false;
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.getMimeDecoder().decode(account.publicKey)));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(key);
            signature.update(body.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getDecoder().decode(sign));
        } catch (Exception e) {
            return false;
        }
    }

    private static String encode(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private String mac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

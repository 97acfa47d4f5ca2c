// Stand-in for the sign-in server's push registration and support-ticket paths (part of the
// stand-in server, see StandInServer). A registration is kept per device, a ticket per account; a
// signed request must carry a valid token and the signature of its exact body.
//
// The stand-in's own test hooks (no part of the real server) tell what it holds:
//   GET /stand-in/push/registration?device_id=<id>  -> the device's last registration, or {}
//   GET /stand-in/push/tickets?login=<login>        -> the account's tickets, as a JSON list
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PushPaths {
    private final Accounts accounts;
    private final Map<String, JsonObject> registrations = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> tickets = new ConcurrentHashMap<>();

    private PushPaths(Accounts accounts) {
        this.accounts = accounts;
    }

    static void register(StandInServer s) {
        PushPaths push = new PushPaths(s.accounts);
        s.path("/proxy/api/user/add", push::addDevice);
        s.path("/proxy/api/user/support/addTicket", push::addTicket);
        s.path("/stand-in/push/registration", call ->
                json(push.registrations.getOrDefault(String.valueOf(call.fields.get("device_id")), new JsonObject())));
        s.path("/stand-in/push/tickets", call -> {
            Accounts.Account account = s.accounts.byLogin(call.fields.get("login"));
            return json(account == null ? new JsonArray() : push.tickets.getOrDefault(account.userId, new JsonArray()));
        });
    }

    /** Keeps the device's registration; one with a user id must be signed by that user. */
    private StandInServer.Reply addDevice(StandInServer.Call call) {
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        String userId = body.get("user_id").getAsString();
        if (call.header("Authorization") != null || !userId.equals("0")) {
            Accounts.Account account = signer(call);
            if (account == null) return AuthPaths.error("No auth data");
            if (!accounts.checkSign(account, call.body, call.header("Request-sign"))) return AuthPaths.error("BAD_SRC");
            if (!account.userId.equals(userId)) return AuthPaths.error("WRONG_PARAMS");
        }
        if (!body.has("device_id") || !body.has("data")) return AuthPaths.error("WRONG_PARAMS");
        registrations.put(body.get("device_id").getAsString(), body);
        return json(AuthPaths.ok());
    }

    /** Keeps a signed ticket {category, subject, text, lang} of the token's account. */
    private StandInServer.Reply addTicket(StandInServer.Call call) {
        Accounts.Account account = signer(call);
        if (account == null) return AuthPaths.error("No auth data");
        if (!accounts.checkSign(account, call.body, call.header("Request-sign"))) return AuthPaths.error("BAD_SRC");
        JsonObject ticket = JsonParser.parseString(call.body).getAsJsonObject();
        for (String field : new String[] {"category", "subject", "text"}) {
            if (!ticket.has(field) || ticket.get(field).getAsString().isEmpty()) return AuthPaths.error("WRONG_PARAMS");
        }
        tickets.computeIfAbsent(account.userId, id -> new JsonArray()).add(ticket);
        return json(AuthPaths.ok());
    }

    private Accounts.Account signer(StandInServer.Call call) {
        return accounts.byToken(call.header("Authorization"));
    }

    private static StandInServer.Reply json(Object json) {
        return StandInServer.Reply.json(200, json.toString());
    }
}

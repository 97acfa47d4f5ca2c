// Stand-in for the companion worker's lookup of the player's game address (part of the stand-in
// server, see StandInServer): it names the address of the game's map server (GameMapServer) to a
// signed-in user.
package server;

import com.google.gson.JsonObject;

final class TacticalMapPaths {
    private TacticalMapPaths() {
    }

    static void register(StandInServer s) {
        s.workerCall("eaw_Profile", "jzx_getInternalIP", call -> {
            Accounts.Account account = s.accounts.byToken(call.header("token"));
            if (account == null || !account.userId.equals(call.fields.get("userid"))) {
                return StandInServer.Reply.json(401, "{\"error\":{\"status\":401,\"message\":\"Token is expired\"}}");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("ip", s.game.host());
            return StandInServer.Reply.json(200, answer.toString());
        });
    }
}

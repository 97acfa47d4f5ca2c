/*
 * Fetches one squad and sends a request to join it, both through the shared
 * AsyncWorkerRequestQueue, and reports each outcome on the EventBus for the screens to pick up.
 * update and sendMembershipRequest each build a callback task, keep it in a field and push a
 * request carrying the user's token. stop cancels the tasks it holds, so late answers are dropped.
 * Offline, the user gets a no-internet toast instead, and the membership path also posts a failure
 * event so the caller can leave its waiting state.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.content.Context;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.events.SendSquadMembershipRequestEvent;
import com.evvofen.WarThunderCompanion.events.UpdateNotUserSquadInfoEvent;
import com.evvofen.WarThunderCompanion.events.UpdateUserSquadInfoEvent;
import com.evvofen.WarThunderCompanion.preference.User;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.proto.ClanProto;
import com.evvofen.WarThunderCompanion.realm.squads.Clan;
import com.evvofen.WarThunderCompanion.request.AsyncRequest;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;
import com.evvofen.WarThunderCompanion.requestQueue.BaseCallbackTask;
import com.evvofen.WarThunderCompanion.singletons.ToastSingleton;
import com.evvofen.WarThunderCompanion.utils.Utils;
import com.evvofen.WarThunderCompanion.workers.squads.ClanGetRequest;
import com.evvofen.WarThunderCompanion.workers.squads.ClanMembershipRequest;

import de.greenrobot.event.EventBus;

/**
 * Loads one squad for the detail screens and sends the membership request, in the manner of
 * SquadManagementMembersListDataUpdater. The user's own squad is reported as
 * UpdateUserSquadInfoEvent, any other as UpdateNotUserSquadInfoEvent.
 */
class DetailSquadDataUpdater {
    /**
     * Substring looked for in a membership error message; when it is present, the failure event's
     * second flag is set.
     */
    private static final String CLOSED_ERROR = "CLAN_IS_CLOSED_FOR_NEW_MEMBERS";

    /**
     * Each call replaces the held task, so stop() cancels only the most recent task of each kind.
     */
    private SquadGetTask squadGetTask;
    private MembershipRequestTask membershipRequestTask;

    void update(String clanId) {
        User user = UserPreferences.Companion.getInstance().getUser();
        // With no logged-in user, or a null or empty id, nothing is sent and no event is posted.
        if (user == null || clanId == null || clanId.equals("")) return;
        if (CompanionApp.Companion.getConnectivity().isConnected()) {
            // Whether this is the user's own squad is decided now, by string comparison with the
            // profile's clan id. For example, clanId "123" and profile clan id 123 give true, so
            // the answer is posted as UpdateUserSquadInfoEvent.
            squadGetTask = new SquadGetTask(clanId.equals(userClanId()));
            ClanGetRequest request = new ClanGetRequest(user.getToken(), clanId, squadGetTask);
            AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(request);
        } else {
            // Unlike sendMembershipRequest, the offline case here posts no event, so listeners
            // keep whatever they last showed.
            ToastSingleton.postStringIdToMainThread(R.string.no_internet, null);
        }
    }

    void sendMembershipRequest(String clanId) {
        User user = UserPreferences.Companion.getInstance().getUser();
        // Returns silently without a user or id; no failure event is posted in that case.
        if (user == null || clanId == null) return;
        if (CompanionApp.Companion.getConnectivity().isConnected()) {
            membershipRequestTask = new MembershipRequestTask();
            ClanMembershipRequest request = new ClanMembershipRequest(user.getToken(), clanId,
                    membershipRequestTask);
            AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(request);
        } else {
            Context context = CompanionApp.Companion.getContext();
            ToastSingleton.Post(context, context.getResources().getString(R.string.no_internet));
            // Posted as (false, false), so the screen hears a plain failure even though no request
            // left the device.
            EventBus.getDefault().post(new SendSquadMembershipRequestEvent(false, false));
        }
    }

    /**
     * Cancelled tasks return at their isCanceled check, so no toast or event follows them.
     * Clearing the fields makes a repeated stop() do nothing.
     */
    void stop() {
        if (squadGetTask != null) {
            squadGetTask.cancel();
            squadGetTask = null;
        }
        if (membershipRequestTask != null) {
            membershipRequestTask.cancel();
            membershipRequestTask = null;
        }
    }

    /**
     * Returns null while the profile's private data or its clan is not loaded, and then no squad
     * id matches, so every squad is treated as another's.
     */
    private static String userClanId() {
        if (CompanionApp.Companion.getInstance().getProfileWorker().getUserProfilePrivateData() == null)
            return null;
        Clan clan = CompanionApp.Companion.getInstance().getProfileWorker().getUserProfilePrivateData().getClan();
        return clan != null ? String.valueOf(clan.getId()) : null;
    }

    private static class SquadGetTask extends BaseCallbackTask {
        private final boolean userSquad;

        SquadGetTask(boolean userSquad) {
            this.userSquad = userSquad;
        }

        @Override
        public void asyncRequestCallback(AsyncRequest request) {
            if (isCanceled) return;
            Clan clan = null;
            // A cancelled task has already returned above. On an error the localized message is
            // toasted and clan stays null, so the event still goes out, with clan null and ok
            // false, and the screen can end its loading state.
            if (request.isError()) {
                ToastSingleton.Post(CompanionApp.Companion.getContext(),
                        Utils.getLocalizeError(request.getParser().getError().getMsg()));
            } else {
                // The parser's data is cast to ClanProto.Clan and wrapped in the Clan model.
                clan = new Clan((ClanProto.Clan) request.getParser().getData());
            }
            boolean ok = clan != null;
            EventBus.getDefault().post(userSquad ? new UpdateUserSquadInfoEvent(clan, ok)
                    : new UpdateNotUserSquadInfoEvent(clan, ok));
        }
    }

    private static class MembershipRequestTask extends BaseCallbackTask {
        @Override
        public void asyncRequestCallback(AsyncRequest request) {
            if (isCanceled) return;
            Context context = CompanionApp.Companion.getContext();
            if (request.isError()) {
                String msg = request.getParser().getError().getMsg();
                ToastSingleton.Post(context, Utils.getLocalizeError(msg));
                // The first flag false marks failure. The second is true only when the message
                // contains CLAN_IS_CLOSED_FOR_NEW_MEMBERS, giving (false, true); any other
                // message, or a null one, gives (false, false).
                EventBus.getDefault().post(new SendSquadMembershipRequestEvent(false,
                        msg != null && msg.contains(CLOSED_ERROR)));
            } else {
                // On success the confirmation is toasted, then (true, false) is posted.
                ToastSingleton.Post(context, context.getString(R.string.request_squad_sent));
                EventBus.getDefault().post(new SendSquadMembershipRequestEvent(true, false));
            }
        }
    }
}

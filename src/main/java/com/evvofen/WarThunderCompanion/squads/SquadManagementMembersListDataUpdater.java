/*
 * Sends the squad requests behind the members screen and turns their replies into EventBus events
 * and toasts. Each request method checks the user or connectivity, builds a worker request with
 * the user's token and id and a callback object, and pushes it onto the shared
 * AsyncWorkerRequestQueue; several also log an analytics event. The callbacks are inner
 * BaseCallbackTask subclasses that run when the queue answers. They return early once cancelled,
 * and otherwise post events such as UpdateUserSquadInfoEvent, DeleteSquadMemberEvent or
 * SquadChangeInfoEvent for listeners to react to. Most callbacks are kept in fields so that stop()
 * can cancel the ones still pending.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.analytics.Analytics;
import com.evvofen.WarThunderCompanion.events.DeleteSquadMemberEvent;
import com.evvofen.WarThunderCompanion.events.SquadChangeInfoEvent;
import com.evvofen.WarThunderCompanion.events.SquadRequestWasSentEvent;
import com.evvofen.WarThunderCompanion.events.StoreUpdateBalanceEvent;
import com.evvofen.WarThunderCompanion.events.UpdateUserSquadInfoEvent;
import com.evvofen.WarThunderCompanion.preference.User;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.proto.ClanProto;
import com.evvofen.WarThunderCompanion.proto.SetterProto;
import com.evvofen.WarThunderCompanion.realm.squads.Clan;
import com.evvofen.WarThunderCompanion.realm.squads.ClanInvitation;
import com.evvofen.WarThunderCompanion.request.AsyncRequest;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;
import com.evvofen.WarThunderCompanion.requestQueue.BaseCallbackTask;
import com.evvofen.WarThunderCompanion.singletons.ToastSingleton;
import com.evvofen.WarThunderCompanion.squads.tasks.SquadActionCallback;
import com.evvofen.WarThunderCompanion.utils.Utils;
import com.evvofen.WarThunderCompanion.workers.squads.AcceptMembershipRequest;
import com.evvofen.WarThunderCompanion.workers.squads.ChangeClanRequest;
import com.evvofen.WarThunderCompanion.workers.squads.ClanGetRequest;
import com.evvofen.WarThunderCompanion.workers.squads.DisbandClanRequest;
import com.evvofen.WarThunderCompanion.workers.squads.DismissMemberRequest;
import com.evvofen.WarThunderCompanion.workers.squads.LeaveClanRequest;
import com.evvofen.WarThunderCompanion.workers.squads.RejectMembershipRequest;

import de.greenrobot.event.EventBus;

/**
 * Package-private helper with no constructor arguments; the presenter creates one lazily and
 * reuses it for every squad action on the screen.
 */
class SquadManagementMembersListDataUpdater {
    private final static String TAG = "MembersListDataUpdater";


    /**
     * There is one callback reference per request kind. Each new call replaces the field without
     * cancelling the old object, so stop() reaches only the latest callback of each kind.
     */
    private DeleteMemberTask memberDeleteTask;
    private ApproveMembershipTask approveMembershipTask;
    private RejectMembershipTask rejectMembershipTask;
    private SquadGetTask squadGetTask;
    private SquadInfoChangeTask squadInfoChangeTask;

    /**
     * Загрузка информации о соединении.
     */
    private void loadSquadInfo(String squadId) {
        // A null or empty id queues nothing and posts no event, so listeners get no reply at all
        // for this case.
        if (squadId != null && !squadId.equals("")) {

            User user = UserPreferences.Companion.getInstance().getUser();

            // The same SquadGetTask is reused for every reload until stop() clears the field; the
            // next load then builds a fresh one.
            if (squadGetTask == null) squadGetTask = new SquadGetTask();

            ClanGetRequest request = new ClanGetRequest(user.getToken(), squadId, squadGetTask);
            AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(request);
        }
    }

    void acceptCandidate(ClanInvitation member, String squadId) {
        Log.d(TAG, "acceptCandidate");
        User user = UserPreferences.Companion.getInstance().getUser();

        // With no logged-in user or no squad id, the method returns before building a callback or
        // logging analytics.
        if(user == null || squadId == null || squadId.equals("")) return;

        approveMembershipTask = new ApproveMembershipTask();
        // The candidate is identified to the server by their uid, turned into a string.
        AcceptMembershipRequest request = new AcceptMembershipRequest(
                user.getToken(),
                String.valueOf(user.getUserId()),
                3,
                squadId,
                String.valueOf(member.getUid()),
                approveMembershipTask);
        AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(request);
        Analytics.getInstance().logEvent("squad_candidate_accept");
    }
    void rejectCandidate(ClanInvitation member, String squadId) {
        Log.d(TAG, "rejectCandidate");
        User user = UserPreferences.Companion.getInstance().getUser();

        if(user == null || squadId == null || squadId.equals("")) return;

        // A rejection gets its own callback, which only reports errors (see RejectMembershipTask).
        rejectMembershipTask = new RejectMembershipTask();
        RejectMembershipRequest request = new RejectMembershipRequest(
                user.getToken(),
                String.valueOf(user.getUserId()),
                squadId,
                String.valueOf(member.getUid()),
                rejectMembershipTask);
        AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(request);
        Analytics.getInstance().logEvent("squad_candidate_reject");
    }

    /**
     * Status-only overload. The four empty strings fill the name, description, slogan and tag
     * slots, in the same argument order as the other overload, so only the status is sent as a
     * value.
     */
    void sendChangeSquadInfoRequest(User user, Clan squadInfo, String desiredStatus
    ) {
        squadInfoChangeTask = new SquadInfoChangeTask();
        ChangeClanRequest request = new ChangeClanRequest(
            user.getToken(),
            desiredStatus,
            "",
            "",
            "",
            "",
            String.valueOf(squadInfo.getId()),
            String.valueOf(user.getUserId()),
            squadInfoChangeTask);
        AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(request);
        Analytics.getInstance().logEvent("squad_info_edit");
    }

    void sendChangeSquadInfoRequest(User user, Clan squadInfo, String desiredName, String desiredTAG,
                                    String desiredSlogan, String desiredDescription) {
        // The status is passed through unchanged. Each other field is sent as an empty string when
        // it matches the current value and as the new value otherwise. For example, name "Alpha"
        // and desired "Alpha" give "", while desired "Bravo" gives "Bravo".
        String status =squadInfo.getStatus();
        String name = squadInfo.getName().equals(desiredName) ? "" : desiredName;
        String tag = squadInfo.getTag().equals(desiredTAG) ? "" : desiredTAG;
        // Slogan and description are compared after trimming, but the untrimmed desired text is
        // what gets sent. A current slogan "Go" and a desired "Go  " count as unchanged and give
        // "".
        String slogan = squadInfo.getSlogan().trim().equals(desiredSlogan.trim()) ? "" : desiredSlogan;
        String description = squadInfo.getDesc().trim().equals(desiredDescription.trim()) ? "" : desiredDescription;

        squadInfoChangeTask = new SquadInfoChangeTask();
        ChangeClanRequest request = new ChangeClanRequest(
            user.getToken(),
            status,
            name,
            description,
            slogan,
            tag,
            String.valueOf(squadInfo.getId()),
            String.valueOf(user.getUserId()),
            squadInfoChangeTask);
        AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(request);
        Analytics.getInstance().logEvent("squad_info_edit");
    }

    void sendDeleteSquadMemberRequest(User user, int memberUid, int position) {
        // When offline, the method shows a toast and posts a failed DeleteSquadMemberEvent with
        // the same position. A listener therefore gets the same kind of answer it would get from a
        // server error.
        if(CompanionApp.Companion.getConnectivity().isConnected()) {
            memberDeleteTask = new DeleteMemberTask(position);
            DismissMemberRequest request = new DismissMemberRequest(
                    user.getToken(),
                    String.valueOf(user.getUserId()),
                    "",
                    String.valueOf(memberUid),
                    memberDeleteTask);
            AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(request);
        }else{
            Context context = CompanionApp.Companion.getContext();
            ToastSingleton.Post(context, context.getResources().getString(R.string.no_internet));
            EventBus.getDefault().post(new DeleteSquadMemberEvent(position, false));
        }
    }

    void sendDisbandSquadRequest(User user) {
        if(CompanionApp.Companion.getConnectivity().isConnected()) {
            // Disband and leave callbacks are local objects, not fields, so stop() does not cancel
            // them.
            SquadActionCallback squadDisbandTask = new SquadActionCallback();
            DisbandClanRequest request = new DisbandClanRequest(
                    user.getToken(),
                    String.valueOf(user.getUserId()),
                    squadDisbandTask);
            AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(request);
            Analytics.getInstance().logEvent("squad_disband");
        }else{
            Context context = CompanionApp.Companion.getContext();
            ToastSingleton.Post(context, context.getResources().getString(R.string.no_internet));
            // The offline path posts SquadRequestWasSentEvent(false) so that the waiting screen
            // still gets a reply.
            EventBus.getDefault().post(new SquadRequestWasSentEvent(false));
        }
    }

    void sendLeaveSquadRequest(User user) {
        if(CompanionApp.Companion.getConnectivity().isConnected()) {
            SquadActionCallback squadLeaveTask = new SquadActionCallback();
            LeaveClanRequest request = new LeaveClanRequest(
                    user.getToken(),
                    String.valueOf(user.getUserId()),
                    squadLeaveTask);
            AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(request);
        }else{
            Context context = CompanionApp.Companion.getContext();
            ToastSingleton.Post(context, context.getResources().getString(R.string.no_internet));
            EventBus.getDefault().post(new SquadRequestWasSentEvent(false));
        }
    }

    /**
     * Cancels every pending callback held in a field, then nulls it. A reply that arrives later
     * hits the isCanceled check and posts nothing.
     */
    public void stop() {

        if (squadGetTask != null) {
            squadGetTask.cancel();
            squadGetTask = null;
        }
        if (memberDeleteTask != null) {
            memberDeleteTask.cancel();
            memberDeleteTask = null;
        }
        if (approveMembershipTask != null) {
            approveMembershipTask.cancel();
            approveMembershipTask = null;
        }
        if (rejectMembershipTask != null) {
            rejectMembershipTask.cancel();
            rejectMembershipTask = null;
        }
        if (squadInfoChangeTask != null) {
            squadInfoChangeTask.cancel();
            squadInfoChangeTask = null;
        }
    }

    /**
     * Offline, the method only posts a toast through the main-thread helper. It posts no
     * UpdateUserSquadInfoEvent and queues no request.
     */
    public void update(String squadId) {

        if (CompanionApp.Companion.getConnectivity().isConnected()) {
            loadSquadInfo(squadId);
        } else {
            ToastSingleton.postStringIdToMainThread(R.string.no_internet, null);
        }
    }

    /**
     * Carries the row position through the network round trip so that the resulting event tells
     * the listener which row the reply concerns.
     */
    private class DeleteMemberTask extends BaseCallbackTask {
        private final int memberPosition;

        DeleteMemberTask(int memberPosition) {
            this.memberPosition = memberPosition;
        }

        @Override
        public void asyncRequestCallback(AsyncRequest request) {
            if (isCanceled) {
                return;
            }
            // The server's error message is localized for the toast. The same position is then
            // reported with success false.
            if (request.isError()) {
                ToastSingleton.Post(CompanionApp.Companion.getContext(),
                        Utils.getLocalizeError(request.getParser().getError().getMsg()));
                EventBus.getDefault().post(new DeleteSquadMemberEvent(memberPosition, false));
            } else {
                EventBus.getDefault().post(new DeleteSquadMemberEvent(memberPosition, true));
            }
        }
    }

    private class ApproveMembershipTask extends BaseCallbackTask {
        @Override
        public void asyncRequestCallback(AsyncRequest request) {
            Log.d(TAG, "ApproveMembershipTask asyncRequestCallback");
            if (isCanceled) {
                Log.d(TAG, "ApproveMembershipTask canceled");
                return;
            }

            // SquadChangeInfoEvent(true) is posted before the error check, so it goes out on both
            // success and error; an error only adds a toast.
            EventBus.getDefault().post(new SquadChangeInfoEvent(true));
            if (request.isError()) {
                Log.d(TAG, "ApproveMembershipTask error");
                ToastSingleton.Post(CompanionApp.Companion.getContext(),
                        Utils.getLocalizeError(request.getParser().getError().getMsg()));
            }
        }
    }

    private class RejectMembershipTask extends BaseCallbackTask {
        @Override
        public void asyncRequestCallback(AsyncRequest request) {
            Log.d(TAG, "RejectMembershipTask asyncRequestCallback");
            if (isCanceled) {
                Log.d(TAG, "RejectMembershipTask canceled");
                return;
            }

            // Rejection posts no event on either outcome; the only visible result is the error
            // toast.
            if (request.isError()) {
                Log.d(TAG, "RejectMembershipTask error");
                ToastSingleton.Post(CompanionApp.Companion.getContext(),
                        Utils.getLocalizeError(request.getParser().getError().getMsg()));
            }
        }
    }
    private class SquadInfoChangeTask extends BaseCallbackTask {

        @Override
        public void asyncRequestCallback(AsyncRequest request) {
            if (isCanceled) return;

            // As with approval, the change event is posted whether or not the request failed.
            EventBus.getDefault().post(new SquadChangeInfoEvent(true));
            if (request.isError()) {

                ToastSingleton.Post(CompanionApp.Companion.getContext(),
                        Utils.getLocalizeError(request.getParser().getError().getMsg()));

            } else {

                if (request.getParser().data != null) {
                    // When data is present, the parser's data is assumed to be a
                    // SetterProto.SetterV5; the cast fails for any other type.
                    SetterProto.SetterV5 data = (SetterProto.SetterV5) request.getParser().data;

                    // A refused change brings its reason, as the other squad actions tell it.
                    if (!data.getSuccess()) {
                        ToastSingleton.Post(CompanionApp.Companion.getContext(), Utils.getLocalizeError(data.getReason()));
                    }
                    if (data.hasProfile()) {
                        // A returned profile is stored through the profile worker with a
                        // main-looper Handler. StoreUpdateBalanceEvent then tells listeners to
                        // re-read the balance.
                        CompanionApp.Companion.getInstance().getProfileWorker().addUserProfile(data.getProfile(), new Handler(
                                Looper.getMainLooper()), true);
                        EventBus.getDefault().post(new StoreUpdateBalanceEvent());
                    }
                }
            }
        }
    }

    private class SquadGetTask extends BaseCallbackTask {
        @Override
        public void asyncRequestCallback(AsyncRequest request) {
            if (isCanceled) return;

            if (request.isError()) {
                ToastSingleton.Post(CompanionApp.Companion.getContext(),
                        Utils.getLocalizeError(request.getParser().getError().getMsg()));
                // On failure the event carries a null clan with false, so listeners must check the
                // flag before using the clan.
                EventBus.getDefault().post(new UpdateUserSquadInfoEvent(null, false));

            } else {
                // The protobuf reply is cast to ClanProto.Clan and wrapped in the realm Clan model
                // before it is posted.
                ClanProto.Clan data = (ClanProto.Clan) request.getParser().getData();
                Clan clan = new Clan(data);

                EventBus.getDefault().post(new UpdateUserSquadInfoEvent(clan, true));
            }
        }
    }
}

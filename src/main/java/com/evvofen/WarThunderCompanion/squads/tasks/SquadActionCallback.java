/*
 * Handles the reply to a squad action request. A parsed reply stores the returned profile and
 * shows a toast when the server declined. A request error is logged and toasted instead. Either
 * way the outcome is recorded in result and broadcast on the default EventBus, with a
 * balance-refresh event added only on success.
 */
package com.evvofen.WarThunderCompanion.squads.tasks;

import android.util.Log;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.events.SquadRequestWasSentEvent;
import com.evvofen.WarThunderCompanion.events.StoreUpdateBalanceEvent;
import com.evvofen.WarThunderCompanion.proto.SetterProto;
import com.evvofen.WarThunderCompanion.request.AsyncRequest;
import com.evvofen.WarThunderCompanion.request.parsers.BaseParser;
import com.evvofen.WarThunderCompanion.singletons.ToastSingleton;
import com.evvofen.WarThunderCompanion.utils.Utils;

import de.greenrobot.event.EventBus;

public class SquadActionCallback implements AsyncRequest.OnResult {
    private static String TAG = "SquadActionCallback";

    public SquadRequestWasSentEvent result;

    /**
     * Becomes true once asyncRequestCallback has run, because both branches assign result before
     * anything is posted.
     */
    public boolean isFinished() {
        return result != null;
    }

    @Override
    public void asyncRequestCallback(AsyncRequest request) {
        if (!request.isError()) {
            SetterProto.SetterV5 setter = (SetterProto.SetterV5) request.getParser().getData();
            CompanionApp.Companion.getInstance().getProfileWorker().addUserProfile(setter.getProfile(), null, true);
            // The profile is stored even when the action was declined; only the toast depends on
            // the success flag.
            if (!setter.getSuccess()) {
                ToastSingleton.Post(CompanionApp.Companion.getContext(), Utils.getLocalizeError(setter.getReason()));
            }
            result = new SquadRequestWasSentEvent(setter.getSuccess());

        } else {
            final String errMsg = request.getParser().getError().getMsg();
            Log.e(TAG, errMsg);
            ToastSingleton.Post(CompanionApp.Companion.getContext(), Utils.getLocalizeError(errMsg));

            result = new SquadRequestWasSentEvent(false);
        }
        // Subscribers that check isFinished while handling this event already see true, since
        // result was set first.
        EventBus.getDefault().post(result);
        if (result.isSuccess()) {
            EventBus.getDefault().post(new StoreUpdateBalanceEvent());
        }
    }
}

/*
 * Screen for leaving a squad. The approve button opens LeaveSquadConfirmDialog with this fragment
 * as its yes-listener, so the yes click comes back into onClick. That click dismisses the dialog
 * and, if a user is stored and the device is online, queues a leave request with the loader shown.
 * While resumed, a SquadRequestWasSentEvent carries the outcome: success sets RESULT_OK with
 * LEAVE_SQUAD and finishes the activity, and failure only hides the loader.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evvofen.WarThunderCompanion.BaseFragment;
import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.events.SquadRequestWasSentEvent;
import com.evvofen.WarThunderCompanion.preference.User;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;
import com.evvofen.WarThunderCompanion.singletons.ToastSingleton;
import com.evvofen.WarThunderCompanion.squads.tasks.SquadActionCallback;
import com.evvofen.WarThunderCompanion.workers.squads.LeaveClanRequest;

import de.greenrobot.event.EventBus;

public class LeaveSquadFragment extends BaseFragment implements View.OnClickListener {

    private static String TAG = "CreateSquadFragment";
    private View rootView;

    private LeaveSquadConfirmDialog leaveSquadDialog;

    private void leaveClan() {

        FragmentManager fm = getChildFragmentManager();
        // The instance is kept so the yes click can dismiss it later.
        leaveSquadDialog = LeaveSquadConfirmDialog.newInstance(LeaveSquadFragment.this);

        leaveSquadDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TmDialog);
        leaveSquadDialog.show(fm, "LeaveSquadConfirmDialog");
    }

    private void leaveClanConfirm() {
        User user = UserPreferences.Companion.getInstance().getUser();
        if( user == null ) {
            return;
        }

        if( CompanionApp.Companion.getConnectivity().isConnected()) {

            showLoader(rootView);

            // Nothing here handles the reply; this fragment reacts only to
            // SquadRequestWasSentEvent.
            SquadActionCallback callback = new SquadActionCallback();

            LeaveClanRequest request = new LeaveClanRequest(user.getToken(),
                    String.valueOf(user.getUserId()),
                    callback );

            AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(request);

        } else {
            ToastSingleton.Post(CompanionApp.Companion.getContext(),
                    CompanionApp.Companion.getContext().getResources().getString(R.string.no_internet));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.squads_fragment_leave_squad, container, false);

        Button submitLeaveSquad = rootView.findViewById(R.id.leave_squad_approve);
        submitLeaveSquad.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(LeaveSquadFragment.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(LeaveSquadFragment.this);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        // Apart from approve, only the dialog's yes button is given this listener, so the else
        // branch is the confirmed leave.
        if( id == R.id.leave_squad_approve ) {

            leaveClan();

        } else {
            // The dialog is closed before the request, which can still stop early with no user or
            // no connection.
            leaveSquadDialog.dismiss();

            leaveClanConfirm();
        }
    }

    public void onEventMainThread(SquadRequestWasSentEvent event) {

        if( event.isSuccess()) {
            Intent data = new Intent();
            data.putExtra("LEAVE_SQUAD", true);

            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        } else {
            showContent(rootView);
        }
    }
}

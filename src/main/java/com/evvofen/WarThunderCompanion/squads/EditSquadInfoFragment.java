/*
 * Screen for editing a squad's information. onCreateView reads the user's role and the Clan from
 * the arguments; onResume registers with EventBus, creates an EditSquadInfoPresenter when none
 * exists and passes it the clan, and onPause unregisters and stops the presenter. Delete and leave
 * confirmation dialogs are shown with this fragment as their click listener, and their yes buttons
 * are forwarded to the presenter. Bus events confirm an info edit, rebuild the view when
 * connectivity changes, or tell the presenter a change succeeded.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evvofen.WarThunderCompanion.BaseFragment;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.events.InternetConnectionEvent;
import com.evvofen.WarThunderCompanion.events.SquadChangeInfoEvent;
import com.evvofen.WarThunderCompanion.events.UpdateSquadsInfoConfirmEvent;
import com.evvofen.WarThunderCompanion.realm.squads.Clan;

import de.greenrobot.event.EventBus;

public class EditSquadInfoFragment extends BaseFragment implements View.OnClickListener {
    private static String TAG = "EditSquadInfoFragment";
    private EditSquadInfoPresenter presenter;
    private DeleteSquadDialog deleteSquadDialog;
    private LeaveSquadConfirmDialog leaveSquadDialog;
    private int role;
    private Clan squadInfo;

    /**
     * Does nothing when no presenter exists, e.g. after onCreateView cleared it and before
     * onResume ran.
     */
    private void changeInfoDialogConfirm() {
        if (presenter != null) {
            presenter.changeInfoDialogConfirm();
        }
    }

    protected void disbandClanDialogShow() {
        FragmentManager fm = getChildFragmentManager();
        // The dialog is given this fragment so its yes button lands in onClick below.
        deleteSquadDialog = DeleteSquadDialog.newInstance(this);
        deleteSquadDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TmDialog);
        deleteSquadDialog.show(fm, "DeleteSquadDialog");
    }

    protected void leaveClanDialogShow() {
        FragmentManager fm = getChildFragmentManager();
        leaveSquadDialog = LeaveSquadConfirmDialog.newInstance(this);
        leaveSquadDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TmDialog);
        leaveSquadDialog.show(fm, "LeaveSquadConfirmDialog");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.delete_squad_yes_btn) {
                            // The chosen option is read before dismissal and then handed to the
                            // presenter.
                            int pos = deleteSquadDialog.getCheckedPosition();
                            deleteSquadDialog.dismiss();
                            if(presenter != null) presenter.disbandSquadConfirm(pos);
        } else if (v.getId() == R.id.leave_squad_yes_btn) {
            leaveSquadDialog.dismiss();
                            if(presenter != null) presenter.leaveSquadConfirm();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.squads_fragment_edit_squad_information, container, false);
        // A new view needs a new presenter, which binds the view it is given.
        presenter = null;
        Bundle args = getArguments();
        // -1 marks an unknown role when there are no arguments or the key is missing.
        role = -1;
        if (args != null) {
            role = args.getInt("SQUAD_USER_ROLE", -1);
            squadInfo = (Clan)args.getParcelable("SQUAD_INFO");
        }
        setHasOptionsMenu(true);
        return rootView;
    }

    /**
     * Posted by EditClanInfoConfirmDialog when the user confirms; handled on the posting thread.
     */
    public void onEvent(UpdateSquadsInfoConfirmEvent event) {
        changeInfoDialogConfirm();
    }

    public void onEventMainThread(InternetConnectionEvent event) {
        // Detaching and reattaching rebuilds the view, so onCreateView runs again and onResume
        // then makes a fresh presenter for it.
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }

    public void onEventMainThread(SquadChangeInfoEvent event) {
        if (event.isSuccess() && presenter != null) {
            presenter.onInfoChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here, paired with registering in onResume, keeps events from arriving
        // while the fragment is paused.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        if (presenter == null) {
            presenter = new EditSquadInfoPresenter(this, role);
        }
        // The arguments' clan is passed again on every resume, so data reloads each time the
        // screen returns.
        presenter.updateData(squadInfo);
    }

}

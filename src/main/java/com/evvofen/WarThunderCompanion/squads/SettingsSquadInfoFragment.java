/*
 * Hosts the squad settings screen and hands all work to a SettingsSquadPresenter. The fragment
 * reads the user's role and an optional parceled clan from its arguments. Leave and disband
 * confirmations run through child dialogs whose yes buttons are handled in onClick. Clan updates
 * arrive as EventBus events on the main thread while the fragment is registered, from onResume to
 * onPause.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evvofen.WarThunderCompanion.BaseFragment;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.events.InternetConnectionEvent;
import com.evvofen.WarThunderCompanion.events.UpdateUserSquadInfoEvent;
import com.evvofen.WarThunderCompanion.realm.squads.Clan;

import de.greenrobot.event.EventBus;

@SuppressWarnings("unused")
public class SettingsSquadInfoFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;

    private SettingsSquadPresenter presenter;
    private DeleteSquadDialog deleteSquadDialog;
    private LeaveSquadConfirmDialog leaveSquadDialog;
    private int role;
    private Clan squadInfo;

    /**
     * Shown through the child fragment manager so the dialog belongs to this fragment; the
     * reference is kept so onClick can read and dismiss it.
     */
    protected void disbandClanDialogShow() {
        FragmentManager fragmentManager = getChildFragmentManager();
        deleteSquadDialog = DeleteSquadDialog.newInstance(this);
        deleteSquadDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TmDialog);
        deleteSquadDialog.show(fragmentManager, "DeleteSquadDialog");
    }

    protected void leaveClanDialogShow() {
        FragmentManager fragmentManager = getChildFragmentManager();
        leaveSquadDialog = LeaveSquadConfirmDialog.newInstance(this);
        leaveSquadDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TmDialog);
        leaveSquadDialog.show(fragmentManager, "LeaveSquadConfirmDialog");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.leave_squad_yes_btn) {
            leaveSquadDialog.dismiss();
                            if (SettingsSquadInfoFragment.this.presenter != null) {
                                SettingsSquadInfoFragment.this.presenter.leaveSquadConfirm();
                            }
        } else if (v.getId() == R.id.delete_squad_yes_btn) {
                            // The chosen option is read from the dialog before it is dismissed;
                            // the presenter treats 0 as leave and 1 as disband.
                            int position = deleteSquadDialog.getCheckedPosition();

                            deleteSquadDialog.dismiss();
                            if (SettingsSquadInfoFragment.this.presenter != null) {
                                SettingsSquadInfoFragment.this.presenter.disbandSquadConfirm(position);
                            }
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.squads_fragment_settings_squad, container, false);

        Bundle args = this.getArguments();
        // -1 marks a missing role when there are no arguments; the presenter treats only 1 as the
        // commander.
        role = -1;
        if (args != null) {
            role = args.getInt(SquadConstants.SQUAD_USER_ROLE, -1);
            squadInfo = args.getParcelable(SquadConstants.SQUAD_INFO);
        }
        return rootView;
    }

    /**
     * EventBus delivers this on the main thread, matched by the method's name; a connection change
     * triggers a fresh fetch.
     */
    public void onEventMainThread(InternetConnectionEvent event) {
        if (presenter == null) {
            presenter = new SettingsSquadPresenter(this, role);
        }
        presenter.updateData();
    }

    /**
     * A successful event with a clan refreshes the presenter's views. Success without a clan
     * returns before showContent, while a failure goes straight to showContent.
     */
    public void onEventMainThread(UpdateUserSquadInfoEvent event) {
        if (event.isSuccess()) {
            Clan clanInfo = event.getClanInfo();
            if (clanInfo == null) {
                return;
            }
            presenter.updateUI(clanInfo);
        }
        showContent(rootView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the updater and unregistering here pairs with registration in onResume, so no
        // events reach this fragment while it is paused.
        presenter.stop();
        EventBus.getDefault().unregister(this);
    }

    @Override public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // The presenter is built here or on a connection event, both after onCreateView, because
        // its constructor reads getView().
        if (presenter == null) {
            presenter = new SettingsSquadPresenter(this, role);
        }
        // A parceled clan is shown directly; when none was passed, updateData fetches it.
        presenter.updateData(squadInfo);
    }
}

/*
 * Drives the squad settings view, which shows whether the squad is open or closed for enlistment
 * and sends a change request when the user flips that choice. It also runs the same leave and
 * disband flow as the membership screen. One lazily created SquadManagementMembersListDataUpdater
 * carries every request. updateUI must run before any toggle is handled, since it stores the clan
 * sent with the change and is the only place the radio listener is attached.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.preference.User;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.realm.squads.Clan;

public class SettingsSquadPresenter extends BaseManagementPresenter implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private final String TAG = "MembershipPresenter";

    private final SettingsSquadInfoFragment fragment;
    private final int role;
    private SquadManagementMembersListDataUpdater updater;
    private RadioGroup enlistmentRadioGroup;
    /**
     * Last clan shown by updateUI; passed back with each enlistment status change.
     */
    private Clan squadInfo;

    SettingsSquadPresenter(SettingsSquadInfoFragment fragment, int role) {
        super(fragment.getView());
        this.fragment = fragment;
        this.role = role;
        initViews();
    }

    private void initViews() {
        if (fragment.isLandscape()) {
            Button disbandBtn = this.rootView.findViewById(R.id.disband_squad_btn);
            disbandBtn.setText(R.string.leave_squad);
            disbandBtn.setOnClickListener(this);
        }

        enlistmentRadioGroup = this.rootView.findViewById(R.id.squad_close_open_wrap);
    }

    /**
     * Option 0 sends a leave request and 1 a disband request; other values send no request. The
     * loader goes through the fragment's view-based showLoader.
     */
    void disbandSquadConfirm(int position) {
        User user = UserPreferences.Companion.getInstance().getUser();
        if (user == null) {
            return;
        }
        if (updater == null) {
            updater = new SquadManagementMembersListDataUpdater();
        }
        fragment.showLoader(rootView);
        switch (position) {
            case 0:
                updater.sendLeaveSquadRequest(user);
                break;
            case 1:
                updater.sendDisbandSquadRequest(user);
                break;
            default:
                break;
        }

    }

    void leaveSquadConfirm() {
        User user = UserPreferences.Companion.getInstance().getUser();
        if (user == null) {
            return;
        }
        if (updater == null) {
            updater = new SquadManagementMembersListDataUpdater();
        }
        fragment.showLoader(rootView);
        updater.sendLeaveSquadRequest(user);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        if (updater == null) {
            updater = new SquadManagementMembersListDataUpdater();
        }

        // The checked button is read from the group itself; an id matching neither button leaves
        // the status empty.
        int checkedProductId = enlistmentRadioGroup.getCheckedRadioButtonId();
        String status = "";
        if (checkedProductId == R.id.squad_close_btn) {
            status = "closed";
        } else if (checkedProductId == R.id.squad_open_btn) {
            status = "open";
        }

        User user = UserPreferences.Companion.getInstance().getUser();
        // With no stored user, the hosting activity is closed instead of sending the change.
        if (user == null) {
            fragment.getActivity().finish();
            return;
        }
        updater.sendChangeSquadInfoRequest(user, squadInfo, status);
    }

    @Override public void onClick(View v) {
        if (v.getId() == R.id.disband_squad_btn) {
            // role 1 is the squad commander
            if (role != 1) {
                fragment.leaveClanDialogShow();
            } else {
                fragment.disbandClanDialogShow();
            }
        }
    }

    public void stop() {
        if (updater != null) {
            updater.stop();
        }
    }

    public void updateData() {
        Log.d(TAG, "updateData()");
        String clanId = getUserClan();
        if (updater == null) {
            updater = new SquadManagementMembersListDataUpdater();
        }
        fragment.showLoader(rootView);
        updater.update(clanId);
    }

    /**
     * Shows a given clan at once; otherwise it fetches by the id from getUserClan.
     */
    public void updateData(Clan clanInfo) {
        if (clanInfo != null) {
            updateUI(clanInfo);
        } else {
            updateData();
        }
    }

    @Override
    public void updateUI(Clan clanInfo) {
        super.updateUI(clanInfo);
        this.squadInfo = clanInfo;
        String status = clanInfo.getStatus();
        // The listener is removed while the button is set from data, so this programmatic check
        // does not fire onCheckedChanged and send a change request back.
        enlistmentRadioGroup.setOnCheckedChangeListener(null);
        // A null or "open" status selects the open button; any other status, such as "closed",
        // selects closed.
        if (status != null && !status.equals("open")) {
            enlistmentRadioGroup.check(R.id.squad_close_btn);
        } else {
            enlistmentRadioGroup.check(R.id.squad_open_btn);
        }
        enlistmentRadioGroup.setOnCheckedChangeListener(this);
    }
}

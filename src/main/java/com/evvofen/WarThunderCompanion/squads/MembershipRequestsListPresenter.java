/*
 * Presents the squad's pending membership requests in a vertical list and routes the
 * squad-management actions from that screen. Clan data either arrives ready through
 * updateData(Clan) or is fetched by clan id through a lazily created
 * SquadManagementMembersListDataUpdater. Every request method here shares that one updater, so
 * stop() halts whatever it is running. updateUI copies the clan's invitations into the list the
 * adapter was built with. Approve and reject act on a single invitation, while leave and disband
 * run for the user stored in UserPreferences.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.preference.User;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.realm.squads.Clan;
import com.evvofen.WarThunderCompanion.realm.squads.ClanInvitation;
import com.evvofen.WarThunderCompanion.squads.adapters.SquadManagementRequestsRecyclerViewAdapter;
import com.evvofen.WarThunderCompanion.view.SimpleDividerItemDecoration;

import io.realm.RealmList;

import java.util.ArrayList;

public class MembershipRequestsListPresenter extends BaseManagementPresenter implements View.OnClickListener {

    private final String TAG = "MembershipPresenter";

    private final MembershipRequestListFragment fragment;
    private final int role;
    /**
     * Backing list handed to the adapter once in initViews; it must be changed in place, because
     * the adapter keeps this same instance.
     */
    private ArrayList<ClanInvitation> requests;
    private SquadManagementRequestsRecyclerViewAdapter recyclerAdapter;
    private LinearLayoutManager mLayoutManager;
    private SquadManagementMembersListDataUpdater updater;

    MembershipRequestsListPresenter(MembershipRequestListFragment fragment, int role) {
        super(fragment.getView());
        this.fragment = fragment;
        this.role = role;
        initViews();
    }

    private void initViews() {
        // Only the landscape layout wires the squad button here; its text becomes leave_squad,
        // while onClick still chooses leave or disband by role.
        if (fragment.isLandscape()) {
            Button disbandBtn = this.rootView.findViewById(R.id.disband_squad_btn);
            disbandBtn.setText(R.string.leave_squad);
            disbandBtn.setOnClickListener(this);
        }
        RecyclerView recyclerView;
        requests = new ArrayList<>();
        recyclerAdapter = new SquadManagementRequestsRecyclerViewAdapter(requests, this);
        recyclerView = rootView.findViewById(R.id.squad_members_list);
        mLayoutManager = new LinearLayoutManager(CompanionApp.Companion.getContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        // The list view may be absent from the layout, in which case the adapter is still created
        // but never attached.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(itemAnimator);
            recyclerView.addItemDecoration(
                    new SimpleDividerItemDecoration(CompanionApp.Companion.getContext(), R.drawable.common_recycler_divider));
            recyclerView.setAdapter(recyclerAdapter);
        }
    }

    /**
     * Accepts the given invitation's candidate into the clan whose id getUserClan returns,
     * creating the shared updater if needed.
     */
    public void approveRequest(ClanInvitation request) {
        Log.d(TAG, "approveRequest");
        if (updater == null) {
            updater = new SquadManagementMembersListDataUpdater();
        }
        updater.acceptCandidate(request, getUserClan());
    }

    /**
     * Position is the option chosen in the disband dialog: 0 sends a leave request, 1 a disband
     * request, and other values send no request. Without a stored user it returns before showing
     * the loader.
     */
    void disbandSquadConfirm(int position) {
        User user = UserPreferences.Companion.getInstance().getUser();
        if (user == null) {
            return;
        }
        if (updater == null) {
            updater = new SquadManagementMembersListDataUpdater();
        }
        fragment.showLoader(true);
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

    /**
     * Sends a leave request for the stored user; it returns without showing the loader when no
     * user is stored.
     */
    void leaveSquadConfirm() {
        User user = UserPreferences.Companion.getInstance().getUser();
        if (user == null) {
            return;
        }
        if (updater == null) {
            updater = new SquadManagementMembersListDataUpdater();
        }
        fragment.showLoader(true);
        updater.sendLeaveSquadRequest(user);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.disband_squad_btn) {
            // role 1 is the squad commander
            if (role != 1) {
                fragment.leaveClanDialogShow();
            } else {
                fragment.disbandClanDialogShow();
            }
        }
    }

    public void rejectRequest(ClanInvitation request) {
        Log.d(TAG, "rejectRequest");
        if (updater == null) {
            updater = new SquadManagementMembersListDataUpdater();
        }
        updater.rejectCandidate(request, getUserClan());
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
        fragment.showLoader(true);
        updater.update(clanId);
    }

    /**
     * A null clan means no data is at hand, so it falls back to a network update by the id from
     * getUserClan.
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
        RealmList<ClanInvitation> reqs = clanInfo.getInvitations();
        // Clearing and refilling keeps the adapter's list reference valid; a clan with no
        // invitations leaves the list with no rows.
        requests.clear();
        requests.addAll(reqs);
        recyclerAdapter.notifyDataSetChanged();
    }
}

/*
 * Drives the squad members list screen. It builds the members RecyclerView, remembers the chosen
 * game-type filter in shared preferences, and toggles a delete button on tapped rows. Taps open
 * leave, disband or delete dialogs through the fragment. The *Confirm methods show the loader and
 * pass the request to a lazily created SquadManagementMembersListDataUpdater. Rendering goes
 * through updateUI: the base presenter draws the squad info, then the adapter's member list is
 * refreshed. stop() cancels the updater's pending callbacks.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.preference.User;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.realm.squads.Clan;
import com.evvofen.WarThunderCompanion.realm.squads.ClanMember;
import com.evvofen.WarThunderCompanion.squads.adapters.SquadManagementMemberRecyclerViewAdapter;
import com.evvofen.WarThunderCompanion.utils.Utils;
import com.evvofen.WarThunderCompanion.view.SimpleDividerItemDecoration;

public class SquadMembersListPresenter extends BaseManagementPresenter implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    private final String TAG = "SquadMembersPresenter";

    private MembersListFragment membersListFragment;

    private RadioGroup gameTypeFilter;

    private SquadManagementMemberRecyclerViewAdapter recyclerAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * In onClick, role 1 opens the disband dialog and any other value opens the leave dialog. The
     * same role's rating gates the per-row delete button.
     */
    private final int role;
    private final SharedPreferences sp;
    private SquadManagementMembersListDataUpdater updater;

    SquadMembersListPresenter(MembersListFragment fragment, int role) {
        super(fragment.getView());

        this.membersListFragment = fragment;
        this.role = role;
        sp = PreferenceManager.getDefaultSharedPreferences(CompanionApp.Companion.getContext());
        initViews();
    }

    private void initViews() {

        // The stored index defaults to 0. It is used both as a RadioGroup child index and as a
        // SquadsModes index, so it must be valid for both.
        final int currentGameTypeState = sp.getInt("SQUAD_LIST_GAME_TYPE_PREFERENCE", 0);


        // The filter group exists only in landscape. In portrait gameTypeFilter stays null and
        // onCheckedChanged is never registered.
        if (membersListFragment.isLandscape()) {
            gameTypeFilter = rootView.findViewById(R.id.game_type_filter);

            gameTypeFilter.check(gameTypeFilter.getChildAt(currentGameTypeState).getId());
            gameTypeFilter.setOnCheckedChangeListener(this);

        }
        Button disbandSquadBtn = rootView.findViewById(R.id.disband_squad_btn);
        disbandSquadBtn.setText(R.string.leave_squad);
        disbandSquadBtn.setOnClickListener(this);

        // The adapter starts in the saved game-type mode, so the list matches the checked radio
        // button.
        recyclerAdapter = new SquadManagementMemberRecyclerViewAdapter(
                this,
                SquadsModes.values()[currentGameTypeState]);
        RecyclerView squadMemberList = rootView.findViewById(R.id.squad_members_list);
        mLayoutManager = new LinearLayoutManager(CompanionApp.Companion.getContext(),
                LinearLayoutManager.VERTICAL,
                false);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();


        // If the layout lacks the list view, the adapter is created but never attached.
        if (squadMemberList != null) {
            squadMemberList.setLayoutManager(mLayoutManager);
            squadMemberList.setItemAnimator(itemAnimator);
            squadMemberList.addItemDecoration(
                    new SimpleDividerItemDecoration(
                            CompanionApp.Companion.getContext(),
                            R.drawable.common_recycler_divider));
            squadMemberList.setAdapter(recyclerAdapter);
        }
    }

    /**
     * Removes the row locally; it does not contact the server.
     */
    void deleteMemberFromList(int position) {
        recyclerAdapter.removeItem(position);
        membersListFragment.showContent();
    }

    void deleteSquadMemberConfirm(int position) {

        User user = UserPreferences.Companion.getInstance().getUser();
        if (user ==null) return;

        if (updater == null) updater = new SquadManagementMembersListDataUpdater();

        ClanMember member = recyclerAdapter.getItem(position);
        if (member == null) return;

        // Each row swaps one text view with the delete button. Portrait uses the role text and
        // landscape the enter date, and the same choice is made in onClick.
        int buttonTextViewId = R.id.member_role;
        if (CompanionApp.Companion.isLandscape()) buttonTextViewId = R.id.member_enter_date;

        // Collapses every visible delete button before the request so that no row stays in delete
        // state while the loader shows.
        for (int i = 0; i < recyclerAdapter.getItemCount(); i++) {

            View view = mLayoutManager.findViewByPosition(i);
            // rows scrolled off screen have no view
            if (view == null) continue;

            (view.findViewById(buttonTextViewId)).setVisibility(View.VISIBLE);
            (view.findViewById(R.id.delete_member_btn)).setVisibility(View.GONE);
        }

        membersListFragment.showLoader(true);
        // The position is passed along so the DeleteSquadMemberEvent that comes back refers to
        // this row.
        updater.sendDeleteSquadMemberRequest(user, member.getUid(), position);
    }

    void disbandSquadConfirm(int squadRole) {

        User user = UserPreferences.Companion.getInstance().getUser();
        if (user == null) return;

        if (updater == null) updater = new SquadManagementMembersListDataUpdater();

        membersListFragment.showLoader(true);
        // Value 0 sends a leave request and value 1 sends a disband request.
        switch (squadRole) {
            case 0:
                updater.sendLeaveSquadRequest(user);
                break;
            case 1:
                updater.sendDisbandSquadRequest(user);
                break;
        }
    }

    void leaveSquadConfirm() {

        User user = UserPreferences.Companion.getInstance().getUser();
        if (user == null) return;

        if (updater == null) updater = new SquadManagementMembersListDataUpdater();

        membersListFragment.showLoader(true);
        updater.sendLeaveSquadRequest(user);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        Log.d(TAG, "game type checked change");
        int id = group.getId();

        if (id == R.id.game_type_filter) {
            // Cancels pending updater callbacks before switching mode, so an older reply cannot
            // land after the change.
            stop();

            int whichChecked = gameTypeFilter.getCheckedRadioButtonId();
            View rb = gameTypeFilter.findViewById(whichChecked);
            int gameTypeIndex = gameTypeFilter.indexOfChild(rb);

            // If no child matches the checked id, the index falls back to 0, which keeps the
            // SquadsModes lookup in range.
            if (gameTypeIndex == -1) gameTypeIndex = 0;

            sp.edit().putInt("SQUAD_LIST_GAME_TYPE_PREFERENCE", gameTypeIndex).apply();
            recyclerAdapter.changeMode(SquadsModes.values()[gameTypeIndex]);
        }
    }

    @Override
    public void onClick(View view) {

        // Clicks come either from the disband button or, otherwise, from member rows.
        if (view.getId() == R.id.disband_squad_btn) {

            if (role != 1) {

                membersListFragment.leaveClanDialogShow();
            } else {
                membersListFragment.disbandClanDialogShow();
            }

        } else {
            // A row tap toggles that row between its text view and its delete button.
            int buttonTextViewId = R.id.member_role;
            if (CompanionApp.Companion.isLandscape()) buttonTextViewId = R.id.member_enter_date;

            Button btn = view.findViewById(R.id.delete_member_btn);
            boolean btnIsVisible = btn.getVisibility() == View.VISIBLE;

            // Tapping a row whose delete button is showing hides the button and restores the text.
            if (btnIsVisible) {

                (view.findViewById(buttonTextViewId)).setVisibility(View.VISIBLE);
                btn.setVisibility(View.GONE);


            } else {

                // Otherwise every visible row is collapsed first, so at most one delete button
                // shows at a time.
                for (int i = 0; i < recyclerAdapter.getItemCount(); i++) {

                    View view1 = mLayoutManager.findViewByPosition(i);
                    if (view1 == null) continue;

                    (view1.findViewById(buttonTextViewId)).setVisibility(View.VISIBLE);
                    (view1.findViewById(R.id.delete_member_btn)).setVisibility(View.GONE);
                }

                (view.findViewById(buttonTextViewId)).setVisibility(View.GONE);

                // The adapter position is read from the layout manager for the tapped row view. A
                // missing member aborts the tap after the text has already been hidden.
                final int position = mLayoutManager.getPosition(view);
                ClanMember member = recyclerAdapter.getItem(position);
                if (member == null) return;

                final String memberNick = member.getNick();
                final int memberRating = member.getRatingFromRole();

                // The button is enabled only when the user's role rating is strictly higher than
                // the member's. For example, 3 against 2 enables it, while 2 against 2 disables
                // it.
                if (Utils.getRatingFromSquadRole(role) > memberRating) {

                    btn.setEnabled(true);
                } else {
                    btn.setEnabled(false);
                }

                btn.setVisibility(View.VISIBLE);
                // The listener captures the position and nick as they were at the time of this
                // tap.
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        membersListFragment.deleteMemberDialogShow(position, memberNick);
                    }
                });

            }

        }
    }

    public void stop() {
        if (updater != null) updater.stop();
    }

    public void updateData() {
        Log.d(TAG, "updateData()");
        // The squad id comes from the base presenter's getUserClan. The loader stays up until a
        // reply event is handled.
        String squadId = getUserClan();

        if (updater == null) updater = new SquadManagementMembersListDataUpdater();

        membersListFragment.showLoader(true);
        updater.update(squadId);
    }

    /**
     * A known squad is rendered at once; a null squad triggers a network reload instead.
     */
    public void updateData(Clan squad) {
        if (squad != null) {
            updateUI(squad);
        } else {
            updateData();
        }
    }

    @Override
    public void updateUI(Clan squadInfo) {
        // The base presenter draws the squad info first, then the adapter replaces its rows with
        // the squad's members.
        super.updateUI(squadInfo);
        recyclerAdapter.refresh(squadInfo.getMembers());
    }
}

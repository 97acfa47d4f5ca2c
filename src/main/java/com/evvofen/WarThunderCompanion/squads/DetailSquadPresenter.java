/*
 * Shows one squad's details and lets the user act on them. The constructor takes the fragment's
 * already-created view, looks up its widgets and restores the saved game-mode and member-sort
 * choices from default shared preferences. updateData records the squad id, shows the loader and
 * asks a lazily created DetailSquadDataUpdater to load it; updateUI then takes the Clan, keeps it
 * in info, fills texts, stat table and member list, and sets the request button. The presenter is
 * the click listener for the request button, the leave-dialog yes button and member rows, the
 * game-type radio group and the edit menu item. The radio child index also indexes
 * SquadsModes.values().
 */
package com.evvofen.WarThunderCompanion.squads;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.ircchat.messages.ChatUserActionsPopupMenu;
import com.evvofen.WarThunderCompanion.native_bd_support.models.Contact;
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactFull;
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactSync;
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactType;
import com.evvofen.WarThunderCompanion.preference.User;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.realm.squads.Clan;
import com.evvofen.WarThunderCompanion.realm.squads.ClanMember;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;
import com.evvofen.WarThunderCompanion.singletons.ToastSingleton;
import com.evvofen.WarThunderCompanion.squads.adapters.SquadMemberRecyclerViewAdapter;
import com.evvofen.WarThunderCompanion.squads.tasks.SquadActionCallback;
import com.evvofen.WarThunderCompanion.utils.Utils;
import com.evvofen.WarThunderCompanion.view.SimpleDividerItemDecoration;
import com.evvofen.WarThunderCompanion.workers.squads.LeaveClanRequest;

import io.realm.RealmList;

import java.util.ArrayList;

import kotlin.Unit;

class DetailSquadPresenter implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, MenuItem.OnMenuItemClickListener{
    private final String TAG = "DetailSquadPresenter";
    private final View rootView;
    private final BaseDetailClanFragment squadFragment;
    /**
     * Default preferences holding the game-type index and the member sort type, both read here and
     * the game type also written here.
     */
    private final SharedPreferences sp;

    private TextView descTxt, squadNameTxt, sloganTxt, dateTxt, ratingTxt, activityTxt,
            membersTxt, memberValueTitle;
    private Button sendRequestBtn;
    /**
     * Backing list handed to the adapter once; updateBaseUI clears and refills it in place so the
     * adapter keeps the same reference, and onMembersClick indexes it by layout position.
     */
    private ArrayList<ClanMember> members;
    private SquadMemberRecyclerViewAdapter recyclerAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Created on first updateData or request click; until then stop() does nothing.
     */
    private DetailSquadDataUpdater updater;
    /**
     * Set only by updateData and passed to sendMembershipRequest when the request button is
     * clicked.
     */
    private String squadId;
    /**
     * Tag of the last clan shown, used when a tapped member has no stored contact.
     */
    private String clanTag;
    private RadioGroup gameTypeFilter;
    /**
     * Last clan given to updateUI; while null, showManagementScreen returns early and a mode
     * change leaves the rating text as it is.
     */
    private Clan info;
    private ChatUserActionsPopupMenu popupMenu;
    /**
     * Assigned in showManagementScreen and dismissed from onClick when its yes button is pressed.
     */
    private LeaveSquadConfirmDialog leaveSquadDialog;

    /**
     * fragment.getView() is read here, so the fragment's view must already exist; widgets are
     * bound immediately.
     */
    DetailSquadPresenter(BaseDetailClanFragment fragment) {
        rootView = fragment.getView();
        squadFragment = fragment;
        sp = PreferenceManager.getDefaultSharedPreferences(CompanionApp.Companion.getContext());

        initViews();
    }
    
    /**
     * Returns Unit because it is the callback handed to the contacts worker. A found contact is
     * copied into a Contact; otherwise one is built from the member's uid, nick and the current
     * clanTag, with type None and sync state Synced.
     */
    private Unit showContactMenu(String userId, int uid, ClanMember member, View v, ContactFull contact) {
        Contact userContact = contact != null ? new Contact(contact) :
                new Contact(userId, uid, member.getNick(), clanTag, ContactType.None, ContactSync.Synced);
        popupMenu.show(v, userContact);
        return Unit.INSTANCE;
    }

    /**
     * Gives the signed-in user's clan id as text, or null when there is no user, no private
     * profile data or no clan; a non-null result hides the request button.
     */
    private String getUserClan() {
        String userClan = null;
        User user = UserPreferences.Companion.getInstance().getUser();
        if (user != null && CompanionApp.Companion.getInstance().getProfileWorker().getUserProfilePrivateData() != null) {
            Clan clan = CompanionApp.Companion.getInstance().getProfileWorker().getUserProfilePrivateData().getClan();
            if (clan != null)
                userClan = String.valueOf(clan.getId());
        }
        return userClan;
    }

    /**
     * Arcade figures come from getArcStat and realistic ones from getHistStat; flight times go
     * through Utils.timeToString, the rest through String.valueOf.
     */
    private void initStatTable(Clan clan) {
        ((TextView)rootView.findViewById(R.id.squad_arcade_akills)).setText(String.valueOf(clan.getArcStat().getAkills()));
        ((TextView)rootView.findViewById(R.id.squad_arcade_gkills)).setText(String.valueOf(clan.getArcStat().getGkills()));
        ((TextView)rootView.findViewById(R.id.squad_arcade_deaths)).setText(String.valueOf(clan.getArcStat().getDeaths()));
        ((TextView)rootView.findViewById(R.id.squad_arcade_ftime)).setText(Utils.timeToString(clan.getArcStat().getTimeSeconds()));

        ((TextView)rootView.findViewById(R.id.squad_realistic_akills)).setText(String.valueOf(clan.getHistStat().getAkills()));
        ((TextView)rootView.findViewById(R.id.squad_realistic_gkills)).setText(String.valueOf(clan.getHistStat().getGkills()));
        ((TextView)rootView.findViewById(R.id.squad_realistic_deaths)).setText(String.valueOf(clan.getHistStat().getDeaths()));
        ((TextView)rootView.findViewById(R.id.squad_realistic_ftime)).setText(Utils.timeToString(clan.getHistStat().getTimeSeconds()));
    }

    private void initViews() {
        descTxt = rootView.findViewById(R.id.desc_txt);
        squadNameTxt = rootView.findViewById(R.id.squad_name_and_tag_txt);
        sloganTxt = rootView.findViewById(R.id.slogan_txt);
        dateTxt = rootView.findViewById(R.id.creation_date_txt);
        ratingTxt = rootView.findViewById(R.id.rating_value);
        activityTxt = rootView.findViewById(R.id.activity_value);
        membersTxt = rootView.findViewById(R.id.members_value);
        popupMenu = rootView.findViewById(R.id.popup_menu);
        gameTypeFilter = rootView.findViewById(R.id.game_type_filter);
        // One stored index picks both the radio child to check and the SquadsModes constant for
        // the adapter, so child order and enum order go together.
        int pos = sp.getInt("SQUAD_LIST_GAME_TYPE_PREFERENCE", 0);
        // The saved choice is checked before the listener is attached, so restoring it does not
        // run onCheckedChanged, which would stop the updater and rewrite the preference.
        gameTypeFilter.check(gameTypeFilter.getChildAt(pos).getId());
        gameTypeFilter.setOnCheckedChangeListener(this);
        sendRequestBtn = rootView.findViewById(R.id.send_request_btn);
        members = new ArrayList<>();
        // The sort type also indexes the squad_members_list_titles array for the column title
        // below.
        int sortType = sp.getInt("SQUAD_MEMBERS_SORT_PREF", 0);
        recyclerAdapter = new SquadMemberRecyclerViewAdapter(
                members, this, SquadsModes.values()[pos], sortType);
        RecyclerView recyclerView = rootView.findViewById(R.id.squad_members_list);
        mLayoutManager = new LinearLayoutManager(CompanionApp.Companion.getContext(),
                LinearLayoutManager.VERTICAL, false);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        // The list view may be missing from the layout; the adapter is still built so later
        // refreshes work.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(itemAnimator);
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(
                    CompanionApp.Companion.getContext(), R.drawable.common_recycler_divider));
            recyclerView.setAdapter(recyclerAdapter);
        }
        // In landscape memberValueTitle is never looked up and stays null, which is why
        // changeMembersSortPref repeats this check.
        if (!squadFragment.isLandscape()) {
            memberValueTitle = rootView.findViewById(R.id.member_value_title);
            String[] arr = squadFragment.getResources().getStringArray(R.array.squad_members_list_titles);
            memberValueTitle.setText(arr[sortType]);
        }
    }

    /**
     * Does nothing without a signed-in user. When online it shows the loader and queues a
     * LeaveClanRequest with the user's token and id; the outcome is handled by
     * SquadActionCallback. Offline it only posts the no_internet toast.
     */
    private void leaveClanConfirm() {
        User user = UserPreferences.Companion.getInstance().getUser();
        if (user == null) {
            return;
        }
        if (CompanionApp.Companion.getConnectivity().isConnected()) {
            squadFragment.showLoader(rootView);
            SquadActionCallback callBack = new SquadActionCallback();
            LeaveClanRequest request = new LeaveClanRequest(user.getToken(), String.valueOf(user.getUserId()), callBack);
            AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(request);
        } else
            ToastSingleton.Post(CompanionApp.Companion.getContext(), CompanionApp.Companion.getContext().getResources().getString(R.string.no_internet));
    }

    private void onMembersClick(View v) {
        // The tapped row's layout position is the index into members, which matches the adapter
        // order.
        int idx = mLayoutManager.getPosition(v);
        ClanMember member = members.get(idx);
        User user = UserPreferences.Companion.getInstance().getUser();
        if (user == null) {
            return;
        }
        String myId = user.getUserId();
        int uid = member.getUid();
        // The contact lookup is asynchronous; the lambda captures the member, uid and view so the
        // menu opens beside the tapped row when the result arrives.
        CompanionApp.Companion.getInstance().getContactsWorker().getContact(myId,
                uid,(contact) -> showContactMenu(myId, uid, member, v, contact));
    }

    private void showManagementScreen() {
        if (info == null) {
            return;
        }
        User user = UserPreferences.Companion.getInstance().getUser();
        if (user == null) {
            return;
        }
        // The role comes from the loaded clan for the user's id parsed as an int.
        int role = info.getMemberRole(Integer.parseInt(user.getUserId()));
        // In landscape, roles 3 and 6 get the leave dialog instead of the management screen
        if (CompanionApp.Companion.isLandscape() &&
                (role == 3 || role == 6)) {
            FragmentManager fm = squadFragment.getChildFragmentManager();
            leaveSquadDialog = LeaveSquadConfirmDialog.newInstance(this);
            leaveSquadDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TmDialog);
            leaveSquadDialog.show(fm, "LeaveSquadConfirmDialog");
        } else {
            // Every other case opens SquadManagementActivity with the role as an extra; request
            // code 0 returns the result to the fragment.
            Intent settingsIntent = new Intent(squadFragment.getContext(), SquadManagementActivity.class);
            settingsIntent.putExtra("SQUAD_USER_ROLE", role);
            squadFragment.startActivityForResult(settingsIntent, 0);
        }
    }

    private void updateBaseUI(Clan clan) {
        // The description is shown only when present; any earlier text stays otherwise.
        if (clan.getDesc() != null)
            descTxt.setText(clan.getDesc().trim());
        // Tag and name joined by one space, e.g. tag "ABC" and name "Aces" give "ABC Aces".
        squadNameTxt.setText(clan.getTag().concat(" ").concat(clan.getName()));
        sloganTxt.setText(clan.getSlogan().trim());
        dateTxt.setText(
               CompanionApp.Companion.getContext().getResources().getString(
                       R.string.creation_date, clan.getCreationDate(CompanionApp.Companion.getContext())));
        int radioButtonID = gameTypeFilter.getCheckedRadioButtonId();
        View radioButton = gameTypeFilter.findViewById(radioButtonID);
        int idx = gameTypeFilter.indexOfChild(radioButton);
        // With no checked child matching, indexOfChild gives -1 and the first mode's rating is
        // shown.
        if (idx == -1) idx = 0;
        ratingTxt.setText(String.valueOf(clan.getRatingByType(SquadsModes.values()[idx])));
        activityTxt.setText(Utils.convertThousands(clan.getActivity()));
        membersTxt.setText(String.valueOf(clan.getMembersCount()));
        initStatTable(clan);
        RealmList<ClanMember> list = clan.getMembers();
        members.clear();
        members.addAll(list);
        clanTag = clan.getTag();
        // Members are replaced in place and the adapter is told to redraw; clanTag is updated
        // first so later contact menus use this clan.
        recyclerAdapter.refresh();
    }

    /**
     * Re-reads the sort type from preferences rather than taking a parameter, so the caller saves
     * it first; the title is updated only in portrait.
     */
    public void changeMembersSortPref() {
        int sortType = sp.getInt("SQUAD_MEMBERS_SORT_PREF", 0);
        recyclerAdapter.changeSort(sortType);
        if (!squadFragment.isLandscape()) {
            String[] arr = squadFragment.getResources().getStringArray(R.array.squad_members_list_titles);
            memberValueTitle.setText(arr[sortType]);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        Log.d(TAG, "game type checked change");
        if (group.getId() == R.id.game_type_filter) {
            // Any running load is stopped before the mode changes.
            stop();
            int radioButtonID = gameTypeFilter.getCheckedRadioButtonId();
            View radioButton = gameTypeFilter.findViewById(radioButtonID);
            int idx = gameTypeFilter.indexOfChild(radioButton);
            if (idx == -1) idx = 0;
            // The index is saved so the next screen restores the same mode; the adapter switches
            // mode and, once a clan is loaded, the rating shown follows it.
            sp.edit().putInt("SQUAD_LIST_GAME_TYPE_PREFERENCE", idx).apply();
            recyclerAdapter.changeMode(SquadsModes.values()[idx]);
            if (info != null)
                ratingTxt.setText(String.valueOf(info.getRatingByType(SquadsModes.values()[idx])));
        }
    }

    @Override
    public void onClick(View v) {
        Log.d(TAG, "updateData()");
        if (v.getId() == R.id.send_request_btn) {
            if (updater == null) updater = new DetailSquadDataUpdater();
            squadFragment.showLoader(rootView);
            updater.sendMembershipRequest(squadId);
        } else if (v.getId() == R.id.leave_squad_yes_btn) {
            leaveSquadDialog.dismiss();
            leaveClanConfirm();
        } else {
            onMembersClick(v);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.edit_squad_btn) {
            showManagementScreen();
        }
        return true;
    }

    /**
     * Three outcomes: a user already in some clan never sees the button; a closed squad hides it
     * and shows the closed-enlistment notice; an open squad shows it, hides the notice and
     * attaches the click listener.
     */
    void showBtnSendRequest(boolean isSquadOpen) {
        if (sendRequestBtn == null) return;
        if (getUserClan() != null)
            sendRequestBtn.setVisibility(View.GONE);
        else if (!isSquadOpen) {
            sendRequestBtn.setVisibility(View.GONE);
            rootView.findViewById(R.id.close_enlistment_wrapper).setVisibility(View.VISIBLE);
        } else {
            sendRequestBtn.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.close_enlistment_wrapper).setVisibility(View.GONE);
            sendRequestBtn.setOnClickListener(this);
        }
    }

    public void stop() {
        if (updater != null) updater.stop();
    }

    public void updateData(String id) {
        Log.d(TAG, "updateData()");
        squadId = id;
        if (updater == null) {
            updater = new DetailSquadDataUpdater();
        }
        // The loader stays until the fragment hides it when data or an error arrives.
        squadFragment.showLoader(rootView);
        updater.update(id);
    }

    /**
     * A null clan is ignored and the previous details stay on screen.
     */
    public void updateUI(Clan clan) {
        if (clan == null) {
            return;
        }
        info = clan;
        updateBaseUI(clan);
        showBtnSendRequest(clan.isOpen());
    }
}

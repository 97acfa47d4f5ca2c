/*
 * Shows the current user's own squad, using the clan id found in the profile's private data. If
 * the user has a clan, the squad detail layout with a collapsible top filter is built, and
 * DetailSquadPresenter fills it in onResume. If there is no clan, a hint view with a create-squad
 * button is shown. The menu state decides which toolbar buttons are visible. Profile changes
 * reported by the repository, and event bus events, trigger a reload. onResume also reloads when
 * the user's clan no longer matches the clan id the view was built for.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.HidingFilterFragmentPagerAdapter;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.events.InternetConnectionEvent;
import com.evvofen.WarThunderCompanion.events.SquadRequestWasSentEvent;
import com.evvofen.WarThunderCompanion.events.UpdateSquadMembersListPrefsEvent;
import com.evvofen.WarThunderCompanion.events.UpdateUserSquadInfoEvent;
import com.evvofen.WarThunderCompanion.preference.User;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.profile.dialogs.ProfileUpdateProgressDialog;
import com.evvofen.WarThunderCompanion.realm.RealmNotificationListener;
import com.evvofen.WarThunderCompanion.realm.squads.Clan;
import com.evvofen.WarThunderCompanion.utils.Utils;
import com.evvofen.WarThunderCompanion.view.TopFilter;

public class UserSquadFragment extends BaseDetailClanFragment implements RealmNotificationListener, MenuItem.OnMenuItemClickListener, HidingFilterFragmentPagerAdapter.HidingFilterFragment{

    private static String TAG = "UserSquadFragment";
    private TopFilter topFilter;

    private void onTopFilterHeaderClick(View v) {
        if (this.topFilter.isCollapsed()){
            this.topFilter.show();
        }else{
            this.topFilter.hide();
        }
    }

    private void onCreateClanClick(View v){
        showCreateClanScreen();
    }

    /**
     * Returns the clan id as a string, or null when there is no user, no private profile data, or
     * no clan; the null result picks the no-squad layout.
     */
    private String getUserClan(){
        UserPreferences pref = UserPreferences.Companion.getInstance();
        User user = pref.getUser();
        if (user != null && CompanionApp.Companion.getInstance().getProfileWorker().getUserProfilePrivateData() != null){
            Clan cl = CompanionApp.Companion.getInstance().getProfileWorker().getUserProfilePrivateData().getClan();
            if(cl != null)
                return Integer.toString(cl.getId());
        }

        return null;
    }

    /**
     * When offline, nothing happens: no dialog and no update. The dialog cannot be cancelled, and
     * it is dismissed only in the callback of forceUpdateData.
     */
    private void refreshProfile(){
        Log.d(TAG, "refreshProfile()");
        if(!CompanionApp.Companion.getConnectivity().isConnected())
            return;
        ProfileUpdateProgressDialog dialog = new ProfileUpdateProgressDialog();
        dialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDialog);
        dialog.setCancelable(false);
        dialog.show(getChildFragmentManager(), "");
        CompanionApp.Companion.getInstance().getProfileWorker().forceUpdateData(() -> {
            dialog.dismiss();
        });
    }

    private void showCreateClanScreen() {
        Intent i = new Intent(getContext(), CreateSquadActivity.class);
        startActivityForResult(i, 0);
    }

    @Override
    public void hideFilter() {
        if (topFilter != null && !topFilter.isCollapsed()) {
            topFilter.hide();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        // The menu resource depends on orientation. SHOW_EDIT has no case below, so in that state
        // both buttons keep the visibility set in the menu resource.
        inflater.inflate(!isLandscape() ? R.menu.squad : R.menu.land_squad, menu);
        MenuItem btn_edit_squad= menu.findItem(R.id.edit_squad_btn);
        MenuItem btn_refresh = menu.findItem(R.id.refresh_profile);
        // The edit button is handled by the presenter; only the refresh button calls this
        // fragment's onMenuItemClick.
        btn_edit_squad.setOnMenuItemClickListener(presenter);
        btn_refresh.setOnMenuItemClickListener(this);
        switch (mState){
            case HIDE_MENU:
                btn_edit_squad.setVisible(false);
                btn_refresh.setVisible(false);
                break;
            case SHOW_MENU:
                btn_edit_squad.setVisible(true);
                btn_refresh.setVisible(true);
                break;
            case SHOW_REFRESH:
                btn_edit_squad.setVisible(false);
                btn_refresh.setVisible(true);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The clan id is read when the view is built; onResume compares it with the current clan
        // to notice when the user joins or leaves a squad.
        clanId = getUserClan();
        if(clanId != null) {
            rootView = inflater.inflate(R.layout.squads_fragment_user_squad, container, false);
            changeMenu(SquadsMenuState.SHOW_MENU);
            topFilter = this.rootView.findViewById(R.id.topFilter);
            TopFilterSquadsHeader topFilterHeader = new TopFilterSquadsHeader(this.getContext());
            topFilterHeader.setOnClickListener(this::onTopFilterHeaderClick);
            this.topFilter.setHeader(topFilterHeader);
            TopFilterSquadsContent topFilterContent = new TopFilterSquadsContent(this.getContext());
            this.topFilter.setContent(topFilterContent);

        }else {
            rootView = inflater.inflate(R.layout.squads_not_squad_user_view, container, false);

            TextView tv = rootView.findViewById(R.id.not_squad_hint_4);
            String text = getString(R.string.not_squad_hint_4);
            // The span runs up to and including the first colon. If there is no colon, indexOf
            // returns -1, the index becomes 0, and the span covers nothing.
            int index = text.indexOf(':') + 1;
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(Utils.getSimpleColor(R.color.flat_white_text));
            int  spanFlags = Spannable.SPAN_INCLUSIVE_INCLUSIVE;
            builder.setSpan(blackSpan, 0, index, spanFlags);
            tv.setText(builder);

            rootView.findViewById(R.id.create_clan_btn).setOnClickListener(this::onCreateClanClick);

            changeMenu(SquadsMenuState.SHOW_REFRESH);
        }
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onDBUpdate(String event) {
        reload();
    }

    public void onEventMainThread(InternetConnectionEvent event){
        reload();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(SquadRequestWasSentEvent event){
        reload();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(UpdateSquadMembersListPrefsEvent event){
        if(presenter != null){
            presenter.changeMembersSortPref();
        }
    }

    /**
     * A successful event with a null clan returns early and does not call showContent. Failed
     * events skip the UI update but still show the content.
     */
    public void onEventMainThread(UpdateUserSquadInfoEvent event){
        if(event.isSuccess()){
            Clan cln = event.getClanInfo();
            if(cln == null)
                return;
            presenter.updateUI(cln);
        }
        showContent(rootView);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returns true, which marks the click as handled.
        refreshProfile();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops repository notifications while paused; the listener is added again in onResume.
        CompanionApp.Companion.getRepository().removeListener("UserProfile/clan", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        String userClan = getUserClan();

        // Example: the view was built with no clan (null), and the profile now has clan 42. The
        // ids differ, so the view is reloaded and the rest of this method is skipped.
        if((clanId == null && userClan != null) || (clanId != null && !clanId.equals(userClan))){
            reload();
            return;
        }
        getActivity().invalidateOptionsMenu();
        // Reached only when the clan matches, so the listener is not registered when the view is
        // being reloaded.
        CompanionApp.Companion.getRepository().addListener("UserProfile/clan", this);
        if (clanId != null) {
            // The existing presenter is reused across resumes, and it reloads data for the current
            // clan each time.
            presenter = presenter != null ? presenter : new DetailSquadPresenter(this);
            presenter.updateData(clanId);
        }
    }
}

/*
 * Hosts the squad management tabs in a ViewPager. onCreateView picks the tab titles from the role
 * passed in the arguments. Each onResume registers on EventBus and, when online and the user's
 * profile has a clan, requests that clan. The request callback wraps the reply in a Clan, and
 * createChildFragments builds the pager adapter from titles, role and clan. An
 * UpdateUserSquadInfoEvent rebuilds the pager from the event's clan while staying on the current
 * page, and onPause unregisters so events are handled only while resumed.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evvofen.WarThunderCompanion.BaseFragment;
import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.analytics.Analytics;
import com.evvofen.WarThunderCompanion.events.UpdateUserSquadInfoEvent;
import com.evvofen.WarThunderCompanion.preference.User;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.proto.ClanProto;
import com.evvofen.WarThunderCompanion.realm.squads.Clan;
import com.evvofen.WarThunderCompanion.request.AsyncRequest;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;
import com.evvofen.WarThunderCompanion.requestQueue.BaseCallbackTask;
import com.evvofen.WarThunderCompanion.singletons.ToastSingleton;
import com.evvofen.WarThunderCompanion.squads.adapters.SquadManagementPagerAdapter;
import com.evvofen.WarThunderCompanion.utils.Utils;
import com.evvofen.WarThunderCompanion.workers.squads.ClanGetRequest;
import com.google.android.material.tabs.TabLayout;

import de.greenrobot.event.EventBus;

public class LeaderSquadManagementFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    private final String TAG = "LeaderSquadManagementFragment";

    private String[] tabsTitles;
    private ViewPager squadsPager;
    private int userRole;
    private Clan info;
    /**
     * The page that createChildFragments returns to. It is set only in the event handler, so the
     * first build opens page 0.
     */
    private int currentPosition;
    private View rootView;

    /**
     * Created on the first load and reused for later ones.
     */
    private SquadGetTask squadGetTask;

    private void createChildFragments() {

        // Null while the fragment is not attached; nothing is built in that case. The pages are
        // this fragment's children, so they go with its view.
        FragmentManager fm = isAdded() ? getChildFragmentManager() : null;
        if (fm == null)
            return;

        // A new adapter is built each time, so the pages get the latest clan and role.
        SquadManagementPagerAdapter adapter = new SquadManagementPagerAdapter(fm, tabsTitles, userRole, info);
        squadsPager.setAdapter(adapter);

        squadsPager.setCurrentItem(currentPosition);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Opening the tab at index 1 is logged as squad_candidates_open.
        if( tab.getPosition() == 1 ) {
            Analytics.getInstance().logEvent("squad_candidates_open");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Leaving any tab hides the keyboard.
        Utils.hideKeyboard(getActivity());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.squads_fragment_squad_management_main, container,
                false);

        squadsPager = rootView.findViewById(R.id.pager);

        // Give the TabLayout the ViewPager
        TabLayout tabLayout = rootView.findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(squadsPager);

        tabLayout.addOnTabSelectedListener(this);

        // Leader titles are the default. The switch swaps in officer titles for role 2; roles 1, 4
        // and 5 keep the leader set, as does a missing or unknown role (-1).
        tabsTitles = getActivity().getResources().getStringArray(R.array.squad_leader_management_tabs_titles);

        Bundle data = getArguments();
        userRole = -1;
        if (data != null) {
            userRole = data.getInt("SQUAD_USER_ROLE", -1);
        }

        switch (userRole) {
            case 2:
                tabsTitles = getActivity().getResources().getStringArray(R.array.squad_officer_management_tabs_titles);
                break;
            case 1:
                tabsTitles = getActivity().getResources().getStringArray(R.array.squad_leader_management_tabs_titles);
                break;
            case 4:
                tabsTitles = getActivity().getResources().getStringArray(R.array.squad_leader_management_tabs_titles);
                break;
            case 5:
                tabsTitles = getActivity().getResources().getStringArray(R.array.squad_leader_management_tabs_titles);
                break;
        }

        return rootView;
    }

    private void loadSquadInfo(String clanId) {
        // With no clan id (no user, no profile data, or no clan in it) nothing is loaded and the
        // loader is not shown.
        if( clanId == null || clanId.equals(""))
            return;

        User user = UserPreferences.Companion.getInstance().getUser();
        if( squadGetTask == null )
            squadGetTask = new SquadGetTask();

        showLoader(rootView);
        ClanGetRequest request = new ClanGetRequest(user.getToken(), clanId, squadGetTask);
        AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(request);
    }

    /**
     * Offline, a no-internet toast is posted to the main thread instead of loading.
     */
    public void update(String clanId) {
        if( CompanionApp.Companion.getConnectivity().isConnected() ) {
            loadSquadInfo(clanId);
        } else {
            ToastSingleton.postStringIdToMainThread(R.string.no_internet, null);
        }
    }

    private class SquadGetTask extends BaseCallbackTask {

        @Override
        public void asyncRequestCallback(AsyncRequest request) {

            // The loader is hidden before the cancel and error checks, so it is cleared on every
            // reply.
            showContent(rootView);

            if (isCanceled)
                return;

            // An error shows a localized toast and leaves the pager as it was.
            if( request.isError()) {
                ToastSingleton.Post(CompanionApp.Companion.getContext(),
                        Utils.getLocalizeError(request.getParser().getError().getMsg()));
                return;
            }

            ClanProto.Clan squad = (ClanProto.Clan)request.getParser().getData();
            info = new Clan(squad);
            createChildFragments();
        }
    }


    /**
     * Called by EventBus on the main thread while registered. It saves the current page first so
     * the rebuilt pager returns to it.
     */
    public void onEventMainThread(UpdateUserSquadInfoEvent event) {

        showLoader(rootView);

        info = event.getClanInfo();
        currentPosition = squadsPager.getCurrentItem();
        createChildFragments();

        showContent(rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);

        // Reloads on every resume, so returning to the screen refreshes the clan.
        String clanId = getUserClan();
        update(clanId);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns null unless there is a stored user, profile private data and a clan in that data.
     */
    private String getUserClan() {
        String clanId = null;

        User user = UserPreferences.Companion.getInstance().getUser();
        if( user != null ) {
            if( CompanionApp.Companion.getInstance().getProfileWorker().getUserProfilePrivateData() != null) {
                Clan userClan = CompanionApp.Companion.getInstance().getProfileWorker().getUserProfilePrivateData().getClan();
                if (userClan != null)
                    clanId = String.valueOf(userClan.getId());
            }
        }

        return clanId;
    }
}

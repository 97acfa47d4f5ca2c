/*
 * Base fragment for a squad detail screen: it inflates the detail layout, keeps the current menu
 * state and asks the activity to rebuild its options menu whenever that state changes. It is
 * registered on the default EventBus only between onResume and onPause, and on pause it also stops
 * and clears its presenter.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.evvofen.WarThunderCompanion.BaseFragment;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.events.SendSquadMembershipRequestEvent;

import de.greenrobot.event.EventBus;

public class BaseDetailClanFragment extends BaseFragment {

    private static String TAG = "BaseDetailClanFragment";

    protected SquadsMenuState mState = SquadsMenuState.HIDE_MENU;


    public String clanId;
    public View rootView;

    protected DetailSquadPresenter presenter;

    protected void changeMenu(SquadsMenuState state) {
        mState = state;
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.squads_fragment_detail_squad,
                container,
                false);

        return rootView;
    }

    /**
     * Delivered only while registered, so after onResume; when the squad is closed the presenter
     * is used without a null check and must already be set.
     */
    public void onEventMainThread(SendSquadMembershipRequestEvent event) {
        if (event.isSquadClosed()) {
            presenter.showBtnSendRequest(false);
        }
        showContent(rootView);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);

        if (presenter != null) {
            presenter.stop();
            presenter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    /**
     * Detaching and re-attaching in one transaction tears down and rebuilds this fragment's view,
     * so onCreateView runs again.
     */
    public void reload() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.detach(this);
        fragmentTransaction.attach(this);
        fragmentTransaction.commit();
    }
}

/*
 * Fragment for the authenticator screen that drives a MainAuthenticationFragmentPresenter through
 * the lifecycle. The presenter is created on the first onResume and then reused. onResume starts
 * polling and onPause stops the update task, so polling runs only between those two calls.
 * EventBus connectivity events, received only while registered, reach the presenter through
 * reload. The toolbar refresh item calls forceCheckAuth directly.
 */
package com.evvofen.WarThunderCompanion.authentication;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.evvofen.WarThunderCompanion.BaseFragment;
import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.events.InternetConnectionEvent;
import com.evvofen.WarThunderCompanion.events.LoseInternetEvent;

import de.greenrobot.event.EventBus;

public class MainAuthenticationFragment extends BaseFragment {
    private static String TAG = "Authentication";

    @Override
    public String getTitle() {
        return CompanionApp.Companion.getContext().getString(R.string.authenticator);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // presenter is null before the first onResume, so an earlier configuration change skips
        // the UI update.
        if (presenter != null) {
            presenter.updateUi();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears any existing items so that only the authenticator menu is shown.
        menu.clear();
        inflater.inflate(R.menu.authenticator, menu);
        MenuItem item = menu.findItem(R.id.authenticator_refresh);
        item.setOnMenuItemClickListener(item1 -> {
            presenter.forceCheckAuth();
            return true;
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.authentication_fragment_main_authentication, container, false);
    }

    /**
     * EventBus picks this method by its name and calls it on the main thread; losing and regaining
     * the connection both lead to reload.
     */
    public void onEventMainThread(LoseInternetEvent event) {
        reload();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the register call in onResume, so no events arrive while paused.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.stopUpdateTask();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Created only once; later resumes reuse the same presenter.
        if(presenter == null)
            presenter = new MainAuthenticationFragmentPresenter(this);
        presenter.startPoling();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps this fragment instance, and so its presenter, when the hosting activity is
        // recreated.
        setRetainInstance(true);
    }

    /**
     * Does nothing until onResume has created a presenter.
     */
    public void reload() {
        if(presenter == null)
            return;
        presenter.onRefreshDelay();
    }

    public void onEventMainThread(InternetConnectionEvent event) {
        reload();
    }

    private MainAuthenticationFragmentPresenter presenter;

}

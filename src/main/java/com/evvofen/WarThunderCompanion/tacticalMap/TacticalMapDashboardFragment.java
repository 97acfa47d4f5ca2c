/*
 * Shows the live tactical map dashboard and keeps it current from EventBus events. While resumed,
 * it is registered on the default bus. Each Dashboard posted there is handed, on the main thread,
 * to a TacticalMapDashboardUpdater bound to the root view, and a stop-button event resets that
 * updater. Pausing unregisters and drops the updater; resuming registers again and rebuilds it.
 */
package com.evvofen.WarThunderCompanion.tacticalMap;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvofen.WarThunderCompanion.BaseFragment;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.events.TacticalMapStopBtnEvent;

import de.greenrobot.event.EventBus;

public class TacticalMapDashboardFragment extends BaseFragment {

    private static String    TAG = "TacticalMapDashboard";

    private TacticalMapDashboardUpdater updater;

    private void updateUI(Dashboard dashboard) {

        if (updater == null) {
            updater = new TacticalMapDashboardUpdater(getContext(), getView());
        }

        updater.updateUI(dashboard);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.tacticalmap_fragment_tactical_map_dashboard, container, false);
    }

    /**
     * A freshly built updater is taken as already reset, so init() is only called on an existing
     * one.
     */
    public void onEventMainThread(TacticalMapStopBtnEvent event) {

        // reset the dashboard UI state
        if (updater == null) {
            updater = new TacticalMapDashboardUpdater(getContext(), getView());
        } else {
            updater.init();
        }
    }

    public void onEventMainThread(com.evvofen.WarThunderCompanion.tacticalMap.Dashboard dashboard) {
        Log.d(TAG, "Dashboard event");

        updateUI(dashboard);
    }

    /**
     * Only logged; receiving it has no effect on the dashboard.
     */
    public void onEventMainThread(TacticalMapWasStopped stopped) {
        Log.d(TAG, "TacticalMapWasStopped event");
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        updater = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);

        if (updater == null) {
            updater = new TacticalMapDashboardUpdater(getContext(), getView());
        }
    }
}

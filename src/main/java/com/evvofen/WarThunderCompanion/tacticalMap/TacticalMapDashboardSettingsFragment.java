/*
 * Shows the dashboard settings screen and lets a TacticalMapDashboardSettingsUpdater fill it. The
 * updater is bound to the root view, created on resume if absent and discarded on pause.
 */
package com.evvofen.WarThunderCompanion.tacticalMap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvofen.WarThunderCompanion.BaseFragment;
import com.evvofen.WarThunderCompanion.R;

public class TacticalMapDashboardSettingsFragment  extends BaseFragment {

    private TacticalMapDashboardSettingsUpdater updater;

    /**
     * Called only from onResume, after onCreateView, so getView() returns the inflated layout when
     * the updater is built.
     */
    private void update() {

        if (updater == null)
            updater = new TacticalMapDashboardSettingsUpdater(getView());

        updater.updateUI();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.tacticalmap_fragment_tactical_map_dashboard_settings, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        updater = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        update();
    }
}

/*
 * Settings screen that puts the dashboard settings fragment and the map settings fragment into two
 * frames of one layout. The fragment also listens for tab selection and forwards the selected tab
 * position to a ViewPager.
 */
package com.evvofen.WarThunderCompanion.tacticalMap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evvofen.WarThunderCompanion.BaseFragment;
import com.evvofen.WarThunderCompanion.R;
import com.google.android.material.tabs.TabLayout;

public class TacticalMapSettingsFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    private static String TAG = "TacticalMapSettingsFragment";
    View rootView;

    private ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.land_tacticalmap_fragment_tactical_map_settings_pager, container, false);

        FragmentManager fragmentManager = getChildFragmentManager();

        TacticalMapDashboardSettingsFragment dashboardSettingsFragment = new TacticalMapDashboardSettingsFragment();
        MapSettingsFragment mapSettingsFragment = new MapSettingsFragment();

        // Both child fragments are placed in one transaction. replace swaps out any fragment
        // already in each frame instead of stacking another one.
        fragmentManager.beginTransaction().replace(R.id.dashboard_frame, dashboardSettingsFragment)
                .replace(R.id.map_settings_frame, mapSettingsFragment)
                .commit();


        return rootView;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position is used directly as the pager page index.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}

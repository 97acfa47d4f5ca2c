/*
 * Pager adapter for the tactical map settings screen that builds a fresh page fragment for each
 * position and takes its tab titles from the array passed in.
 */
package com.evvofen.WarThunderCompanion.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evvofen.WarThunderCompanion.tacticalMap.MapLegendFragment;
import com.evvofen.WarThunderCompanion.tacticalMap.MapSettingsFragment;
import com.evvofen.WarThunderCompanion.tacticalMap.TacticalMapDashboardSettingsFragment;

public class TacticalMapSettingsPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles;

    public TacticalMapSettingsPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count follows the titles array, while getItem builds a fragment only for
        // positions 0 to 2 and returns null for any other.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: return new MapSettingsFragment();
            case 1: return new TacticalMapDashboardSettingsFragment();
            case 2: return new MapLegendFragment();
            default: return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}

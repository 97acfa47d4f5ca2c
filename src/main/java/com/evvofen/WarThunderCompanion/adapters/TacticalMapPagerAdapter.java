/*
 * Supplies the tactical map pages to a pager: the map at position 0 and the dashboard at position
 * 1, each with a tab title taken from the supplied array.
 */
package com.evvofen.WarThunderCompanion.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evvofen.WarThunderCompanion.tacticalMap.TacticalMapDashboardFragment;
import com.evvofen.WarThunderCompanion.tacticalMap.TacticalMapFragment;

public class TacticalMapPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles;

    public TacticalMapPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }


    @Override
    public int getCount() {
        // The page count comes only from the titles array, while getItem builds pages just for
        // positions 0 and 1.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call creates a fresh fragment, and the state pager adapter decides when to call it.
        switch(position){
            case 0:
                return new TacticalMapFragment();
            case 1:
                return new TacticalMapDashboardFragment();
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}

/*
 * Provides the two squad tabs, the list of squads and the user's own squad, with titles and page
 * count taken from the titles array. getItem builds fragments only for SQUAD_LIST and MY_SQUAD.
 */
package com.evvofen.WarThunderCompanion.squads.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evvofen.WarThunderCompanion.HidingFilterFragmentPagerAdapter;
import com.evvofen.WarThunderCompanion.squads.SquadsListFragment;
import com.evvofen.WarThunderCompanion.squads.UserSquadFragment;

public class SquadsPagerAdapter extends HidingFilterFragmentPagerAdapter {

    /**
     * Page positions used by getItem; the titles array must follow the same order.
     */
    public final static int SQUAD_LIST = 0;
    public final static int MY_SQUAD = 1;

    private String[] _titles;

    public SquadsPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        _titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case SQUAD_LIST:
                fragment = new SquadsListFragment();
                break;
            case MY_SQUAD:
                fragment = new UserSquadFragment();
                break;
        }
        // Any position other than the two constants returns null.
        return fragment;
    }

    @Override
    public int getCount() {
        return _titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return _titles[position];
    }
}

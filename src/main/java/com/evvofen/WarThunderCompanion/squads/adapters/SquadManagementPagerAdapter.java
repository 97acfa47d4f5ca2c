/*
 * Supplies the squad-management tabs (members, membership requests, settings and info editing) and
 * hands each new fragment the same argument bundle, which holds the user's role and the clan. The
 * page count and titles come from the titles array, so that array should not hold more entries
 * than getItem can build. setPrimaryItem records the fragment currently shown so callers can reach
 * it through getCurrentFragment.
 */
package com.evvofen.WarThunderCompanion.squads.adapters;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evvofen.WarThunderCompanion.realm.squads.Clan;
import com.evvofen.WarThunderCompanion.squads.EditSquadInfoFragment;
import com.evvofen.WarThunderCompanion.squads.MembersListFragment;
import com.evvofen.WarThunderCompanion.squads.MembershipRequestListFragment;
import com.evvofen.WarThunderCompanion.squads.SettingsSquadInfoFragment;

public class SquadManagementPagerAdapter extends FragmentStatePagerAdapter {

    private String[] _titles;
    private Fragment _currentFragment;
    private Bundle args;

    public SquadManagementPagerAdapter(FragmentManager fm, String[] titles, int userRole, Clan clan) {
        super(fm);
        _titles = titles;

        // One bundle is built once and shared by every fragment this adapter creates.
        args = new Bundle();
        args.putInt("SQUAD_USER_ROLE", userRole);
        args.putParcelable("SQUAD_INFO", clan);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new MembersListFragment();
                break;
            case 1:
                fragment = new MembershipRequestListFragment();
                break;
            case 2:
                fragment = new SettingsSquadInfoFragment();
                break;
            case 3:
                fragment = new EditSquadInfoFragment();
                break;
        }

        // Positions outside 0–3 yield null and get no arguments.
        if (fragment != null)
            fragment.setArguments(args);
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

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Updates the stored reference only when the pager reports a different primary object, and
        // still lets the base class do its own handling afterwards.
        if (getCurrentFragment() != object) {
            _currentFragment = ((Fragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return _currentFragment;
    }
}

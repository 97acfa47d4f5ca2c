/*
 * Shows the title of the chosen member sort in a filter header. It reads the choice from the
 * default SharedPreferences when built and again on each UpdateSquadMembersListPrefsEvent.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.content.Context;
import android.preference.PreferenceManager;

import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.events.UpdateSquadMembersListPrefsEvent;
import com.evvofen.WarThunderCompanion.view.TopFilterBaseHeader;

import de.greenrobot.event.EventBus;

/**
 * Header of the own squad's member filter: shows the chosen member sort (SQUAD_MEMBERS_SORT_PREF)
 * and follows its changes while attached.
 */
public class TopFilterSquadsHeader extends TopFilterBaseHeader {

    public TopFilterSquadsHeader(Context context) {
        super(context);
        showSort();
    }

    private void showSort() {
        int sortType = PreferenceManager.getDefaultSharedPreferences(getContext())
                .getInt("SQUAD_MEMBERS_SORT_PREF", 0);
        // The stored index picks the title directly, so a stored 3 shows the fourth entry. The
        // index has to lie within the array.
        setText(getResources().getStringArray(R.array.squad_members_filter_titles)[sortType]);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(UpdateSquadMembersListPrefsEvent event) {
        showSort();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The header is registered only while attached, so a detached header gets no events and is
        // not held by the bus. A change made while it is detached shows only at the next event or
        // construction.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}

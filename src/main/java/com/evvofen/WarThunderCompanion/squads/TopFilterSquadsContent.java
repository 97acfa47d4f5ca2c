/*
 * Fills a filter panel's list with the squad member sort options and stores the one the user taps.
 * The adapter reads the current choice from the default SharedPreferences on every bind, so a
 * stored change shows once notifyDataSetChanged rebinds the rows. The posted
 * UpdateSquadMembersListPrefsEvent lets other views, such as TopFilterSquadsHeader, reread the
 * same preference.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.events.UpdateSquadMembersListPrefsEvent;
import com.evvofen.WarThunderCompanion.utils.Utils;
import com.evvofen.WarThunderCompanion.view.TopFilter;
import com.evvofen.WarThunderCompanion.view.TopFilterListContent;

import de.greenrobot.event.EventBus;

/**
 * The member sort choices of R.array.squad_members_filter_titles (0 rating, 1 activity, 2 role,
 * 3 join date, as MembersCustomComparator sorts). A tap stores the index in
 * SQUAD_MEMBERS_SORT_PREF, posts UpdateSquadMembersListPrefsEvent and folds the filter panel.
 */
public class TopFilterSquadsContent extends TopFilterListContent {

    public TopFilterSquadsContent(Context context) {
        super(context);
        setAdapter(new SortAdapter(context));
    }

    private static class SortAdapter extends RecyclerView.Adapter<SortAdapter.Holder> {
        /**
         * A title's index in this array is the value stored in SQUAD_MEMBERS_SORT_PREF.
         * TopFilterSquadsHeader reads the same array by that index, so both must stay in step.
         */
        private final String[] titles;
        private final SharedPreferences sp;

        SortAdapter(Context context) {
            titles = context.getResources().getStringArray(R.array.squad_members_filter_titles);
            sp = PreferenceManager.getDefaultSharedPreferences(context);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(32, 24, 32, 24);
            return new Holder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            TextView row = (TextView) holder.itemView;
            row.setText(titles[position]);
            // The highlighted row is the stored index, which defaults to 0 when nothing is stored.
            // For example, a stored 2 colors the third title white and the rest gray.
            boolean chosen = sp.getInt("SQUAD_MEMBERS_SORT_PREF", 0) == position;
            row.setTextColor(Utils.getSimpleColor(chosen ? R.color.flat_white_text : R.color.flat_gray_text));
            // The listener captures the position at bind time. Every row gets a new one when
            // choose() triggers a full rebind.
            row.setOnClickListener(v -> choose(v, position));
        }

        private void choose(View row, int position) {
            // apply() writes to disk in the background but updates the in-memory preferences at
            // once, so the rebind and the event handlers below already read the new index.
            sp.edit().putInt("SQUAD_MEMBERS_SORT_PREF", position).apply();
            notifyDataSetChanged();
            EventBus.getDefault().post(new UpdateSquadMembersListPrefsEvent());
            // Walks up through every ancestor and hides each TopFilter it finds, so the panel
            // folds at whatever depth the list sits. With no TopFilter above, nothing is hidden.
            for (ViewParent parent = row.getParent(); parent != null; parent = parent.getParent()) {
                if (parent instanceof TopFilter) {
                    ((TopFilter) parent).hide();
                }
            }
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }

        static class Holder extends RecyclerView.ViewHolder {
            Holder(View itemView) {
                super(itemView);
            }
        }
    }
}

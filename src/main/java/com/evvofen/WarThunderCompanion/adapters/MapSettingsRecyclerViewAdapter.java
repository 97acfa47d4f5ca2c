/*
 * Shows a list of map setting labels read from a string array resource, marking each row whose
 * position is in the checked list with a visible check icon. The adapter keeps the caller's list
 * itself rather than a copy, so changes the caller makes to it appear the next time rows are
 * bound. Every row view shares this adapter as its click listener, and each click is handed on to
 * the settings updater.
 */
package com.evvofen.WarThunderCompanion.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.tacticalMap.TacticalMapSettingsUpdater;

import java.util.ArrayList;
import java.util.Collections;

public class MapSettingsRecyclerViewAdapter extends RecyclerView.Adapter<MapSettingsRecyclerViewAdapter.MapSettingsViewHolder> implements View.OnClickListener {

    private ArrayList<String> filterItems;
    private ArrayList<Integer> checkedItems;
    private TacticalMapSettingsUpdater updater;



    public MapSettingsRecyclerViewAdapter(ArrayList<Integer> checkedItems, TacticalMapSettingsUpdater updater) {
        this.updater = updater;
        this.checkedItems = checkedItems;
        initSettingsItemsTexts();
    }

    private void initSettingsItemsTexts() {
        filterItems = new ArrayList<>();
        // Array order sets row positions, and those positions are what the checked list is matched
        // against.
        String[] settings = CompanionApp.Companion.getContext().getResources().getStringArray(R.array.map_settings_items);

        Collections.addAll(filterItems, settings);



    }

    @Override
    public int getItemCount() {
        return filterItems.size();
    }

    @Override
    public void onBindViewHolder(MapSettingsViewHolder holder, int position) {
        String text = filterItems.get(position);
        holder.statLabel.setText(text);

        // The int position is boxed and compared by value: with checked items [0, 2], rows 0 and 2
        // show the icon and row 1 hides it with GONE, so it takes no space.
        boolean isItemChecked = checkedItems.contains(position);
        holder.statCheckBoxIcon.setVisibility(isItemChecked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Only the clicked row view is passed on, with no position, so the updater must work out
        // which setting was clicked from the view.
        updater.onSettingsItemClick(view);
    }

    @Override
    public MapSettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tacticalmap_settings_item, parent, false);
        itemView.setOnClickListener(this);
        return new MapSettingsViewHolder(itemView);
    }

    class MapSettingsViewHolder extends RecyclerView.ViewHolder {
        private final TextView statLabel;
        private final ImageView statCheckBoxIcon;

        MapSettingsViewHolder(View view) {
            super(view);
            statLabel = view.findViewById(R.id.stat_label_txt);
            statCheckBoxIcon = view.findViewById(R.id.stat_check_box);
        }
    }

}

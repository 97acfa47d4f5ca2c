/*
 * Shows a list of preference titles, each with a check box, in a RecyclerView. Titles come from
 * the constructor's list. Check states come from a boolean array passed to refresh, which also
 * redraws every row. Each bound row reads that array at its own position, so refresh must supply
 * an array at least as long as the title list before rows are bound. One click listener from the
 * caller is attached to every inflated row.
 */
package com.evvofen.WarThunderCompanion.about.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvofen.WarThunderCompanion.R;

import java.util.ArrayList;

public class MainPreferencesRecyclerViewAdapter extends RecyclerView.Adapter<MainPreferencesRecyclerViewAdapter.ViewHolder> {

    private ArrayList<String> preferencesTitles;
    private final View.OnClickListener listener;
    private boolean[] mainPreferencesChecked;

    public MainPreferencesRecyclerViewAdapter(ArrayList<String> news,
                                              View.OnClickListener listener) {
        preferencesTitles = news;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return preferencesTitles.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String newsItem = preferencesTitles.get(position);
        holder.getPreferenceTitle().setText(newsItem);
        // The array index matches the title index. Example: the title at position 2 shows
        // mainPreferencesChecked[2].
        boolean isChecked = mainPreferencesChecked[position];
        holder.getPreferencesCheckBox().setChecked(isChecked);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.about_main_preferences_list_item, parent, false);
        // The same listener goes on every row and receives the row view, not a position.
        view.setOnClickListener(listener);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView preferenceTitle;
        private CheckBox preferencesCheckBox;

        public ViewHolder(final View view) {
            super(view);
            preferenceTitle = view.findViewById(R.id.preference_title);
            preferencesCheckBox = view.findViewById(R.id.preference_check_box);
        }

        public TextView getPreferenceTitle(){
            return preferenceTitle;
        }

        public CheckBox getPreferencesCheckBox(){
            return preferencesCheckBox;
        }
    }

    /**
     * Replaces the check states by reference and rebinds all rows; the titles are left unchanged.
     */
    public void refresh(boolean[] checkValues){
        mainPreferencesChecked = checkValues;
        notifyDataSetChanged();
    }
}

/*
 * Shows the push notification toggles from a list it shares by reference with
 * AppSettingsPresenter. Each row shows the preference name and a checkbox. Unavailable preferences
 * get the status color and are always shown unchecked. A tap on any row is forwarded to
 * preferencesClicked with the opposite of the box's current state, and the presenter decides
 * whether to apply it and update the checkbox.
 */
package com.evvofen.WarThunderCompanion.about.adapters;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.about.AppSettingsPresenter;
import com.evvofen.WarThunderCompanion.authentication.data.NotificationPreference;
import com.evvofen.WarThunderCompanion.utils.Utils;

import java.util.ArrayList;

public class PushPreferencesRecyclerViewAdapter extends RecyclerView.Adapter<PushPreferencesRecyclerViewAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * The same ArrayList instance the presenter refills, so new data shows up after its
     * notifyDataSetChanged call.
     */
    ArrayList<NotificationPreference> preferences;
    private AppSettingsPresenter appSettingsPresenter;

    public PushPreferencesRecyclerViewAdapter(ArrayList<NotificationPreference> preferences, AppSettingsPresenter appSettingsPresenter) {
        this.preferences = preferences;
        this.appSettingsPresenter = appSettingsPresenter;
    }

    @NonNull
    @Override
    public PushPreferencesRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.about_preferences_list_item, viewGroup, false);
        // The row root is what reaches onClick, and the presenter turns it back into a position
        // through its layout manager.
        view.setOnClickListener(this);
        final PushPreferencesRecyclerViewAdapter.ViewHolder holder = new PushPreferencesRecyclerViewAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PushPreferencesRecyclerViewAdapter.ViewHolder viewHolder, int i) {
        NotificationPreference item = preferences.get(i);
        viewHolder.preferenceTitle.setText(item.getName());

        // Rows are recycled, so both branches must reset the title color and the checkbox, or a
        // reused row would keep the previous item's look.
        if (item.isAvailable()) {
            final ColorStateList color = ColorStateList.valueOf(Utils.getSimpleColor(R.color.flat_gray_text));
            viewHolder.preferenceTitle.setTextColor(color);
            viewHolder.preferencesCheckBox.setChecked(item.isChecked());
        } else {
            final ColorStateList color = ColorStateList.valueOf(Utils.getSimpleColor(R.color.flat_status_color));
            viewHolder.preferenceTitle.setTextColor(color);
            viewHolder.preferencesCheckBox.setChecked(false);
        }
    }

    @Override
    public void onClick(@NonNull View view) {
        final CheckBox checkBox = view.findViewById(R.id.preference_check_box);
        // The checkbox is not changed here; the presenter sets it only if the preference is
        // available.
        final boolean isChecked = checkBox.isChecked();
        appSettingsPresenter.preferencesClicked(view, !isChecked);
    }

    @Override
    public int getItemCount() {
        return preferences.size();
    }

    /**
     * Caches the title and checkbox views so each bind skips findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView preferenceTitle;
        private CheckBox preferencesCheckBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            preferenceTitle = itemView.findViewById(R.id.preference_title);
            preferencesCheckBox = itemView.findViewById(R.id.preference_check_box);
        }
    }


}

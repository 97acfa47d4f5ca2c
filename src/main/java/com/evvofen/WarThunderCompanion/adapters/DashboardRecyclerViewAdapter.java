package com.evvofen.WarThunderCompanion.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.tacticalMap.TacticalMapDashboardSettingsUpdater;

import java.util.ArrayList;
import java.util.Collections;

/**
 * DashboardRecyclerViewAdapter is used for choose activated
 * items for types of dashboard.
 * Including: mission messages, orientation parameters,
 * engine conditions parameters, aircraft conditions parameters.
 */
public class DashboardRecyclerViewAdapter extends
        RecyclerView.Adapter<DashboardRecyclerViewAdapter.DashboardViewHolder>
        implements View.OnClickListener {

    //class used for item on click processing
    private TacticalMapDashboardSettingsUpdater updater;
    //items for choose
    private ArrayList<String> filterItems;
    //enabled items
    private ArrayList<Integer> checkedItems;
    //dashboard item type - mission, orientation, aircraft conditions, engine conditions
    private int type;

    /**
     * DashboardViewHolder class is used for represent adapter items.
     */
    class DashboardViewHolder extends RecyclerView.ViewHolder {
        //item text view
        private final TextView statLabel;
        //image for item check box
        private final ImageView statCheckBoxIcon;

        /**
         * Initialize holder view elements.
         * @param v item view.
         */
        DashboardViewHolder(View v) {
            super(v);
            statLabel = v.findViewById(R.id.stat_label_txt);
            statCheckBoxIcon = v.findViewById(R.id.stat_check_box);
        }
    }

    /**
     * Init filter items texts using item id from R.array.
     */
    private void initSettingsItemsTexts() {
        //add string resources to array
        filterItems = new ArrayList<>();
        // The missions texts are the fallback, so a type outside 0 to 3 shows the mission list.
        String[] texts = CompanionApp.Companion.getContext().getResources().
                getStringArray(R.array.missions_items);
        // Type 0 is missions, 1 orientation, 2 aircraft conditions and 3 engine conditions. The
        // same type is passed to the updater on every click.
        switch(type) {
            case 0 : {
                texts = CompanionApp.Companion.getContext().getResources().
                        getStringArray(R.array.missions_items);
                break;
            }
            case 1 : {
                texts = CompanionApp.Companion.getContext().getResources().
                        getStringArray(R.array.orientation_items);
                break;
            }
            case 2 : {
                texts = CompanionApp.Companion.getContext().getResources().
                        getStringArray(R.array.aircraft_condition_items);
                break;
            }
            case 3 : {
                texts = CompanionApp.Companion.getContext().getResources().
                        getStringArray(R.array.engine_condition_items);
                break;
            }
        }
        // Row positions follow the order of the string array, and checkedItems holds these
        // positions, not ids of its own.
        Collections.addAll(filterItems, texts);
    }

    /**
     * Constructor. Initialize adapter params.
     * @param t type of dashboard item
     * @param enabled array of enabled parameters
     * @param u adapter updater
     */
    public DashboardRecyclerViewAdapter(int t, ArrayList<Integer> enabled,
                                        TacticalMapDashboardSettingsUpdater u){
        super();
        type = t;
        updater = u;
        // The list is kept as given, not copied, so changes made to it elsewhere show up on the
        // next bind.
        checkedItems = enabled;
        initSettingsItemsTexts();
    }

    @NonNull
    @Override
    public DashboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //initialize inflater
        LayoutInflater inflater =  LayoutInflater.from(parent.getContext());

        //inflater view holder
        View v =  inflater.inflate(R.layout.tacticalmap_settings_item, parent, false);
        // One listener serves all rows. Only the clicked view is passed on, not its position, so
        // the updater has to find the row from the view.
        v.setOnClickListener(this);
        return new DashboardViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardViewHolder holder, int position) {
        //set item text
        String name =  filterItems.get(position);
        holder.statLabel.setText(name);

        //if item is checked, set visible check icon
        boolean valid =  checkedItems.contains(position);
        // contains boxes position and compares by value. An empty list leaves every row unchecked.
        holder.statCheckBoxIcon.setVisibility(valid ? View.VISIBLE : View.GONE);
    }


    @Override
    public int getItemCount() {
        return filterItems.size();
    }

    @Override
    public void onClick(View v) {
        updater.onSettingsItemClick(type, v);
    }
}

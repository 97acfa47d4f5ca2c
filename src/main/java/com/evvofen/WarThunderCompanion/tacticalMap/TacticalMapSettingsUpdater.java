/*
 * Drives the map settings list inside a given root view and keeps it in sync with the
 * "TACTICAL_MAP_SETTINGS" preference that TacticalMapFragment reads. The preference stores the
 * selected item indices joined by "|", for example "0|2|3". updateUI fills the RecyclerView from
 * the preference. On the first run it selects all items and saves that choice. Each item click
 * toggles that row's check mark and rewrites the whole preference from the rows' check boxes.
 */
package com.evvofen.WarThunderCompanion.tacticalMap;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.adapters.MapSettingsRecyclerViewAdapter;
import com.evvofen.WarThunderCompanion.view.SimpleDividerItemDecoration;

import java.util.ArrayList;

public class TacticalMapSettingsUpdater {


    private static String TAG = "TMSettingsUpdater";

    private LinearLayoutManager mapLayoutManager;
    private RecyclerView mapRecyclerView;



    private View rootView = null;

    private SharedPreferences sp;


    /**
     * The view must contain map_settings_recycler_view; otherwise initViews stops early and
     * updateUI does nothing.
     */
    TacticalMapSettingsUpdater(View view) {

        rootView = view;

        Context context = CompanionApp.Companion.getContext();


        sp = PreferenceManager.getDefaultSharedPreferences(context);

        initViews();

    }

    private void initViews() {

        mapRecyclerView = rootView.findViewById(R.id.map_settings_recycler_view);

        if (mapRecyclerView == null)
            return;

        mapRecyclerView.setFocusable(false);

        Context context = CompanionApp.Companion.getContext();
        mapLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerView.ItemAnimator mapItemAnimator = new DefaultItemAnimator();
        mapRecyclerView.setLayoutManager(mapLayoutManager);
        mapRecyclerView.setItemAnimator(mapItemAnimator);


        mapRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(context, R.drawable.common_recycler_divider));

    }


    /**
     * Example: rows 0 and 2 checked give "0|2|", and removing the trailing "|" stores "0|2".
     * Indices count the rows now attached to the layout manager, and a check box whose visibility
     * is 0 (View.VISIBLE) counts as selected.
     */
    private void preferencesChange() {

        SharedPreferences.Editor editor = sp.edit();

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < mapLayoutManager.getChildCount(); i++) {
            if (mapLayoutManager.getChildAt(i).findViewById(R.id.stat_check_box).getVisibility() == 0)
                result.append(i).append("|");
        }

        String settings;
        // With nothing checked, "" is stored, which both readers treat as an empty selection.
        if (result.length() <= 0) {
            settings = "";
        } else {
            result.deleteCharAt(result.length() - 1);

            settings = result.toString();
        }

        editor.putString("TACTICAL_MAP_SETTINGS", settings);
        editor.apply();
    }

    private void updateMapSettings() {

        SharedPreferences.Editor editor = sp.edit();

        if (mapRecyclerView == null)
            return;

        ArrayList<Integer> selectedSettings = new ArrayList<>();
        RecyclerView.Adapter mapSettingsListAdapter = null;

        // On the first run every index is selected and saved at once; for example, three items
        // store "0|1|2".
        if (!sp.contains("TACTICAL_MAP_SETTINGS")) {
            int x = 0;
            Context context = CompanionApp.Companion.getContext();

            int settingsQuantity = context.getResources().getStringArray(R.array.map_settings_items).length;

            StringBuilder result = new StringBuilder();
            for (; x < settingsQuantity; x++) {
                selectedSettings.add(x);
                result.append(x).append("|");
            }

            result.deleteCharAt(result.length() - 1);
            editor.putString("TACTICAL_MAP_SETTINGS", result.toString());
            editor.apply();

            mapSettingsListAdapter = new MapSettingsRecyclerViewAdapter(selectedSettings, this);

        } else {
            String settingsValues = sp.getString("TACTICAL_MAP_SETTINGS", "");
            if (!settingsValues.equals("")) {
                String[] settingsTmp = settingsValues.split("|");
                for (String indxString : settingsTmp) {

                    // Empty pieces and separator pieces from the split are skipped before parsing.
                    if (indxString.equals("") || indxString.equals("|"))
                        continue;

                    int indx = Integer.valueOf(indxString);
                    selectedSettings.add(indx);
                }
            }
            mapSettingsListAdapter = new MapSettingsRecyclerViewAdapter(selectedSettings, this);
        }


        mapRecyclerView.setAdapter(mapSettingsListAdapter);

    }


    /**
     * Toggles between GONE and VISIBLE; any other visibility is left as it is. The preference is
     * then rewritten from all rows.
     */
    public void onSettingsItemClick(View view) {

        ImageView stat_check_box = view.findViewById(R.id.stat_check_box);
        switch (stat_check_box.getVisibility()) {
            case View.GONE:
                stat_check_box.setVisibility(View.VISIBLE);
                break;
            case View.VISIBLE:
                stat_check_box.setVisibility(View.GONE);
                break;

        }

        preferencesChange();

    }


    /**
     * Public entry for rebuilding the list adapter from the stored preference.
     */
    public void updateUI() {
        updateMapSettings();
    }


}

/*
 * Keeps a tactical-map dashboard settings panel in sync with SharedPreferences. The panel has
 * three optional lists (orientation, aircraft condition, engine condition) and one accordion
 * section for each. The constructor only finds the views and gives each list a layout manager;
 * nothing appears until updateUI runs. updateUI reads each list's checked item indices from a
 * "|"-separated string, builds an adapter for it, and restores whether each accordion is open from
 * a boolean key. Clicks on rows go through onSettingsItemClick, which flips the row's check mark
 * and then rebuilds that list's key from the check marks currently shown.
 */
package com.evvofen.WarThunderCompanion.tacticalMap;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.adapters.DashboardRecyclerViewAdapter;
import com.evvofen.WarThunderCompanion.view.SimpleDividerItemDecoration;
import com.evvofen.WarThunderCompanion.widget.AccordionView;

import java.util.ArrayList;

public class TacticalMapDashboardSettingsUpdater implements CompoundButton.OnCheckedChangeListener {
    private static String TAG = "DashboardSettingsUpd";
    /**
     * Default shared preferences used for every read and write in this class; each write goes
     * through apply(), so it is committed asynchronously.
     */
    private SharedPreferences sp;

    private View rootView = null;

    private RecyclerView orientationRecyclerView;
    private LinearLayoutManager orientationLayoutManager;

    private RecyclerView aircraftConditionRecyclerView;
    private LinearLayoutManager aircraftConditionLayoutManager;

    private RecyclerView engineConditionRecyclerView;
    private LinearLayoutManager engineConditionLayoutManager;


    private LinearLayoutManager missionLayoutManager;
    /**
     * Order is mission, orientation, aircraft condition, engine condition. The position is the
     * layoutType that preferencesChange takes and the number given to each
     * DashboardRecyclerViewAdapter. An entry stays null when its recycler view is missing from the
     * layout.
     */
    private LinearLayoutManager[] layoutManagersArray;

    private AccordionView orientationAccordion;
    private AccordionView engineConditionAccordion;
    private AccordionView aircraftConditionAccordion;

    /**
     * rootView must be assigned before initViews(), because initViews looks every view up under
     * it.
     */
    TacticalMapDashboardSettingsUpdater(View view){
        rootView = view;
        sp = PreferenceManager.getDefaultSharedPreferences(CompanionApp.Companion.getContext());
        initViews();
    }

    /**
     * Each recycler view is optional: if its id is not in rootView, its setup is skipped, its
     * manager stays null, and its update method later does nothing.
     */
    private void initViews(){
        CompanionApp.Companion app = CompanionApp.Companion;

        missionLayoutManager =  new LinearLayoutManager(app.getContext(), LinearLayoutManager.VERTICAL, false);

        orientationRecyclerView = rootView.findViewById(R.id.dashboard_orientation);
        if(orientationRecyclerView != null){
            orientationRecyclerView.setFocusable(false);
            orientationLayoutManager =  new LinearLayoutManager(app.getContext(), LinearLayoutManager.VERTICAL, false);
            RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
            orientationRecyclerView.setLayoutManager(orientationLayoutManager);
            orientationRecyclerView.setItemAnimator(animator);
            orientationRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(app.getContext(), R.drawable.common_recycler_divider));
        }

        aircraftConditionRecyclerView = rootView.findViewById(R.id.dashboard_aircraft_condition);
        if(aircraftConditionRecyclerView != null){
            aircraftConditionRecyclerView.setFocusable(false);
            aircraftConditionLayoutManager =  new LinearLayoutManager(app.getContext(), LinearLayoutManager.VERTICAL, false);
            RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
            aircraftConditionRecyclerView.setLayoutManager(aircraftConditionLayoutManager);
            aircraftConditionRecyclerView.setItemAnimator(animator);
            aircraftConditionRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(app.getContext(), R.drawable.common_recycler_divider));
        }

        engineConditionRecyclerView = rootView.findViewById(R.id.dashboard_engine_condition);
        if(engineConditionRecyclerView != null){
            engineConditionRecyclerView.setFocusable(false);
            engineConditionLayoutManager =  new LinearLayoutManager(app.getContext(), LinearLayoutManager.VERTICAL, false);
            RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
            engineConditionRecyclerView.setLayoutManager(engineConditionLayoutManager);
            engineConditionRecyclerView.setItemAnimator(animator);
            engineConditionRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(app.getContext(), R.drawable.common_recycler_divider));
        }
        // Built only after the managers are created, so the array holds them; building it earlier
        // would capture nulls.
        layoutManagersArray = new LinearLayoutManager[]{missionLayoutManager,orientationLayoutManager,aircraftConditionLayoutManager,engineConditionLayoutManager};
        // The accordions are not null-checked, and the invalidate methods use them directly, so
        // the layout must contain all three.
        orientationAccordion = rootView.findViewById(R.id.dashboard_orientation_accordion);
        aircraftConditionAccordion = rootView.findViewById(R.id.dashboard_aircraft_condition_accordion);
        engineConditionAccordion = rootView.findViewById(R.id.dashboard_engine_condition_accordion);
    }

    private void invalidateOrientationAccordion(){
        boolean isOpen  = false;
        // A missing key means the section has never been toggled: it defaults to open, and true is
        // stored so later reads take the else branch.
        if (!sp.contains("TACTICAL_MAP_ORIENTATION_BLOCK")){
            sp.edit().putBoolean("TACTICAL_MAP_ORIENTATION_BLOCK",true).apply();
            isOpen = true;
        }else{
            isOpen = sp.getBoolean("TACTICAL_MAP_ORIENTATION_BLOCK", true);
        }
        // The switch listener is attached after the section is opened. setOnCheckedChangeListener
        // replaces any earlier listener, so repeated updateUI calls do not stack listeners. Each
        // toggle stores the switch's checked state as the open flag.
        orientationAccordion.openSection(isOpen);
        SwitchCompat fold_button = orientationAccordion.findViewById(R.id.foldButton);
        fold_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                sp.edit().putBoolean("TACTICAL_MAP_ORIENTATION_BLOCK",b).apply();
            }
        });
    }

    /**
     * Same open-state handling as the orientation section, keyed on
     * TACTICAL_MAP_AIRCRAFT_CONDITION_BLOCK.
     */
    private void invalidateAircraftAccordion(){
        boolean isOpen  = false;
        if (!sp.contains("TACTICAL_MAP_AIRCRAFT_CONDITION_BLOCK")){
            sp.edit().putBoolean("TACTICAL_MAP_AIRCRAFT_CONDITION_BLOCK",true).apply();
            isOpen = true;
        }else{
            isOpen = sp.getBoolean("TACTICAL_MAP_AIRCRAFT_CONDITION_BLOCK", true);
        }
        aircraftConditionAccordion.openSection(isOpen);
        SwitchCompat fold_button = aircraftConditionAccordion.findViewById(R.id.foldButton);
        fold_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                sp.edit().putBoolean("TACTICAL_MAP_AIRCRAFT_CONDITION_BLOCK",b).apply();
            }
        });
    }

    /**
     * Same open-state handling as the orientation section, keyed on
     * TACTICAL_MAP_ENGINE_CONDITION_BLOCK.
     */
    private void invalidateEngineAccordion(){
        boolean isOpen  = false;
        if (!sp.contains("TACTICAL_MAP_ENGINE_CONDITION_BLOCK")){
            sp.edit().putBoolean("TACTICAL_MAP_ENGINE_CONDITION_BLOCK",true).apply();
            isOpen = true;
        }else{
            isOpen = sp.getBoolean("TACTICAL_MAP_ENGINE_CONDITION_BLOCK", true);
        }
        engineConditionAccordion.openSection(isOpen);
        SwitchCompat fold_button = engineConditionAccordion.findViewById(R.id.foldButton);
        fold_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                sp.edit().putBoolean("TACTICAL_MAP_ENGINE_CONDITION_BLOCK",b).apply();
            }
        });
    }

    // Stores the indices of checked items as a "|"-separated list
    private void preferencesChange(int layoutType){
        // layoutType must be 0 to 3 and its manager non-null, because the array is indexed before
        // the switch runs.
        LinearLayoutManager currManager = layoutManagersArray[layoutType];
        SharedPreferences.Editor editor = sp.edit();
        StringBuilder builder = new StringBuilder("");
        // i is the child's index among the views the layout manager currently has attached. For
        // example, with four rows whose check marks are hidden, shown, hidden, shown, the builder
        // holds "1|3|".
        for(int i = 0; i < currManager.getChildCount(); i++){
            View view = currManager.getChildAt(i).findViewById(R.id.stat_check_box);
            if(view.getVisibility() == View.VISIBLE){
                builder.append(Integer.toString(i));
                builder.append("|");
            }
        }
        int len = builder.length();
        String buffer= "";
        // Drops the trailing separator. If no check mark is visible, an empty string is stored,
        // which the update methods read as "nothing checked" rather than "never set".
        if(len >0){
            builder.deleteCharAt(len - 1);
            buffer =  builder.toString();
        }
        String key = "";
        // These keys match the ones the update methods read, so a click changes what the next
        // updateUI shows.
        switch (layoutType){
            case 0: {
                key = "TACTICAL_MAP_MISSION";
                editor.putString(key, buffer);
                break;
            }
            case 1:{
                key = "TACTICAL_MAP_ORIENTATION";
                editor.putString(key, buffer);
                break;
            }
            case 2:{
                key = "TACTICAL_MAP_AIRCRAFT_CONDITION";
                editor.putString(key, buffer);
                break;
            }
            case 3:{
                key = "TACTICAL_MAP_ENGINE_CONDITION";
                editor.putString(key, buffer);
                break;
            }
        }
        editor.apply();
    }

    private void updateAircraftConditionSettings(){
        SharedPreferences.Editor editor = sp.edit();
        if(aircraftConditionRecyclerView != null){
            ArrayList<Integer> settingsArray = new ArrayList<>();
            // Read before the value so an absent key (first run) can be told apart from an empty
            // string stored when the user unchecked everything.
            boolean isExist = sp.contains("TACTICAL_MAP_AIRCRAFT_CONDITION");
            String split = "|";
            String buffer = sp.getString("TACTICAL_MAP_AIRCRAFT_CONDITION","");
            if(!buffer.equals("")){
                // split takes a regex, so the pipe is escaped. "0|2" becomes ["0","2"] and then
                // the indices 0 and 2. A piece that is not a number makes Integer.valueOf throw
                // NumberFormatException.
                String[] tmp = buffer.split("\\|");
                for (String num : tmp){
                    if(!num.equals("") && !num.equals("|")){
                        settingsArray.add(Integer.valueOf(num));
                    }
                }
            }else {
                // Only when the key has never been written: every item of the resource array
                // starts checked. Four names give the list [0,1,2,3] and the stored "0|1|2|3". The
                // array must be non-empty, otherwise deleteCharAt(-1) throws.
                if (!isExist) {
                    String[] names = CompanionApp.Companion.getContext().getResources().getStringArray(R.array.aircraft_condition_items);
                    StringBuilder prefsBuilder = new StringBuilder();
                    for (int i = 0; i < names.length; i++) {
                        settingsArray.add(i);
                        prefsBuilder.append(Integer.toString(i));
                        prefsBuilder.append(split);
                    }
                    prefsBuilder.deleteCharAt(prefsBuilder.length() - 1);
                    editor.putString("TACTICAL_MAP_AIRCRAFT_CONDITION", prefsBuilder.toString());
                    editor.apply();
                }
            }
            // 2 is this list's index in layoutManagersArray and its layoutType in
            // preferencesChange. This updater is passed along with the indices, and a new adapter
            // replaces the old one on every call.
            DashboardRecyclerViewAdapter aircraftConditionAdapter = new DashboardRecyclerViewAdapter(2,settingsArray,this);
            aircraftConditionRecyclerView.setAdapter(aircraftConditionAdapter);

        }
    }

    /**
     * Same load-or-default flow as the aircraft list, using the engine key and resource array,
     * with layoutType 3.
     */
    private void updateEngineConditionSettings(){
        SharedPreferences.Editor editor = sp.edit();
        if(engineConditionRecyclerView != null){
            ArrayList<Integer> settingsArray = new ArrayList<>();
            boolean isExist = sp.contains("TACTICAL_MAP_ENGINE_CONDITION");
            String split = "|";
            String buffer = sp.getString("TACTICAL_MAP_ENGINE_CONDITION","");
            if(!buffer.equals("")){
                String[] tmp = buffer.split("\\|");
                for (String num : tmp){
                    if(!num.equals("") && !num.equals("|")){
                        settingsArray.add(Integer.valueOf(num));
                    }
                }
            }else {
                if (!isExist) {
                    String[] names = CompanionApp.Companion.getContext().getResources().getStringArray(R.array.engine_condition_items);
                    StringBuilder prefsBuilder = new StringBuilder();
                    for (int i = 0; i < names.length; i++) {
                        settingsArray.add(i);
                        prefsBuilder.append(Integer.toString(i));
                        prefsBuilder.append(split);
                    }
                    prefsBuilder.deleteCharAt(prefsBuilder.length() - 1);
                    editor.putString("TACTICAL_MAP_ENGINE_CONDITION", prefsBuilder.toString());
                    editor.apply();
                }
            }
            // 3 ties this adapter to the engine entry of layoutManagersArray and the
            // TACTICAL_MAP_ENGINE_CONDITION key.
            DashboardRecyclerViewAdapter engineConditionAdapter = new DashboardRecyclerViewAdapter(3,settingsArray,this);
            engineConditionRecyclerView.setAdapter(engineConditionAdapter);
        }
    }

    /**
     * Same load-or-default flow, using the orientation key and resource array, with layoutType 1.
     */
    private void updateOrientationSettings(){
        SharedPreferences.Editor editor = sp.edit();
        if(orientationRecyclerView != null){
            ArrayList<Integer> settingsArray = new ArrayList<>();
            boolean isExist = sp.contains("TACTICAL_MAP_ORIENTATION");
            String split = "|";
            String buffer = sp.getString("TACTICAL_MAP_ORIENTATION","");
            if(!buffer.equals("")){
                String[] tmp = buffer.split("\\|");
                for (String num : tmp){
                    if(!num.equals("") && !num.equals("|")){
                        settingsArray.add(Integer.valueOf(num));
                    }
                }
            }else {
                if (!isExist) {
                    String[] names = CompanionApp.Companion.getContext().getResources().getStringArray(R.array.orientation_items);
                    StringBuilder prefsBuilder = new StringBuilder();
                    for (int i = 0; i < names.length; i++) {
                        settingsArray.add(i);
                        prefsBuilder.append(Integer.toString(i));
                        prefsBuilder.append(split);
                    }
                    prefsBuilder.deleteCharAt(prefsBuilder.length() - 1);
                    editor.putString("TACTICAL_MAP_ORIENTATION", prefsBuilder.toString());
                    editor.apply();
                }
            }
            // 1 ties this adapter to the orientation entry of layoutManagersArray and the
            // TACTICAL_MAP_ORIENTATION key.
            DashboardRecyclerViewAdapter orientationAdapter = new DashboardRecyclerViewAdapter(1,settingsArray,this);
            orientationRecyclerView.setAdapter(orientationAdapter);
        }
    }

    /**
     * The class registers as a checked-change listener, but this method only logs the new state;
     * the accordion switches use their own anonymous listeners.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        Log.d(TAG, "onCheckedChanged "+b);
    }

    /**
     * num must be the list's layoutType (1 to 3 for the shown lists). The check mark is toggled
     * before preferencesChange runs, so the rebuilt string includes this click. A check mark that
     * is INVISIBLE is left unchanged but still counts as unchecked when saved.
     */
    public void onSettingsItemClick(int num, View view) {
        ImageView checkBox = view.findViewById(R.id.stat_check_box);
        int state = checkBox.getVisibility();
        if(state == View.GONE){
            checkBox.setVisibility(View.VISIBLE);
        }else if (state == View.VISIBLE){
            checkBox.setVisibility(View.GONE);
        }
        preferencesChange(num);
    }

    /**
     * Rebuilds all three lists from preferences first, then restores each accordion's open state
     * and rebinds its switch; it is safe to call again and replaces the adapters and listeners
     * each time.
     */
    public void updateUI(){
        updateOrientationSettings();
        updateAircraftConditionSettings();
        updateEngineConditionSettings();
        invalidateOrientationAccordion();
        invalidateAircraftAccordion();
        invalidateEngineAccordion();
    }
}

package com.evvofen.WarThunderCompanion.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.tacticalMap.Dashboard;
import com.evvofen.WarThunderCompanion.tacticalMap.DashboardItem;
import com.evvofen.WarThunderCompanion.utils.PopupViewListener;
import com.evvofen.WarThunderCompanion.utils.Utils;

import java.util.ArrayList;

/**
 * AircraftConditionsGridAdapter is used for represent
 * available to choose aircraft parameters in tacticalmap menu.
 * */
public class AircraftConditionsGridAdapter extends BaseAdapter {
    //current aircraft parameters in user preferences
    private final ArrayList<Integer> checkedAircraftConditionItems;
    //icons for enabled items
    private ArrayList<Drawable> icons;
    //icons for disabled items
    private ArrayList<Drawable> iconsBlock;
    //dashboard from current tacticalmap state
    private final Dashboard dashboard;
    //items values
    private ArrayList<DashboardItem> values;
    //items values metrics
    private ArrayList<String> valueMetrics;
    //layout inflater
    private final LayoutInflater inflater;
    //text for popup view
    private ArrayList<String> popUpTexts;
    //context
    private final Context  context;
    //listener for popup view
    private final PopupViewListener popupListener = new PopupViewListener();

    /**
     * Add value from dashboard to adapter using menu item id.
     * @param id menu item id.
     */
    private void addValue(int id) {
        // Without a dashboard nothing is added. Ids other than 0 to 3 add nothing either, so
        // values, valueMetrics and popUpTexts always grow together, one entry each.
        if(dashboard == null)return;
        switch (id) {
            case 0: {
                values.add(dashboard.getIAS());
                valueMetrics.add(context.getString(R.string.km_h));
                popUpTexts.add(context.getString(R.string.dashboard_speed));
                break;
            }
            case 1: {
                values.add(dashboard.getTAS());
                valueMetrics.add(context.getString(R.string.km_h));
                popUpTexts.add(context.getString(R.string.real_speed));
                break;
            }
            case 2: {
                values.add(dashboard.getVy());
                valueMetrics.add(context.getString(R.string.m_s));
                popUpTexts.add(context.getString(R.string.elevation_speed));
                break;
            }
            case 3: {
                values.add(dashboard.getAltitude());
                valueMetrics.add(context.getString(R.string.m));
                popUpTexts.add(context.getString(R.string.altitude));
                break;
            }
        }
    }

    /**
     * Add empty default value to adapter
     * using menu item id.
     * @param id menu item id.
     */
    private void addValueOff(int id) {
        // A value is added for every id, even one outside 0 to 3, but metrics and popup texts are
        // added only for 0 to 3. initOff passes only 0 to 3.
        values.add(new DashboardItem(0, false));
        switch (id) {
            case 0: {
                valueMetrics.add(context.getString(R.string.km_h));
                popUpTexts.add(context.getString(R.string.dashboard_speed));
                break;
            }
            case 1: {
                valueMetrics.add(context.getString(R.string.km_h));
                popUpTexts.add(context.getString(R.string.real_speed));
                break;
            }
            case 2: {
                valueMetrics.add(context.getString(R.string.m_s));
                popUpTexts.add(context.getString(R.string.elevation_speed));
                break;
            }
            case 3: {
                valueMetrics.add(context.getString(R.string.m));
                popUpTexts.add(context.getString(R.string.altitude));
                break;
            }
        }
    }

    /**
     * Default init function.
     * @param ct activity context
     */
    private void init(Context ct){
        // Each id is used directly as the index into both typed arrays, so each array needs an
        // entry at every id that reaches the loop.
        TypedArray imgs = ct.getResources().obtainTypedArray(
                R.array.aircraft_conditions_images);
        TypedArray imgsBlock =  ct.getResources().obtainTypedArray(
                R.array.aircraft_conditions_images_block);

        icons = new ArrayList<>();
        iconsBlock = new ArrayList<>();
        values = new ArrayList<>();
        valueMetrics = new ArrayList<>();
        popUpTexts = new ArrayList<>();
        for(int id : checkedAircraftConditionItems){
            //if landscape mode < 4 items else all items
            if(id == 4)continue;
            // The cap counts values already added, so landscape builds at most three rows. For
            // example, items 0, 1, 2, 3 give rows for ids 0, 1 and 2.
            if(CompanionApp.Companion.isLandscape() && values.size() >= 3)continue;
            icons.add(imgs.getDrawable(id));
            iconsBlock.add(imgsBlock.getDrawable(id));
            addValue(id);
        }

        // Drawables are taken out before recycling, and the typed arrays must not be read after
        // this.
        imgs.recycle();
        imgsBlock.recycle();
    }

    /**
     * Init function if dashboard is disabled.
     * Use default data from R.array.
     * @param ct activity context.
     */
    private void initOff(Context ct) {
        TypedArray imgs = ct.getResources().obtainTypedArray(R.array.aircraft_conditions_images);
        TypedArray imgsBlock =  ct.getResources().obtainTypedArray(R.array.aircraft_conditions_images_block);

        //fill default data to adapter
        icons = new ArrayList<>();
        iconsBlock = new ArrayList<>();
        values = new ArrayList<>();
        valueMetrics = new ArrayList<>();
        popUpTexts = new ArrayList<>();
        for(int id = 0; id < 4; id++){
            // This skips the same id as the constructor does, so row position equals the id in
            // checkedAircraftConditionItems: ids 0 to 3 in portrait, 0 to 2 in landscape.
            if(id == 3 && CompanionApp.Companion.isLandscape())continue;
            icons.add(imgs.getDrawable(id));
            iconsBlock.add(imgsBlock.getDrawable(id));
            addValueOff(id);
        }

        imgs.recycle();
        imgsBlock.recycle();
    }

    /**
     * Constructor if dashboard is disabled.
     * @param ct activity context.
     */
    public AircraftConditionsGridAdapter(Context ct) {
        super();
        // This uses the same landscape rule as initOff, because getView looks up the id by row
        // position in this list.
        checkedAircraftConditionItems = new ArrayList<>();
        for(int id = 0; id < 4; id++){
            if(id != 3 || !CompanionApp.Companion.isLandscape())
                checkedAircraftConditionItems.add(id);
        }
        dashboard = null;

        //initialize inflater
        inflater =  LayoutInflater.from(ct);
        context = ct;
        // context must be set before this call, since addValueOff reads strings from it.
        initOff(ct);
    }

    /**
     * Constructor with dashboard enabled.
     * @param d current dashboard.
     * @param items enabled menu items.
     * @param ct activity context.
    * */
    public AircraftConditionsGridAdapter(Dashboard d, ArrayList<Integer> items, Context ct) {
        super();
        // The list is kept as given, not copied.
        checkedAircraftConditionItems = items;
        dashboard = d;

        //initialize inflater
        inflater =  LayoutInflater.from(ct);
        context = ct;
        // init must run after dashboard and context are set, since addValue reads both.
        init(ct);
    }

    @Override
    public int getCount() {
        return  values.size();
    }

    @Override
    public Object getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused view keeps its old text, colour and icon, and both branches below overwrite all
        // three.
        if(convertView == null){
            //inflate new grid view item using inflater
            convertView = inflater.inflate(R.layout.tacticalmap_aircraft_conditions_item,
                    parent, false);
        }

        //initialize view elements
        TextView tv = convertView.findViewById(R.id.aircraft_conditions_value_text_view);
        ImageView img =  convertView.findViewById(R.id.aircraft_conditions_img);

        //add popup text
        popupListener.addView(convertView, img, popUpTexts.get(position));

        //set icon
        DashboardItem value = (DashboardItem) getItem(position);
        String valueStr,txt;
        // The id, not the position, decides the number format.
        int id = checkedAircraftConditionItems.get(position);
        if(value == null || !value.isValid()) {
            //if value is not available use blocked icon and default value
            tv.setTextColor(ColorStateList.valueOf(Utils.getSimpleColor(
                    R.color.flat_status_color)));
            img.setImageDrawable(iconsBlock.get(position));
            // The trailing space stands in for the separator the valid branch adds, so both
            // branches give number, space, unit. For example, "0.0 " followed by the altitude
            // metric.
            valueStr = (id == 0 ||
                    id == 1 ? "0 " : "0.0 ");
            txt = valueStr.concat(valueMetrics.get(position));
            tv.setText(txt);
        } else {
            //if value is available use normal icon and show current value
            tv.setTextColor(ColorStateList.valueOf(Utils.getSimpleColor(R.color.flat_gray_text)));
            img.setImageDrawable(icons.get(position));
            //speeds are shown as whole numbers, other values with one decimal
            valueStr = (id == 0 ||
                    id == 1 ?
                    String.valueOf((int)Utils.round(value.getValue(),0)) :
                    String.valueOf(Utils.round(value.getValue(),1)));
            // Speeds are cast to int after rounding, so they never show a decimal point.
            txt = valueStr.concat(" ").concat(valueMetrics.get(position));
            tv.setText(txt);
        }

        return convertView;
    }
}

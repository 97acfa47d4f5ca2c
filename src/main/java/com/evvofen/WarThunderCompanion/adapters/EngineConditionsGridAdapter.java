/*
 * Shows a grid of engine readings for the tactical map, one cell per selected menu id. The
 * constructor decides the mode: with a dashboard, init walks the caller's list of selected ids;
 * without one, initOff walks ids 0 to 8. Each pass appends to five parallel lists (icons, blocked
 * icons, values, units and popup texts), so one grid position indexes all of them. getView reads
 * those lists and the selected-id list at that same position. It picks the blocked or normal icon
 * from the value's validity and the number format from the id. The mixture item, id 8, is dropped
 * in portrait.
 */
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
 * EngineConditionsGridAdapter is used for represent
 * available to choose engine parameters in tacticalmap menu.
 */
public class EngineConditionsGridAdapter extends BaseAdapter {
    //current engine parameters in user preferences
    private final ArrayList<Integer> checkedEngineConditionItems;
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
    private final Context context;
    //listener for popup view
    private final PopupViewListener popupListener = new PopupViewListener();

    /**
     * Add value from dashboard to adapter using menu item id.
     *
     * @param id menu item id.
     */
    private void addValue(int id) {
        // Nothing is appended without a dashboard. The disabled path fills the lists through
        // addValueOff instead.
        if (dashboard == null) return;
        // The cases are not in numeric order. Each id picks its own dashboard getter, unit and
        // popup label, and an id outside 0 to 8 appends nothing to any of the three lists.
        switch (id) {
            case 0: {
                values.add(dashboard.getRPM());
                valueMetrics.add(context.getString(R.string.rpm));
                popUpTexts.add(context.getString(R.string.turns));
                break;
            }
            case 1: {
                values.add(dashboard.getManifold_pressure());
                valueMetrics.add(context.getString(R.string.atm));
                popUpTexts.add(context.getString(R.string.pressure));
                break;
            }
            case 4: {
                values.add(dashboard.getWater_temperature());
                // The temperature and percent units are literal strings, not string resources, so
                // they stay the same whatever the locale.
                valueMetrics.add("\u00baC");
                popUpTexts.add(context.getString(R.string.water_temp));
                break;
            }
            case 5: {
                values.add(dashboard.getOil_temperature());
                valueMetrics.add("\u00baC");
                popUpTexts.add(context.getString(R.string.oil_temp));
                break;
            }
            case 8: {
                values.add(dashboard.getMixture());
                valueMetrics.add("%");
                popUpTexts.add(context.getString(R.string.mixture));
                break;
            }
            case 6: {
                values.add(dashboard.getMagneto());
                // The magneto has an empty unit, so its cell shows the number followed only by the
                // separating space.
                valueMetrics.add("");
                popUpTexts.add(context.getString(R.string.magnetto));
                break;
            }
            case 2: {
                values.add(dashboard.getPropPitch());
                valueMetrics.add("%");
                popUpTexts.add(context.getString(R.string.pitch_control_knob));
                break;
            }
            case 3: {
                values.add(dashboard.getThrottle());
                valueMetrics.add("%");
                popUpTexts.add(context.getString(R.string.engine_control_knob));
                break;
            }
            case 7: {
                values.add(dashboard.getCompressor_stage());
                // The compressor stage also has an empty unit, the same as the magneto.
                valueMetrics.add("");
                popUpTexts.add(context.getString(R.string.injection_stage));
                break;
            }
        }
    }

    /**
     * Add empty default value to adapter
     * using menu item id.
     *
     * @param id menu item id.
     */
    private void addValueOff(int id) {
        // The placeholder is built with value 0 and a false flag. getView sends any item whose
        // isValid() is false to the blocked icon and zero text.
        values.add(new DashboardItem(0, false));
        // This switch repeats addValue's unit and popup choices for each id, so the disabled grid
        // shows the same labels and tooltips as the live one.
        switch (id) {
            case 0: {
                valueMetrics.add(context.getString(R.string.rpm));
                popUpTexts.add(context.getString(R.string.turns));
                break;
            }
            case 1: {
                valueMetrics.add(context.getString(R.string.atm));
                popUpTexts.add(context.getString(R.string.pressure));
                break;
            }
            case 4: {
                valueMetrics.add("\u00baC");
                popUpTexts.add(context.getString(R.string.water_temp));
                break;
            }
            case 5: {
                valueMetrics.add("\u00baC");
                popUpTexts.add(context.getString(R.string.oil_temp));
                break;
            }
            case 8: {
                valueMetrics.add("%");
                popUpTexts.add(context.getString(R.string.mixture));
                break;
            }
            case 6: {
                valueMetrics.add("");
                popUpTexts.add(context.getString(R.string.magnetto));
                break;
            }
            case 2: {
                valueMetrics.add("%");
                popUpTexts.add(context.getString(R.string.pitch_control_knob));
                break;
            }
            case 3: {
                valueMetrics.add("%");
                popUpTexts.add(context.getString(R.string.engine_control_knob));
                break;
            }
            case 7: {
                valueMetrics.add("");
                popUpTexts.add(context.getString(R.string.injection_stage));
                break;
            }
        }
    }

    /**
     * Default init function.
     *
     * @param ct activity context
     */
    private void init(Context ct) {
        // The landscape flag is read once, before the loop, so every id in this pass is filtered
        // against the same orientation.
        boolean valid = CompanionApp.Companion.isLandscape();
        // Both typed arrays are indexed by menu id, so an id selects the drawable at that index in
        // the normal and the blocked set.
        TypedArray imgs = ct.getResources().obtainTypedArray(
                R.array.engine_conditions_images);
        TypedArray imgsBlock = ct.getResources().obtainTypedArray(
                R.array.engine_conditions_images_block);

        icons = new ArrayList<>();
        iconsBlock = new ArrayList<>();
        values = new ArrayList<>();
        valueMetrics = new ArrayList<>();
        popUpTexts = new ArrayList<>();
        // Grid positions follow the order of the stored preference list, not the numeric order of
        // the ids.
        for (int id : checkedEngineConditionItems) {
            //mixture item is shown only in landscape mode
            if (!valid && id == 8) continue;
            icons.add(imgs.getDrawable(id));
            iconsBlock.add(imgsBlock.getDrawable(id));
            addValue(id);
        }

        // Recycling happens only after the loop has fetched every drawable. A TypedArray must not
        // be read after it is recycled.
        imgs.recycle();
        imgsBlock.recycle();
    }

    /**
     * Init function if dashboard is disabled.
     * Use default data from R.array.
     *
     * @param ct activity context.
     */
    private void initOff(Context ct) {
        boolean valid = CompanionApp.Companion.isLandscape();
        TypedArray imgs = ct.getResources().obtainTypedArray(
                R.array.engine_conditions_images);
        TypedArray imgsBlock = ct.getResources().obtainTypedArray(
                R.array.engine_conditions_images_block);

        icons = new ArrayList<>();
        iconsBlock = new ArrayList<>();
        values = new ArrayList<>();
        valueMetrics = new ArrayList<>();
        popUpTexts = new ArrayList<>();
        // In portrait the loop yields 8 cells, ids 0 to 7. In landscape it yields 9.
        for (int id = 0; id < 9; id++) {
            //mixture item is shown only in landscape mode
            if (!valid && id == 8) continue;
            icons.add(imgs.getDrawable(id));
            iconsBlock.add(imgsBlock.getDrawable(id));
            addValueOff(id);
        }
        imgs.recycle();
        imgsBlock.recycle();
    }

    /**
     * Constructor if dashboard is disabled.
     *
     * @param ct activity context.
     */
    public EngineConditionsGridAdapter(Context ct) {
        super();
        checkedEngineConditionItems = new ArrayList<>();
        // The selected-id list is built with the same portrait rule that initOff uses. Because id
        // 8 is last, getView's position-to-id lookup lines up with the placeholder lists.
        for (int id = 0; id < 9; id++) {
            if (CompanionApp.Companion.isLandscape() ||
                    id != 8)
                checkedEngineConditionItems.add(id);
        }
        // A null dashboard marks the disabled mode.
        dashboard = null;

        //initialize inflater
        inflater = LayoutInflater.from(ct);
        context = ct;
        // initOff must run after context is assigned, because addValueOff calls context.getString
        // for the units and labels.
        initOff(ct);
    }

    /**
     * Constructor with dashboard enabled.
     *
     * @param d     current dashboard.
     * @param items enabled menu items.
     * @param ct    activity context.
     */
    public EngineConditionsGridAdapter(Dashboard d, ArrayList<Integer> items, Context ct) {
        super();
        // The caller's list is kept by reference, not copied. If the caller later changes it, the
        // ids getView reads change too.
        checkedEngineConditionItems = items;
        dashboard = d;

        //initialize inflater
        inflater = LayoutInflater.from(ct);
        context = ct;
        // init depends on both dashboard and context being set first, since addValue reads from
        // each of them.
        init(ct);
    }

    @Override
    public int getCount() {
        // The cell count comes from values, which both init passes fill one entry per appended
        // cell.
        return values.size();
    }

    @Override
    public Object getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids are not stable across rebuilds of the lists.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. Every field is rewritten below, so no stale text or
        // icon is carried over.
        if (convertView == null) {
            //inflate new grid view item using inflater
            convertView = inflater.inflate(R.layout.tacticalmap_aircraft_conditions_item,
                    parent, false);
        }

        //initialize view elements
        TextView tv = convertView.findViewById(R.id.aircraft_conditions_value_text_view);
        // Both views come from the aircraft-conditions item layout, so engine cells look the same
        // as aircraft cells.
        ImageView img = convertView.findViewById(R.id.aircraft_conditions_img);

        //add popup text
        popupListener.addView(convertView, img, popUpTexts.get(position));

        //set icon
        DashboardItem value = (DashboardItem) getItem(position);
        String valueStr, txt;
        // The menu id, not the position, decides the number format. Id 1 is manifold pressure.
        int id = checkedEngineConditionItems.get(position);
        // Unavailable readings use the blocked icon, the status colour and a zero placeholder
        // instead of the stored value.
        if (value == null || !value.isValid()) {
            //if value is not available use blocked icon and default value
            tv.setTextColor(ColorStateList.valueOf(Utils.getSimpleColor(
                    R.color.flat_status_color)));
            img.setImageDrawable(iconsBlock.get(position));
            // Id 1 shows "0.0 " followed by its atm unit. Every other id shows "0 ", so magneto
            // and compressor stage end up as just "0 ".
            valueStr = (id == 1 ? "0.0 " : "0 ");
            txt = valueStr.concat(valueMetrics.get(position));
            tv.setText(txt);
        } else {
            //if value is available use normal icon and show current value
            tv.setTextColor(ColorStateList.valueOf(Utils.getSimpleColor(R.color.flat_gray_text)));
            img.setImageDrawable(icons.get(position));
            //manifold pressure is shown with two decimals, other values as whole numbers
            valueStr = (id == 1 ?
                    String.valueOf(Utils.round(value.getValue(), 2)) :
                    String.valueOf((int) Utils.round(value.getValue(), 0)));
            // The text is built as number, space, unit. For ids with an empty unit it ends with a
            // trailing space.
            txt = valueStr.concat(" ").concat(valueMetrics.get(position));
            tv.setText(txt);
        }

        // The filled view is returned so the grid can reuse it for later positions.
        return convertView;
    }
}

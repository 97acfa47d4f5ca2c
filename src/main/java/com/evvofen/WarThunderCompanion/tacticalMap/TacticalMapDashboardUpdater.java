/*
 * Drives the tactical-map dashboard panel from Dashboard snapshots. The constructor and init() put
 * every widget into an idle, blocked look, and updateUI() refreshes the orientation,
 * aircraft-condition and engine-condition blocks. Each block is switched on or off by a boolean
 * preference that defaults to true. Inside a block, a preference string of item indices decides
 * which grid cells, gauges and the mixture bar appear. The orientation block rebuilds the
 * horizontal compass strip on each call and scrolls it to the rounded heading, and roll, pitch and
 * control-surface readouts are shown or swapped for block images depending on each item's
 * validity. All views are looked up under the root view given at construction, and popup text is
 * attached through one shared PopupViewListener.
 */
package com.evvofen.WarThunderCompanion.tacticalMap;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.adapters.AircraftConditionsGridAdapter;
import com.evvofen.WarThunderCompanion.adapters.CompassRecyclerViewAdapter;
import com.evvofen.WarThunderCompanion.adapters.EngineConditionsGridAdapter;
import com.evvofen.WarThunderCompanion.tacticalMap.updaters.DasboardItemUdater;
import com.evvofen.WarThunderCompanion.utils.PopupViewListener;
import com.evvofen.WarThunderCompanion.utils.Utils;

import java.util.ArrayList;

public class TacticalMapDashboardUpdater {
    private static final String TAG = "DashboardUpdater";
    /**
     * Used for string lookups and dp conversion; the preferences and the compass layout manager
     * take the application context from CompanionApp instead.
     */
    private Context mContext;
    private LinearLayoutManager compassLayoutManager;
    private RecyclerView compassRecyclerView;
    private View rootView = null;
    /**
     * Last rounded heading the strip was scrolled to, compared with each new heading so an
     * unchanged heading causes no scroll.
     */
    private int currentCompass;
    /**
     * Default shared preferences holding the three block switches and the three index strings,
     * read again on every update.
     */
    private SharedPreferences sp;

    /**
     * One listener shared by every view registered in this class, each registration carrying the
     * text shown for that view.
     */
    private final PopupViewListener popupListener = new PopupViewListener();

    /**
     * init() runs last because its helpers read rootView and mContext, which must already be
     * assigned.
     */
    TacticalMapDashboardUpdater(Context context, View rootView) {
        this.rootView = rootView;
        sp = PreferenceManager.getDefaultSharedPreferences(CompanionApp.Companion.getContext());
        this.mContext = context;
        init();
    }

    /**
     * compassRecyclerView stays null until the first orientation update builds it, hence the null
     * check; after that a reset also hides the strip.
     */
    private void initCompass() {
        View compass_block_image = rootView.findViewById(R.id.compass_block);
        View compass_frame_image = rootView.findViewById(R.id.compass_frame);
        popupListener.addView(compass_block_image, mContext.getString(R.string.aircraft_vector));
        popupListener.addView(compass_frame_image, mContext.getString(R.string.aircraft_vector));
        compass_frame_image.setVisibility(View.GONE);
        if (compassRecyclerView != null)
            compassRecyclerView.setVisibility(View.GONE);
        compass_block_image.setVisibility(View.VISIBLE);
    }

    /**
     * Gives the mixture bar its off look: block icon, status colour and the off progress drawable,
     * with the popup registered on both the layout and the icon.
     */
    private void initMixtureProgress() {
        ImageView mixImg = rootView.findViewById(R.id.mix_img);
        ProgressBar mPrgBar = rootView.findViewById(R.id.mix_progress_bar);
        TextView mPrgTxt = rootView.findViewById(R.id.mix_progress_bar_text_view);
        mixImg.setImageResource(R.drawable.tacticalmap_icon_mix_block);
        mPrgTxt.setTextColor(Utils.getSimpleColor(R.color.flat_status_color));
        mPrgBar.setProgressDrawable(Utils.getSimpleDrawable(R.drawable.tacticalmap_custom_progress_bar_off));
        View progressLayout = rootView.findViewById(R.id.mix_progress_bar_layout);
        popupListener.addView(progressLayout, mixImg, mContext.getString(R.string.mixture));
    }

    /**
     * Resets all eight text readouts to zero placeholders such as "0°" or "0%" in the status
     * colour, each formatted through its own string resource.
     */
    private void initMovingParts() {
        TextView krenTextLabel = rootView.findViewById(R.id.kren_text_label);
        TextView chassisTextLabel = rootView.findViewById(R.id.chassis_text_label);
        TextView flapsTextLabel = rootView.findViewById(R.id.flaps_text_label);
        TextView sladeTextLabel = rootView.findViewById(R.id.slade_text_label);
        TextView tangajTextLabel = rootView.findViewById(R.id.tangaj_text_label);
        TextView ruderTextLabel = rootView.findViewById(R.id.ruder_text_label);
        TextView eleronTextLabel = rootView.findViewById(R.id.eleron_text_label);
        TextView elevtorTextLabel = rootView.findViewById(R.id.elevator_text_label);
        krenTextLabel.setTextColor(Utils.getSimpleColor(R.color.flat_status_color));
        chassisTextLabel.setTextColor(Utils.getSimpleColor(R.color.flat_status_color));
        flapsTextLabel.setTextColor(Utils.getSimpleColor(R.color.flat_status_color));
        sladeTextLabel.setTextColor(Utils.getSimpleColor(R.color.flat_status_color));
        tangajTextLabel.setTextColor(Utils.getSimpleColor(R.color.flat_status_color));
        elevtorTextLabel.setTextColor(Utils.getSimpleColor(R.color.flat_status_color));
        eleronTextLabel.setTextColor(Utils.getSimpleColor(R.color.flat_status_color));
        ruderTextLabel.setTextColor(Utils.getSimpleColor(R.color.flat_status_color));
        krenTextLabel.setText(mContext.getString(R.string.kren_text, "0°"));
        chassisTextLabel.setText(mContext.getString(R.string.chassis_text, "0%"));
        flapsTextLabel.setText(mContext.getString(R.string.flaps_text, "0%"));
        sladeTextLabel.setText(mContext.getString(R.string.slade_text, "0.0°"));
        tangajTextLabel.setText(mContext.getString(R.string.tangaj_text, "0°"));
        ruderTextLabel.setText(mContext.getString(R.string.ruder_text, "0%"));
        eleronTextLabel.setText(mContext.getString(R.string.eleron_text, "0%"));
        elevtorTextLabel.setText(mContext.getString(R.string.elevator_text, "0%"));
    }

    /**
     * Hides the roll and pitch frames and shows their block images; popup text goes on all four
     * views so it is there in either state.
     */
    private void initRollAndPitch() {
        View kren = rootView.findViewById(R.id.kren_frame);
        View kren_block_image = rootView.findViewById(R.id.kren_block_image);
        View tangaj = rootView.findViewById(R.id.tangaj_frame);
        View tangaj_block_image = rootView.findViewById(R.id.tangaj_block_image);
        popupListener.addView(kren, mContext.getString(R.string.roll_pop_up));
        popupListener.addView(tangaj, mContext.getString(R.string.pitch_pop_up));
        popupListener.addView(kren_block_image, mContext.getString(R.string.roll_pop_up));
        popupListener.addView(tangaj_block_image, mContext.getString(R.string.pitch_pop_up));
        kren.setVisibility(View.GONE);
        kren_block_image.setVisibility(View.VISIBLE);
        tangaj.setVisibility(View.GONE);
        tangaj_block_image.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a fresh adapter from the snapshot and the index list on every call, replacing
     * whatever the grid held before.
     */
    private void updateAircraft(Dashboard indicators, ArrayList<Integer> visibility) {
        if (indicators == null) return;
        GridView aircraftConditionsGrid = rootView.findViewById(R.id.aircraft_conditions_grid);
        AircraftConditionsGridAdapter adapter = new AircraftConditionsGridAdapter(indicators, visibility, mContext);
        aircraftConditionsGrid.setAdapter(adapter);
    }

    /**
     * The index list has three cases. If the key is missing, every index of
     * aircraft_condition_items is used, so nothing is hidden before the user saves a choice. If
     * the key is stored as an empty string, the list stays empty. Otherwise the string is parsed.
     */
    private void updateAircraftConditions(Dashboard indicators) {
        if (indicators == null) return;
        ArrayList<Integer> visibility = new ArrayList<>();
        boolean contains = sp.contains("TACTICAL_MAP_AIRCRAFT_CONDITION");
        String text = sp.getString("TACTICAL_MAP_AIRCRAFT_CONDITION", "");
        // For example "0|3|4" yields [0, 3, 4]. Any character other than a digit or the separator
        // makes Integer.valueOf throw NumberFormatException.
        if (!text.equals("")) {
            // The regex "|" splits into single characters; the separators are skipped
            for (String str : text.split("|"))
                if (!str.equals("") && !str.equals("|"))
                    visibility.add(Integer.valueOf(str));
        } else if (!contains) {
            int count = CompanionApp.Companion.getContext().getResources().getStringArray(R.array.aircraft_condition_items).length;
            for (int i = 0; i < count; i++)
                visibility.add(i);
        }
        updateAircraft(indicators, visibility);
    }

    /**
     * The adapter is built from the context alone, with no indicators or index list; init() uses
     * this for the idle state.
     */
    private void updateAircraftOff() {
        GridView aircraftPropertyGrid = rootView.findViewById(R.id.aircraft_conditions_grid);
        AircraftConditionsGridAdapter adapter = new AircraftConditionsGridAdapter(mContext);
        aircraftPropertyGrid.setAdapter(adapter);
    }

    /**
     * Uses the same three-way parse as the other blocks, checked against orientation_items. In the
     * list, index 0 switches roll and pitch, 1 the compass and 2 the moving-parts readouts.
     */
    private void updateAircraftOrientation(Dashboard indicators) {
        if (indicators == null) return;
        ArrayList<Integer> visibility = new ArrayList<>();
        boolean contains = sp.contains("TACTICAL_MAP_ORIENTATION");
        String text = sp.getString("TACTICAL_MAP_ORIENTATION", "");
        if (!text.equals("")) {
            for (String str : text.split("|"))
                if (!str.equals("") && !str.equals("|"))
                    visibility.add(Integer.valueOf(str));
        } else if (!contains) {
            int count = CompanionApp.Companion.getContext().getResources().getStringArray(R.array.orientation_items).length;
            StringBuilder orientations = new StringBuilder();
            for (int i = 0; i < count; i++) {
                visibility.add(i);
                orientations.append(i).append("|");
            }
            orientations.deleteCharAt(orientations.length() - 1);
        }
        boolean block_roll_and_pitch = visibility.contains(0);
        boolean block_compass = visibility.contains(1);
        boolean block_moving_parts_status = visibility.contains(2);
        // The adapter, layout manager and animator are replaced on every update. updateCompass
        // needs both compassRecyclerView and compassLayoutManager, so they must be assigned before
        // it runs.
        compassRecyclerView = rootView.findViewById(R.id.scroll_items);
        compassLayoutManager = new LinearLayoutManager(CompanionApp.Companion.getContext(), RecyclerView.HORIZONTAL, false);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        CompassRecyclerViewAdapter compassAdapter = new CompassRecyclerViewAdapter();
        compassRecyclerView.setAdapter(compassAdapter);
        compassRecyclerView.setLayoutManager(compassLayoutManager);
        compassRecyclerView.setItemAnimator(itemAnimator);
        // The new layout manager starts at item 0, so the next heading must scroll.
        currentCompass = Integer.MIN_VALUE;
        updateCompass(block_compass, indicators);
        updateRollAndPitch(block_roll_and_pitch, indicators);
        updateMovingPartsStatus(block_moving_parts_status, indicators);
    }

    /**
     * The compass has three display states. It is fully hidden when switched off, shows the block
     * image when the item is missing or invalid, and shows the frame and strip when valid. It
     * relies on the strip and layout manager set up by updateAircraftOrientation.
     */
    private void updateCompass(boolean visibility, Dashboard indicators) {
        if (indicators == null) return;
        View compass_block_image = rootView.findViewById(R.id.compass_block);
        View compass_frame_image = rootView.findViewById(R.id.compass_frame);
        if (visibility) {
            DashboardItem compass = indicators.getCompass();
            if (compass != null && compass.isValid()) {
                compass_block_image.setVisibility(View.GONE);
                compass_frame_image.setVisibility(View.VISIBLE);
                compassRecyclerView.setVisibility(View.VISIBLE);
                // Registered on each valid update because the strip is created after init() has
                // run.
                popupListener.addView(compassRecyclerView, mContext.getString(R.string.aircraft_vector));
                int newCompassPos = (int) Utils.round(indicators.getCompass().getValue(), 0);
                // Scrolls only when the rounded heading changes. currentCompass is reset whenever the
                // strip is rebuilt, so the first heading after that always scrolls.
                if (newCompassPos != currentCompass) {
                    currentCompass = newCompassPos;
                    // Scroll the compass strip to the tens item, shifted by the remaining degrees
                    int offset = newCompassPos < 10 ? newCompassPos + 360 : newCompassPos;
                    // offset / 10 is integer division, so it truncates before the rounding call.
                    // Heading 47.6 rounds to 48, giving leftShift 4, positionOffset (48 - 40) * 4
                    // = 32 and a scroll offset of 26 - 32 = -6 dp. Heading 5 becomes 365, giving
                    // leftShift 36, positionOffset 20 and a scroll offset of 6 dp.
                    int leftShift = (int) Utils.round(offset / 10, 0);
                    int positionOffset = (offset - (leftShift * 10)) * 4;
                    Log.d(TAG, "compassValue = " + offset + " positionOffset = " + positionOffset);
                    // scrollToPositionWithOffset places item leftShift at that pixel distance from
                    // the strip's start edge, so a larger units digit shifts the strip further
                    // left, at 4 dp per degree.
                    compassLayoutManager.scrollToPositionWithOffset(leftShift, Utils.convertDpToPixel((26 - positionOffset), mContext));
                }
            } else {
                compass_frame_image.setVisibility(View.GONE);
                compassRecyclerView.setVisibility(View.GONE);
                compass_block_image.setVisibility(View.VISIBLE);
            }
        } else {
            // With the switch off the block image is hidden too, so the whole compass area
            // disappears instead of showing the blocked look.
            compass_frame_image.setVisibility(View.GONE);
            compass_block_image.setVisibility(View.GONE);
            compassRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Works like updateCompass, but finds the frame and block image in the passed view and
     * registers no popup. The strip and layout manager still come from the fields, so
     * updateAircraftOrientation must have run first.
     */
    private void updateCompassLand(boolean visibility, Dashboard indicators, View rootView) {
        if (indicators == null || rootView == null) return;
        View compass_block_image = rootView.findViewById(R.id.compass_block);
        View compass_frame_image = rootView.findViewById(R.id.compass_frame);
        if (visibility) {
            DashboardItem compass = indicators.getCompass();
            if (compass != null && compass.isValid()) {
                compass_block_image.setVisibility(View.GONE);
                compass_frame_image.setVisibility(View.VISIBLE);
                compassRecyclerView.setVisibility(View.VISIBLE);
                int newCompassPos = (int) Utils.round(indicators.getCompass().getValue(), 0);
                if (newCompassPos != currentCompass) {
                    currentCompass = newCompassPos;
                    int offset = newCompassPos < 10 ? newCompassPos + 360 : newCompassPos;
                    int leftShift = (int) Utils.round(offset / 10, 0);
                    int positionOffset = (offset - (leftShift * 10)) * 4;
                    Log.d(TAG, "compassValue = " + offset + " positionOffset = " + positionOffset);
                    compassLayoutManager.scrollToPositionWithOffset(leftShift, Utils.convertDpToPixel((26 - positionOffset), mContext));
                }
            } else {
                compass_frame_image.setVisibility(View.GONE);
                compassRecyclerView.setVisibility(View.GONE);
                compass_block_image.setVisibility(View.VISIBLE);
            }
        } else {
            compass_frame_image.setVisibility(View.GONE);
            compass_block_image.setVisibility(View.GONE);
            compassRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Like updateAircraft: a new adapter built from the snapshot and index list replaces the
     * grid's adapter on every call.
     */
    private void updateEngine(Dashboard indicators, ArrayList<Integer> visibility) {
        if (indicators == null) return;
        GridView engineConditionsGrid = rootView.findViewById(R.id.engine_conditions_grid);
        EngineConditionsGridAdapter adapter = new EngineConditionsGridAdapter(indicators, visibility, mContext);
        engineConditionsGrid.setAdapter(adapter);
    }

    /**
     * Parses the list against engine_condition_items. Index 8 also switches the mixture bar, so an
     * empty stored string hides the mixture bar as well.
     */
    private void updateEngineConditions(Dashboard indicators) {
        if (indicators == null) return;
        ArrayList<Integer> visibility = new ArrayList<>();
        boolean contains = sp.contains("TACTICAL_MAP_ENGINE_CONDITION");
        String text = sp.getString("TACTICAL_MAP_ENGINE_CONDITION", "");
        if (!text.equals("")) {
            for (String str : text.split("|"))
                if (!str.equals("") && !str.equals("|"))
                    visibility.add(Integer.valueOf(str));
        } else if (!contains) {
            int count = CompanionApp.Companion.getContext().getResources().getStringArray(R.array.engine_condition_items).length;
            for (int i = 0; i < count; i++)
                visibility.add(i);
        }
        updateEngine(indicators, visibility);
        updateMix(indicators, visibility.contains(8));
    }

    private void updateEngineOff() {
        GridView engineConditionsGrid = rootView.findViewById(R.id.engine_conditions_grid);
        EngineConditionsGridAdapter adapter = new EngineConditionsGridAdapter(mContext);
        engineConditionsGrid.setAdapter(adapter);
    }

    /**
     * The bar is shown whenever showMix is true. A valid mixture sets the rounded value as both
     * progress and label, for example 72.4 gives 72; a missing or invalid one sets progress to 0
     * and the status colour.
     */
    private void updateMix(Dashboard indicators, boolean showMix) {
        if (indicators == null) return;
        View progressLayout = rootView.findViewById(R.id.mix_progress_bar_layout);
        ImageView mixImg = rootView.findViewById(R.id.mix_img);
        ProgressBar mPrgBar = rootView.findViewById(R.id.mix_progress_bar);
        TextView mPrgTxt = rootView.findViewById(R.id.mix_progress_bar_text_view);
        if (showMix) {
            progressLayout.setVisibility(View.VISIBLE);
            int drawable;
            DashboardItem mixture = indicators.getMixture();
            if (mixture != null && mixture.isValid()) {
                mixImg.setImageResource(R.drawable.tacticalmap_icon_mix);
                int progress = (int) Utils.round(indicators.getMixture().getValue(), 0);
                mPrgBar.setProgress(progress);
                mPrgTxt.setTextColor(Utils.getSimpleColor(R.color.flat_white_text));
                mPrgTxt.setText(String.valueOf(progress));
                drawable = R.drawable.tacticalmap_custom_progress_bar;
            } else {
                mixImg.setImageResource(R.drawable.tacticalmap_icon_mix_block);
                mPrgBar.setProgress(0);
                mPrgTxt.setTextColor(Utils.getSimpleColor(R.color.flat_status_color));
                drawable = R.drawable.tacticalmap_custom_progress_bar_off;
            }
            // Applied after either branch, so both the live and the blocked state replace the
            // progress drawable.
            mPrgBar.setProgressDrawable(Utils.getSimpleDrawable(drawable));
        } else progressLayout.setVisibility(View.GONE);
    }

    /**
     * Shows both moving-parts layouts and hands each of the eight items, with its matching key, to
     * DasboardItemUdater, which writes them into rootView.
     */
    private void updateMovingPartsStatus(boolean visibility, Dashboard indicators) {
        if (indicators == null) return;
        View moving_parts_layout_1 = rootView.findViewById(R.id.moving_parts_status_layout_1);
        View moving_parts_layout_2 = rootView.findViewById(R.id.moving_parts_status_layout_2);
        if (visibility) {
            moving_parts_layout_1.setVisibility(View.VISIBLE);
            moving_parts_layout_2.setVisibility(View.VISIBLE);
            DasboardItemUdater.INSTANCE.updateDashboardItem(rootView, indicators.getAviahorizon_roll(), DasboardItemUdater.INSTANCE.getKREN());
            DasboardItemUdater.INSTANCE.updateDashboardItem(rootView, indicators.getGear(), DasboardItemUdater.INSTANCE.getCHASSIS());
            DasboardItemUdater.INSTANCE.updateDashboardItem(rootView, indicators.getFlaps(), DasboardItemUdater.INSTANCE.getFLAPS());
            DasboardItemUdater.INSTANCE.updateDashboardItem(rootView, indicators.getAoS(), DasboardItemUdater.INSTANCE.getSLADE());
            DasboardItemUdater.INSTANCE.updateDashboardItem(rootView, indicators.getAviahorizon_pitch(), DasboardItemUdater.INSTANCE.getTANGAJ());
            DasboardItemUdater.INSTANCE.updateDashboardItem(rootView, indicators.getRudder(), DasboardItemUdater.INSTANCE.getRUDER());
            DasboardItemUdater.INSTANCE.updateDashboardItem(rootView, indicators.getAileron(), DasboardItemUdater.INSTANCE.getELERON());
            DasboardItemUdater.INSTANCE.updateDashboardItem(rootView, indicators.getElevator(), DasboardItemUdater.INSTANCE.getELEVATOR());
        } else {
            moving_parts_layout_1.setVisibility(View.GONE);
            moving_parts_layout_2.setVisibility(View.GONE);
        }
    }

    /**
     * Uses a single layout, and roll and pitch are updated only when showRollAndPitch is true.
     * Those two go to the passed view, while the other six items go to this.rootView.
     */
    private void updateMovingPartsStatusLand(boolean visibility, boolean showRollAndPitch, Dashboard indicators, View rootView) {
        if (indicators == null || rootView == null) return;
        View moving_parts_layout = rootView.findViewById(R.id.moving_parts_status_layout);
        if (visibility) {
            moving_parts_layout.setVisibility(View.VISIBLE);
            if (showRollAndPitch) {
                DasboardItemUdater.INSTANCE.updateDashboardItemWithImage(rootView, indicators.getAviahorizon_roll(), DasboardItemUdater.INSTANCE.getKREN());
                DasboardItemUdater.INSTANCE.updateDashboardItemWithImage(rootView, indicators.getAviahorizon_pitch(), DasboardItemUdater.INSTANCE.getTANGAJ());
            }
            DasboardItemUdater.INSTANCE.updateDashboardItemWithImage(this.rootView, indicators.getGear(), DasboardItemUdater.INSTANCE.getCHASSIS());
            DasboardItemUdater.INSTANCE.updateDashboardItemWithImage(this.rootView, indicators.getFlaps(), DasboardItemUdater.INSTANCE.getFLAPS());
            DasboardItemUdater.INSTANCE.updateDashboardItemWithImage(this.rootView, indicators.getAoS(), DasboardItemUdater.INSTANCE.getSLADE());
            DasboardItemUdater.INSTANCE.updateDashboardItemWithImage(this.rootView, indicators.getRudder(), DasboardItemUdater.INSTANCE.getRUDER());
            DasboardItemUdater.INSTANCE.updateDashboardItemWithImage(this.rootView, indicators.getAileron(), DasboardItemUdater.INSTANCE.getELERON());
            DasboardItemUdater.INSTANCE.updateDashboardItemWithImage(this.rootView, indicators.getElevator(), DasboardItemUdater.INSTANCE.getELEVATOR());
        } else
            moving_parts_layout.setVisibility(View.GONE);
    }

    /**
     * Roll and pitch are handled independently, so one can be live while the other is blocked. A
     * valid gauge makes its block image INVISIBLE, which keeps its layout space, while the switch
     * being off makes all four views GONE.
     */
    private void updateRollAndPitch(boolean visibility, Dashboard indicators) {
        if (indicators == null) return;
        View kren = rootView.findViewById(R.id.kren_frame);
        View kren_block_image = rootView.findViewById(R.id.kren_block_image);
        View tangaj = rootView.findViewById(R.id.tangaj_frame);
        View tangaj_block_image = rootView.findViewById(R.id.tangaj_block_image);
        if (visibility) {
            DashboardItem aviahorizon_roll = indicators.getAviahorizon_roll();
            if (aviahorizon_roll != null && aviahorizon_roll.isValid()) {
                kren.setVisibility(View.VISIBLE);
                kren_block_image.setVisibility(View.INVISIBLE);
                View roll = rootView.findViewById(R.id.kren_plane_image);
                // Skips setRotation, and the redraw it triggers, when the angle is already
                // current.
                if (roll.getRotation() != indicators.getAviahorizon_roll().getValue())
                    roll.setRotation(indicators.getAviahorizon_roll().getValue());
            } else {
                kren.setVisibility(View.GONE);
                kren_block_image.setVisibility(View.VISIBLE);
            }
            DashboardItem aviahorizon_pitch = indicators.getAviahorizon_pitch();
            if (aviahorizon_pitch != null && aviahorizon_pitch.isValid()) {
                tangaj.setVisibility(View.VISIBLE);
                tangaj_block_image.setVisibility(View.INVISIBLE);
                View pitch = rootView.findViewById(R.id.tangaj_plane_image);
                if (pitch.getRotation() != indicators.getAviahorizon_pitch().getValue())
                    pitch.setRotation(indicators.getAviahorizon_pitch().getValue());
            } else {
                tangaj.setVisibility(View.GONE);
                tangaj_block_image.setVisibility(View.VISIBLE);
            }
        } else {
            kren.setVisibility(View.GONE);
            tangaj.setVisibility(View.GONE);
            kren_block_image.setVisibility(View.GONE);
            tangaj_block_image.setVisibility(View.GONE);
        }
    }

    /**
     * Puts every block into its idle look. It is public so callers can reset the panel, and
     * updateUI calls it when a snapshot is invalid.
     */
    public void init() {
        updateAircraftOff();
        updateEngineOff();
        initRollAndPitch();
        initCompass();
        initMovingParts();
        initMixtureProgress();
    }

    /**
     * A null snapshot is ignored and the panel keeps its last state, while an invalid one resets
     * it. A block whose switch is off is hidden and its update skipped, so its widgets keep their
     * old content until the block is shown again.
     */
    public void updateUI(Dashboard dashboard) {
        if (dashboard == null) return;
        if (!dashboard.isValid()) {
            init();
            return;
        }
        View aircraft_orientation_layout = rootView.findViewById(R.id.aircraft_orientation_layout);
        // The default of true shows the block until the user saves the preference as false.
        if (!sp.getBoolean("TACTICAL_MAP_ORIENTATION_BLOCK", true)) {
            aircraft_orientation_layout.setVisibility(View.GONE);
        } else {
            aircraft_orientation_layout.setVisibility(View.VISIBLE);
            updateAircraftOrientation(dashboard);
        }
        View aircraft_conditions_layout = rootView.findViewById(R.id.aircraft_conditions_layout);
        if (!sp.getBoolean("TACTICAL_MAP_AIRCRAFT_CONDITION_BLOCK", true)) {
            aircraft_conditions_layout.setVisibility(View.GONE);
        } else {
            aircraft_conditions_layout.setVisibility(View.VISIBLE);
            updateAircraftConditions(dashboard);
        }
        View engine_conditions_layout = rootView.findViewById(R.id.engine_conditions_layout);
        if (!sp.getBoolean("TACTICAL_MAP_ENGINE_CONDITION_BLOCK", true)) {
            engine_conditions_layout.setVisibility(View.GONE);
        } else {
            engine_conditions_layout.setVisibility(View.VISIBLE);
            updateEngineConditions(dashboard);
        }
    }

}

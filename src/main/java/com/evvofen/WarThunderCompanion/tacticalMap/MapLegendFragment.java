/*
 * Builds the tactical map legend screen. It inflates the legend layout, then restyles each legend
 * icon view with an icon font and a black glow. The font is loaded once per fragment instance. In
 * onCreateView, setFontAndShadow applies that font together with the shadow to each view looked up
 * by ID.
 */
package com.evvofen.WarThunderCompanion.tacticalMap;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.evvofen.WarThunderCompanion.BaseFragment;
import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.utils.Utils;

public class MapLegendFragment extends BaseFragment {
    /**
     * Loaded when the fragment object is constructed, before any view or attached context exists,
     * so it relies on the application context being available at that point.
     */
    private final Typeface type = ResourcesCompat.getFont(CompanionApp.Companion.getContext(),R.font.icons);

    private void setFontAndShadow(AppCompatTextView tv){
        tv.setTypeface(type);
        // A 4-pixel blur radius with zero x and y offsets spreads the shadow evenly around each
        // glyph instead of shifting it to one side.
        tv.setShadowLayer(4.0f,0,0, Utils.getSimpleColor(R.color.black));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Every ID looked up below must exist in this layout and be an AppCompatTextView. A
        // missing ID yields null and fails inside setFontAndShadow, and any other view type fails
        // the implicit cast.
        View view = inflater.inflate(R.layout.land_tacticalmap_fragment_tactical_map_legend, container, false);

        setFontAndShadow(view.findViewById(R.id.companion_icon_id));

        setFontAndShadow(view.findViewById(R.id.fighter_icon_enemy));
        setFontAndShadow(view.findViewById(R.id.fighter_icon_friend));

        setFontAndShadow(view.findViewById(R.id.bomber_icon_enemy));
        setFontAndShadow(view.findViewById(R.id.bomber_icon_friend));

        setFontAndShadow(view.findViewById(R.id.attacker_icon_enemy));
        setFontAndShadow(view.findViewById(R.id.attacker_icon_friend));

        setFontAndShadow(view.findViewById(R.id.tracked_icon_enemy));
        setFontAndShadow(view.findViewById(R.id.tracked_icon_friend));

        setFontAndShadow(view.findViewById(R.id.air_defence_icon_enemy));
        setFontAndShadow(view.findViewById(R.id.air_defence_icon_friend));

        setFontAndShadow(view.findViewById(R.id.wheeled_icon_enemy));
        setFontAndShadow(view.findViewById(R.id.wheeled_icon_friend));

        setFontAndShadow(view.findViewById(R.id.ship_icon_enemy));
        setFontAndShadow(view.findViewById(R.id.ship_icon_friend));

        setFontAndShadow(view.findViewById(R.id.bombing_point_icon));
        setFontAndShadow(view.findViewById(R.id.defending_point_icon));

        setFontAndShadow(view.findViewById(R.id.fighter_respawn_base_icon_enemy));
        setFontAndShadow(view.findViewById(R.id.fighter_respawn_base_icon_friend));

        setFontAndShadow(view.findViewById(R.id.bomber_respawn_base_icon_enemy));
        setFontAndShadow(view.findViewById(R.id.bomber_respawn_base_icon_friend));

        setFontAndShadow(view.findViewById(R.id.tank_respawn_base_icon_enemy));
        setFontAndShadow(view.findViewById(R.id.tank_respawn_base_icon_friend));

        // These icons, like the bombing and defending points, have a single view instead of an
        // enemy and friendly pair.
        setFontAndShadow(view.findViewById(R.id.capture_zone_icon));
        setFontAndShadow(view.findViewById(R.id.way_point_icon));
        setFontAndShadow(view.findViewById(R.id.structure_icon_enemy));
        setFontAndShadow(view.findViewById(R.id.structure_icon_friend));

        return view;
    }
}

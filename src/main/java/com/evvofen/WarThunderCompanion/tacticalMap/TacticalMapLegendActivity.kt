package com.evvofen.WarThunderCompanion.tacticalMap

import com.evvofen.WarThunderCompanion.BaseFragment
import com.evvofen.WarThunderCompanion.R

/**
 * The legend of the map's symbols (MapLegendFragment), opened from the map's menu.
 */
class TacticalMapLegendActivity : TacticalMapActivity() {
    override fun makeFragment(): BaseFragment = MapLegendFragment()

    override fun screenTitle(): String = getString(R.string.tactical_map_legend_title_1)
}

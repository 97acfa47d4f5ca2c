package com.evvofen.WarThunderCompanion.tacticalMap

import com.evvofen.WarThunderCompanion.BaseFragment
import com.evvofen.WarThunderCompanion.R

/**
 * The map and dashboard settings (TacticalMapSettingsFragment), opened from the map's menu. The
 * map screen reads the stored choices again when it comes back.
 */
class TacticalMapSettingsActivity : TacticalMapActivity() {
    override fun makeFragment(): BaseFragment = TacticalMapSettingsFragment()

    override fun screenTitle(): String = getString(R.string.settings_menu)
}

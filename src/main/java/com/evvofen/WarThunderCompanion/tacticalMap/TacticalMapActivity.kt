package com.evvofen.WarThunderCompanion.tacticalMap

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.evvofen.WarThunderCompanion.BaseActivity
import com.evvofen.WarThunderCompanion.BaseFragment
import com.evvofen.WarThunderCompanion.R

/**
 * Hosts the tactical map (TacticalMapPagerFragment) under a toolbar that serves as the action bar:
 * it carries the map's menu and the connection status icon the fragment updates. The settings and
 * legend screens use the same frame with their own fragment and title.
 */
open class TacticalMapActivity : BaseActivity() {

    protected open fun makeFragment(): BaseFragment = TacticalMapPagerFragment()

    protected open fun screenTitle(): String? = fragment?.title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tacticalmap_activity)
        setSupportActionBar(findViewById<Toolbar>(R.id.custom_toolbar))
        // After a recreation the fragment manager brings the fragment back itself.
        fragment = supportFragmentManager.findFragmentByTag(TAG) as BaseFragment?
        if (fragment == null) {
            fragment = makeFragment()
            supportFragmentManager.beginTransaction().add(R.id.content_frame, fragment!!, TAG).commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        supportActionBar?.title = screenTitle()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val TAG = "TacticalMapScreen"
    }
}

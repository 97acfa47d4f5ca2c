/*
 * Hosts the authenticator screen: it inflates the wrapper layout through view binding and makes
 * its toolbar the action bar. When the options menu is built, it sets the title and an up arrow
 * that closes the activity.
 */
package com.evvofen.WarThunderCompanion.authentication

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.evvofen.WarThunderCompanion.BaseActivity
import com.evvofen.WarThunderCompanion.R
import com.evvofen.WarThunderCompanion.databinding.AuthenticationViewWrapperBinding

class AuthenticationActivity : BaseActivity() {

    private lateinit var binding: AuthenticationViewWrapperBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuthenticationViewWrapperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        supportActionBar?.title = "${getString(R.string.authenticator)}"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        return super.onCreateOptionsMenu(menu)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home){
            finish()
            // The home press finishes the activity here, so it never reaches
            // super.onOptionsItemSelected.
            return false
        }
        return super.onOptionsItemSelected(item)
    }
}

/*
 * Gives one squad its own screen. It installs custom_toolbar as the action bar, titles it with the
 * squad name from the starting intent, and adds DetailSquadFragment into content_frame with the
 * intent's extras as its arguments. The Up arrow leaves through the normal back path.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.evvofen.WarThunderCompanion.BaseActivity;
import com.evvofen.WarThunderCompanion.R;

/**
 * Portrait host of DetailSquadFragment, started from the squad list with the extras squad_id and
 * SQUAD_NAME, which it hands on as the fragment's arguments.
 */
public class DetailSquadActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply both custom_toolbar and content_frame, the two views this method
        // uses.
        setContentView(R.layout.squads_activity_create_squad);

        Toolbar toolbar = findViewById(R.id.custom_toolbar);
        setSupportActionBar(toolbar);
        // With no extras the title is left as it was; extras without SQUAD_NAME set a null title.
        if (getIntent().getExtras() != null)
            setTitle(getIntent().getExtras().getString("SQUAD_NAME"));

        // Only on first creation: after a recreation the fragment manager restores the tagged
        // fragment itself, and adding another here would stack two copies.
        if (savedInstanceState == null) {
            DetailSquadFragment detailSquad = new DetailSquadFragment();
            detailSquad.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, detailSquad, "DetailSquadFragment")
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The Up arrow is switched on when the menu is built, and only if an action bar exists. No
        // items are inflated, and returning true still lets the menu be shown.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed rather than a parent intent, so it returns to
            // whichever screen is below in the back stack.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

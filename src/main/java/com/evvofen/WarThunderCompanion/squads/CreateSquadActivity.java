package com.evvofen.WarThunderCompanion.squads;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.evvofen.WarThunderCompanion.BaseActivity;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.events.SquadRequestWasSentEvent;
import com.google.android.material.appbar.AppBarLayout;

import de.greenrobot.event.EventBus;

/**
 * Hosts the squad creation screen: it installs the custom toolbar as the action bar, adds
 * CreateSquadFragment to the content frame, and finishes with RESULT_OK once a successful
 * squad-request event arrives. It is registered on the default EventBus only while resumed, so
 * events posted while it is paused do not reach it.
 */
public class CreateSquadActivity extends BaseActivity {
    private static String TAG = "CreateSquadActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.squads_activity_create_squad);

        Toolbar toolbar = findViewById(R.id.custom_toolbar);
        // In landscape the toolbar's scroll flags are cleared so it stays in place instead of
        // scrolling away with the content.
        if (isLandscape()) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams)toolbar.getLayoutParams();
            params.setScrollFlags(0);
        }

        setSupportActionBar(toolbar);

        CreateSquadFragment detailSquad = new CreateSquadFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content_frame,
                        detailSquad,
                        "CreateSquadFragment")
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
        return true;
    }

    /**
     * On failure the activity stays open with RESULT_CANCELED, so a later success still overwrites
     * the result before finishing.
     */
    public void onEventMainThread(SquadRequestWasSentEvent event) {
        Log.d(TAG, "SquadRequestWasSentEvent" +
                " success = " + event.isSuccess());

        if (event.isSuccess()) {
            this.setResult(RESULT_OK);
            this.finish();
        } else {
            this.setResult(RESULT_CANCELED);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreateOptionsMenu acts the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}

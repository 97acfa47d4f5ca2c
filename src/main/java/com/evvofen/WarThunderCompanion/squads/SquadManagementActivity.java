/*
 * Hosts squad management for the signed-in member, choosing the content fragment and the toolbar
 * title from the role passed in the launching intent. Roles 1, 2, 4 and 5 get
 * LeaderSquadManagementFragment with the role in its arguments, and roles 3 and 6 get
 * LeaveSquadFragment. A missing role closes the activity at once.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evvofen.WarThunderCompanion.BaseActivity;
import com.evvofen.WarThunderCompanion.R;
import com.google.android.material.appbar.AppBarLayout;

public class SquadManagementActivity extends BaseActivity {

    private static String TAG = "SquadManagementActivity";
    private int role;

    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.squads_activity_management_squad);

        Toolbar toolbar = findViewById(R.id.custom_toolbar);
        if (isLandscape()) {
            // keep the toolbar from scrolling in landscape mode
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
            params.setScrollFlags(0);
        }
        setSupportActionBar(toolbar);

        // A missing extra defaults to 0, which ends the activity before any fragment is added.
        role = getIntent().getIntExtra(SquadConstants.SQUAD_USER_ROLE, 0);
        Log.d(TAG, "onCreate() role = " + role);
        if (role == 0) {
            finish();
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = null;
        Bundle args = new Bundle();
        args.putInt(SquadConstants.SQUAD_USER_ROLE, role);

        // Any role outside these cases leaves fragment null, so nothing is placed in the content
        // frame.
        switch (role) {
            case 1:
            case 2:
            case 4:
            case 5:
                fragment = new LeaderSquadManagementFragment();
                fragment.setArguments(args);
                break;
            case 3:
            case 6:
                fragment = new LeaveSquadFragment();
                break;
        }

        if (fragment != null) {
            fragmentManager.beginTransaction().replace(R.id.content_frame, fragment, "ManagementSquadFragment").commit();
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            int titleId;
            // Titles follow the same role grouping as onCreate; any other role keeps the default
            // title but still reports the menu as handled.
            switch (role) {
                case 1:
                case 2:
                case 4:
                case 5:
                    titleId = R.string.squad_management_title;
                    break;
                case 3:
                case 6:
                    titleId = R.string.membership_title;
                    break;
                default:
                    return true;
            }
            actionBar.setTitle(titleId);
        }
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

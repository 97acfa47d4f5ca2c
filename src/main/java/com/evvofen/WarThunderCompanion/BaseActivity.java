/*
 * Base activity that holds an optional current fragment and offers helpers to swap a loading panel
 * for a content view, each found by id. On every resume it styles the status bar and then locks
 * the orientation to landscape or portrait from the app-wide setting, all before the superclass
 * resume runs.
 */
package com.evvofen.WarThunderCompanion;

import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.evvofen.WarThunderCompanion.utils.Utils;

public class BaseActivity extends AppCompatActivity {
    private static String TAG = "BaseActivity";
    protected BaseFragment fragment = null;

    public BaseFragment getFragment() {
        return fragment;
    }

    public boolean isLandscape() {
        return false;
    }

    @Override
    public void onPause() {
        Utils.hideKeyboard(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Utils.getSimpleColor(R.color.flat_status_color));

        // Orientation comes from the app-wide flag, not from this class's isLandscape(), which
        // returns false here.
        if (CompanionApp.Companion.isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onResume();
    }

    public void refresh() {
        // Restarts the screen by finishing it and relaunching it with the same intent, so any
        // state not carried in that intent is lost.
        finish();
        startActivity(getIntent());
    }

    public void showContent() {
        // Both views are optional, and a missing id is skipped instead of failing.
        View loader = findViewById(R.id.loading_panel);
        if (loader != null)
            loader.setVisibility(View.GONE);
        View content = findViewById(R.id.loader_content);
        if (content != null)
            content.setVisibility(View.VISIBLE);
    }

    public void showLoader() {
        View loader = findViewById(R.id.loading_panel);
        if (loader != null)
            loader.setVisibility(View.VISIBLE);
        View content = findViewById(R.id.loader_content);
        if (content != null)
            content.setVisibility(View.GONE);
    }

    public void showUpdateAppVersionDialogIfNeed(int versionCode) {
        Log.d(TAG, "versionCode = " + BuildConfig.VERSION_CODE);
    }
}

// Stand-in for androidx.fragment:fragment (androidx.fragment.app.FragmentActivity); the real
// library is an AAR, not served as a jar here.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;

/**
 * An activity that hosts fragments: its FragmentManager follows this activity's lifecycle, saves
 * and remakes the fragments across recreation, answers <fragment> tags in its layouts, and takes
 * part in the options menu and the back button.
 */
public class FragmentActivity extends Activity {
    private static final String FRAGMENTS_KEY = "androidx.fragment:fragments";

    /** What onRetainNonConfigurationInstance hands to the next instance. */
    private static final class RetainedFragments {
        final Map<String, Fragment> fragments;

        RetainedFragments(Map<String, Fragment> fragments) {
            this.fragments = fragments;
        }
    }

    private final FragmentManager mFragments = new FragmentManager(this);
    /** Fragments kept from the previous instance, taken back while the saved state is restored. */
    Map<String, Fragment> mRetainedFragments;

    public FragmentActivity() {
    }

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Object last = getLastNonConfigurationInstance();
        if (last instanceof RetainedFragments) {
            mRetainedFragments = ((RetainedFragments) last).fragments;
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            Bundle saved = savedInstanceState.getBundle(FRAGMENTS_KEY);
            if (saved != null) {
                mFragments.restoreAllState(saved);
            }
        }
        mFragments.mStateSaved = false;
        mFragments.dispatchState(Fragment.CREATED);
        mRetainedFragments = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFragments.mStateSaved = false;
        mFragments.executePendingTransactions();
        mFragments.dispatchState(Fragment.VIEW_CREATED);
        mFragments.dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mFragments.mStateSaved = false;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mFragments.executePendingTransactions();
        mFragments.dispatchState(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFragments.dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mFragments.dispatchState(Fragment.VIEW_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.dispatchDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mFragments.mStateSaved = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(FRAGMENTS_KEY, mFragments.saveAllState());
        mFragments.mStateSaved = true;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        Map<String, Fragment> retained = new HashMap<>();
        mFragments.collectRetained(retained);
        return retained.isEmpty() ? null : new RetainedFragments(retained);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mFragments.dispatchConfigurationChanged(newConfig);
    }

    /** Back pops the fragment back stack first; with nothing to pop, the activity goes back. */
    @Override
    public void onBackPressed() {
        if (!mFragments.mStateSaved && mFragments.popBackStackImmediate()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            boolean show = super.onCreatePanelMenu(featureId, menu);
            show |= mFragments.dispatchCreateOptionsMenu(menu, getMenuInflater());
            return show;
        }
        return super.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        }
        return featureId == Window.FEATURE_OPTIONS_PANEL
                && mFragments.dispatchOptionsItemSelected(item);
    }

    /** <fragment> tags in this activity's layouts become fragments of its manager. */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if ("fragment".equals(name)) {
            return mFragments.inflateFragment(parent, context, attrs);
        }
        return super.onCreateView(parent, name, context, attrs);
    }
}

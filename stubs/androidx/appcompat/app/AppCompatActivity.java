// Stand-in for androidx.appcompat:appcompat (androidx.appcompat.app.AppCompatActivity); the real
// library is an AAR, not served as a jar here.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

/**
 * A FragmentActivity with a support action bar, backed by the platform action bar: the window's
 * own, or a Toolbar from the layout installed with setSupportActionBar.
 */
public class AppCompatActivity extends FragmentActivity {
    private ActionBar mSupportActionBar;

    public AppCompatActivity() {
    }

    /** Null when the theme gives the window no action bar and no Toolbar was installed. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        if (mSupportActionBar == null || mSupportActionBar.mBar != bar) {
            mSupportActionBar = new ActionBar(bar);
        }
        return mSupportActionBar;
    }

    /**
     * Makes the Toolbar this activity's action bar: it shows the title, the Up button and the
     * options menu. The theme must not give the window an action bar of its own.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}

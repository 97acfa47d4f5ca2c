// Stand-in for androidx.appcompat:appcompat (androidx.appcompat.app.ActionBar); the real library is
// an AAR, not served as a jar here.
package androidx.appcompat.app;

/**
 * The support action bar of an AppCompatActivity: the platform action bar of its window, or the
 * Toolbar given to setSupportActionBar.
 */
public class ActionBar {
    final android.app.ActionBar mBar;

    ActionBar(android.app.ActionBar bar) {
        mBar = bar;
    }

    public void setTitle(CharSequence title) {
        mBar.setTitle(title);
    }

    public void setTitle(int resId) {
        mBar.setTitle(resId);
    }

    public CharSequence getTitle() {
        return mBar.getTitle();
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        mBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setHomeAsUpIndicator(int resId) {
        mBar.setHomeAsUpIndicator(resId);
    }

    public void show() {
        mBar.show();
    }

    public void hide() {
        mBar.hide();
    }
}

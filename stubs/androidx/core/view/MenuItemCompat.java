// Stand-in for androidx.core:core (androidx.core.view.MenuItemCompat); the real library is an AAR,
// not served as a jar here.
package androidx.core.view;

import android.view.MenuItem;
import android.view.View;

/**
 * Forwards to the platform MenuItem.
 */
public final class MenuItemCompat {
    private MenuItemCompat() {
    }

    @Deprecated
    public static View getActionView(MenuItem item) {
        return item.getActionView();
    }
}

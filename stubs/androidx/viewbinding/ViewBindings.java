// Stand-in for androidx.databinding:viewbinding (androidx.viewbinding.ViewBindings); the real
// library is an AAR, not served as a jar here.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lookups used by generated binding classes.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** The first view with this id below the root (the root itself excluded), or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}

// Stand-in for androidx.databinding:viewbinding (androidx.viewbinding.ViewBinding); the real
// library is an AAR, not served as a jar here.
package androidx.viewbinding;

import android.view.View;

/**
 * A generated binding class: it holds the views of one inflated layout.
 */
public interface ViewBinding {
    /** The outermost view of the bound layout. */
    View getRoot();
}

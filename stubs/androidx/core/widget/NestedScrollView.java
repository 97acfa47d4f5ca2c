// Stand-in for androidx.core:core (androidx.core.widget.NestedScrollView); the real library is an
// AAR, not served as a jar here.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A vertically scrolling frame with one child: the platform ScrollView, under the name layouts
 * and bindings use.
 */
public class NestedScrollView extends android.widget.ScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

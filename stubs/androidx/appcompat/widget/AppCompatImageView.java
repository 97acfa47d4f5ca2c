// Stand-in for androidx.appcompat:appcompat (androidx.appcompat.widget.AppCompatImageView); the real
// library is an AAR, not served as a jar here.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The platform android.widget.ImageView, under the name layouts and callers use.
 */
public class AppCompatImageView extends android.widget.ImageView {
    public AppCompatImageView(Context context) {
        super(context);
    }

    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

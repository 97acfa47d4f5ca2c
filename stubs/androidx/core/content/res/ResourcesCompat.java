// Stand-in for androidx.core:core (androidx.core.content.res.ResourcesCompat); the real library is
// an AAR, not served as a jar here.
package androidx.core.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Forwards to the platform Resources, which has all of these at this API level.
 */
public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public static int getColor(Resources res, int id, Resources.Theme theme) {
        return res.getColor(id, theme);
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }

    public static Typeface getFont(Context context, int id) {
        return context.isRestricted() ? null : context.getResources().getFont(id);
    }
}

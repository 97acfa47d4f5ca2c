/*
 * Static helpers that each create a new window-related platform object: a named Binder, a surface
 * transaction, and WindowInsets builders. They also build accessibility touch-delegate info and
 * include a method with an empty body.
 */
package unnamed;

import android.os.Binder;
import android.view.SurfaceControl;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

public abstract class WindowApiFactory {
    public static Binder createRearDisplayBinder() {
        // Each call creates a distinct Binder carrying the same descriptor string, so two calls
        // never return the same token object.
        return new Binder("WINDOW_AREA_REAR_DISPLAY");
    }

    public static SurfaceControl.Transaction newSurfaceTransaction() {
        return new SurfaceControl.Transaction();
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * The map is handed straight to the platform constructor, which maps touch regions to delegate
     * views.
     */
    public static AccessibilityNodeInfo.TouchDelegateInfo newTouchDelegateInfo(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static WindowInsets.Builder newWindowInsetsBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static void noOp() {
    }
}

/*
 * Listens for focus changes on a view. It reports the stored view id, the view and the new focus
 * state to one of two Flutter platform-view controllers, picked by the kind byte.
 */
package unnamed;

import android.view.View;

import io.flutter.plugin.platform.PlatformViewsAccessibilityDelegate;
import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.plugin.platform.PlatformViewsController2;

public final class PlatformViewFocusListener implements View.OnFocusChangeListener {
    public final byte kind;
    /**
     * Declared as PlatformViewsAccessibilityDelegate but cast in onFocusChange to
     * PlatformViewsController for kind 0 and to PlatformViewsController2 otherwise. The object
     * given must therefore be an instance of the class the kind expects, or the first focus change
     * throws ClassCastException.
     */
    public final PlatformViewsAccessibilityDelegate controller;
    public final int viewId;

    public PlatformViewFocusListener(PlatformViewsAccessibilityDelegate platformViewsAccessibilityDelegate, int i, byte b) {
        this.kind = b;
        this.controller = platformViewsAccessibilityDelegate;
        this.viewId = i;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                PlatformViewsController.d((PlatformViewsController) this.controller, this.viewId, view, z);
                return;
            default:
                PlatformViewsController2.a((PlatformViewsController2) this.controller, this.viewId, view, z);
                return;
        }
    }
}

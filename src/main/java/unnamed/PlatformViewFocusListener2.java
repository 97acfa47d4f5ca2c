/*
 * Focus listener that passes its PlatformViewsController, the PlatformViewCreationRequest it was
 * built with, the view and its new focus state to PlatformViewsController.a for id 0, or to .c for
 * any other id.
 */
package unnamed;

import android.view.View;

import io.flutter.embedding.engine.systemchannels.PlatformViewCreationRequest;
import io.flutter.plugin.platform.PlatformViewsController;

public final class PlatformViewFocusListener2 implements View.OnFocusChangeListener {
    public final byte id;
    public final PlatformViewsController controller;
    public final PlatformViewCreationRequest request;

    public PlatformViewFocusListener2(PlatformViewsController controller, PlatformViewCreationRequest request, byte id) {
        this.id = id;
        this.controller = controller;
        this.request = request;
    }

    /**
     * The request is fixed at construction, so every view this listener is attached to reports
     * focus changes against that same request.
     */
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.id) {
            case 0:
                PlatformViewsController.a(this.controller, this.request, view, hasFocus);
                return;
            default:
                PlatformViewsController.c(this.controller, this.request, view, hasFocus);
                return;
        }
    }
}

/*
 * Bundles a target, an object payload and a long into a Runnable whose run() forwards them to a
 * static method picked by kind. The four-argument constructor takes the kind from its caller and
 * stores a CrashlyticsCore with a String payload. The three-argument constructor fixes kind 2 for
 * a video event dispatcher.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsEventRunnable implements Runnable {
  // Selects which call run() makes; 2 targets a video event dispatcher.
  public final byte kind;
  public final Object target;
  public final Object payload;
  public final long value;

  public CrashlyticsEventRunnable(final VideoRendererEventListener.EventDispatcher target, final Object payload, final long value) {
    kind = 2;
    this.target = target;
    this.payload = payload;
    this.value = value;
  }

  @Override
  public final void run() {
    // The casts in each case line up with the constructor that set kind. The four-argument
    // constructor stores a CrashlyticsCore and a String, which cases 0 and 1 cast back.
    switch (kind) {
      case 0:
        CrashlyticsCore.e((CrashlyticsCore) target, value, (String) payload);
        return;

      case 1:
        CrashlyticsCore.a((CrashlyticsCore) target, value, (String) payload);
        return;

      default:
        VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher) target, payload, value);
        return;
    }
  }

  /**
   * Cases 0 and 1 of run() match the types this constructor stores.
   */
  public CrashlyticsEventRunnable(final CrashlyticsCore target, final long value, final String payload, final byte kind) {
    this.kind = kind;
    this.target = target;
    this.value = value;
    this.payload = payload;
  }
}

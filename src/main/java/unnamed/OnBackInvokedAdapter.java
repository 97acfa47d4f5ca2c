/*
 * Adapts the platform back-invoked callback to two kinds of target. With kind 0 it calls
 * onBackPressed on a stored FlutterActivity; with any other kind it passes a stored Kotlin
 * Function0 to a static helper. The target must match the kind, or the cast throws.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import androidx.activity.OnBackPressedDispatcher;

import io.flutter.embedding.android.FlutterActivity;

import kotlin.jvm.functions.Function0;

public final class OnBackInvokedAdapter implements OnBackInvokedCallback {
  // 0: target is a FlutterActivity; otherwise a Function0 callback.
  public final byte kind;
  public final Object target;

  public OnBackInvokedAdapter(final byte kind, final Object target) {
    this.kind = kind;
    this.target = target;
  }

  public final void onBackInvoked() {
    switch (kind) {
      case 0:
        ((FlutterActivity) target).onBackPressed();
        return;

      default:
        OnBackPressedDispatcher.Api33Impl.a((Function0) target);
        return;
    }
  }
}

/*
 * Packages an AtomicBoolean, a future completer and a Kotlin block into a Runnable, so run() can
 * hand all three to one of two static helpers picked by kind. The flag is held by reference, so it
 * is the same AtomicBoolean object the creator passed in, and the creator sees any change to it.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableFutureKt;
import androidx.work.WorkerKt;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class FutureCompletionTask implements Runnable {
  // Selects which call run() makes.
  public final byte kind;
  public final AtomicBoolean flag;
  public final CallbackToFutureAdapter.Completer completer;
  public final Function0 block;

  public FutureCompletionTask(final AtomicBoolean flag, final CallbackToFutureAdapter.Completer completer, final Function0 block, final byte kind) {
    this.kind = kind;
    this.flag = flag;
    this.completer = completer;
    this.block = block;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ListenableFutureKt.a(flag, completer, block);
        return;

      // Every kind other than 0 ends here.
      default:
        WorkerKt.a(flag, completer, block);
        return;
    }
  }
}

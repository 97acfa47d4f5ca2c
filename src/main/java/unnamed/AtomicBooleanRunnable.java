/*
 * Runnable that passes its AtomicBoolean to ListenableFutureKt.c when id is 0, and to WorkerKt.b
 * for any other id.
 */
package unnamed;

import androidx.work.ListenableFutureKt;
import androidx.work.WorkerKt;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicBooleanRunnable implements Runnable {
    public final byte id;
    public final AtomicBoolean flag;

    public AtomicBooleanRunnable(AtomicBoolean flag, byte id) {
        this.id = id;
        this.flag = flag;
    }

    /**
     * The stored instance itself is passed, so any change the callee makes is seen by every other
     * holder of that AtomicBoolean.
     */
    public final void run() {
        switch (this.id) {
            case 0:
                ListenableFutureKt.c(this.flag);
                return;
            default:
                WorkerKt.b(this.flag);
                return;
        }
    }
}

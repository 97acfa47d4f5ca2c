/*
 * Lets a WorkerWrapper step run as a Callable, with the type byte picking which static
 * WorkerWrapper helper runs.
 */
package unnamed;

import androidx.work.impl.WorkerWrapper;

import java.util.concurrent.Callable;

public final class WorkerWrapperCallable implements Callable {
    public final byte type;
    public final WorkerWrapper workerWrapper;

    public WorkerWrapperCallable(WorkerWrapper workerWrapper, byte b) {
        this.type = b;
        this.workerWrapper = workerWrapper;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // 0 calls c; any non-zero value, for example 1 or -1, calls b.
        if (this.type != 0) {
            return WorkerWrapper.b(this.workerWrapper);
        }
        return WorkerWrapper.c(this.workerWrapper);
    }
}

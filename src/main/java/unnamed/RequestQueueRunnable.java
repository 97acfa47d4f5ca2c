/*
 * When run, starts a worker for a stored AsyncWorkerRequestQueue, choosing between the no-login
 * and login start methods by mode.
 */
package unnamed;

import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;

public final class RequestQueueRunnable implements Runnable {
    public final byte mode;
    public final AsyncWorkerRequestQueue queue;

    public RequestQueueRunnable(AsyncWorkerRequestQueue asyncWorkerRequestQueue, byte mode) {
        this.mode = mode;
        this.queue = asyncWorkerRequestQueue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 calls startNoLoginWorker. Any other value, including negatives, calls
        // startLoginWorker. Both are static methods that take the queue as their argument.
        switch (this.mode) {
            case 0:
                AsyncWorkerRequestQueue.startNoLoginWorker(this.queue);
                return;
            default:
                AsyncWorkerRequestQueue.startLoginWorker(this.queue);
                return;
        }
    }
}

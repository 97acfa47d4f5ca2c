/*
 * When run, performs one of two actions on a stored CaptureManager, chosen by the mode fixed at
 * construction.
 */
package unnamed;

import com.journeyapps.barcodescanner.CaptureManager;

public final class CaptureManagerRunnable implements Runnable {
    public final byte mode;
    public final CaptureManager manager;

    public CaptureManagerRunnable(CaptureManager captureManager, byte mode) {
        this.mode = mode;
        this.manager = captureManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 passes the manager to CaptureManager.c. Any other value, negatives included,
        // calls returnResultTimeout on it.
        switch (this.mode) {
            case 0:
                CaptureManager.c(this.manager);
                return;
            default:
                this.manager.returnResultTimeout();
                return;
        }
    }
}

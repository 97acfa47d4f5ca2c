/*
 * Runnable that passes its stored CrashlyticsCore and Throwable to CrashlyticsCore.h when id is 0,
 * and to CrashlyticsCore.c for any other id.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashReportRunnable implements Runnable {
    public final byte id;
    public final CrashlyticsCore core;
    public final Throwable error;

    public CrashReportRunnable(CrashlyticsCore core, Throwable error, byte id) {
        this.id = id;
        this.core = core;
        this.error = error;
    }

    /**
     * Both values are fixed at construction, so the same throwable is reported no matter how much
     * later the runnable runs.
     */
    public final void run() {
        switch (this.id) {
            case 0:
                CrashlyticsCore.h(this.core, this.error);
                return;
            default:
                CrashlyticsCore.c(this.core, this.error);
                return;
        }
    }
}

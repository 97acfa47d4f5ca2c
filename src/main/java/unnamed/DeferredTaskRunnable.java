/*
 * Runnable with no captured data. Ids 0 to 2 each call one static no-argument method. Id 3 and any
 * other value both call PendingCombatLogImportStore.c with a null string and differ only in the
 * boolean they pass.
 */
package unnamed;

import com.evvofen.WarThunderCompanion.imports.PendingCombatLogImportStore;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

public final class DeferredTaskRunnable implements Runnable {
    public final byte id;

    public DeferredTaskRunnable(byte id) {
        this.id = id;
    }

    public final void run() {
        // Assigned only on the two fall-through paths: true for id 3 and false for every other id;
        // ids 0 to 2 return before using it.
        boolean z;
        switch (this.id) {
            case 0:
                AlarmManagerSchedulerBroadcastReceiver.a();
                return;
            case 1:
                AsyncWorkerRequestQueue.c();
                return;
            case 2:
                CrashlyticsWorker.c();
                return;
            case 3:
                z = true;
                break;
            default:
                z = false;
                break;
        }
        // Reached only through a break. Example: id 9 lands in default and passes false.
        PendingCombatLogImportStore.c(null, z);
    }
}

/*
 * A Kotlin zero-argument function that stores three objects and, when invoked, passes them to one
 * of three static calls chosen by a byte. Selector 0 targets a Room connection manager's driver
 * wrapper, 1 targets work progress updates, and any other value targets WorkerUpdater.a. Types are
 * checked only by the casts inside invoke.
 */
package unnamed;

import androidx.room.BaseRoomConnectionManager;
import androidx.work.Data;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.utils.WorkProgressUpdater;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class WorkRequestSupplier implements Function0 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public WorkRequestSupplier(Object obj, Object obj2, Object obj3, byte b2) {
        this.kind = b2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        byte b2 = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (b2) {
            case 0:
                return BaseRoomConnectionManager.DriverWrapper.a((BaseRoomConnectionManager) obj3, (BaseRoomConnectionManager.DriverWrapper) obj2, (String) obj);
            case 1:
                return WorkProgressUpdater.a((WorkProgressUpdater) obj3, (UUID) obj2, (Data) obj);
            default:
                // The argument order differs from field order: second, the work request, comes
                // first, then first, the manager, then third, the string.
                return WorkerUpdater.a((WorkRequest) obj2, (WorkManagerImpl) obj3, (String) obj);
        }
    }

    /**
     * Sets kind 2 and stores the manager in first and the request in second, matching the order
     * the default branch reads them.
     */
    public WorkRequestSupplier(WorkRequest workRequest, WorkManagerImpl workManagerImpl, String str) {
        this.kind = 2;
        this.first = workManagerImpl;
        this.third = str;
        this.second = workRequest;
    }
}

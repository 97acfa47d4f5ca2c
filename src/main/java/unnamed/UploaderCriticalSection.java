/*
 * Critical section whose execute runs Uploader.d when id is 0, or Uploader.a for any other id, on
 * a stored uploader and transport context. It returns the callee's result unchanged. This class
 * holds no lock itself; any locking comes from the SynchronizationGuard that runs it.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploaderCriticalSection implements SynchronizationGuard.CriticalSection {
    public final byte id;
    public final TransportContext transportContext;
    public final Uploader uploader;

    public UploaderCriticalSection(Uploader uploader, TransportContext transportContext, byte id) {
        this.id = id;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    /**
     * The Object returned is exactly what the chosen Uploader method returns, so callers must cast
     * it to the type that method produces.
     */
    public final Object execute() {
        switch (this.id) {
            case 0:
                return Uploader.d(this.uploader, this.transportContext);
            default:
                return Uploader.a(this.uploader, this.transportContext);
        }
    }
}

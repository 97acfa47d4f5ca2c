/*
 * Produces one of five objects on each get call, chosen by mode, and stores no arguments. Nothing
 * is cached, so in mode 2, or any mode outside 0 to 3, every call builds a new DefaultLoadControl
 * or ReentrantReadWriteLock.
 */
package unnamed;

import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LazyInstanceSupplier implements Supplier {

    public final byte mode;

    public LazyInstanceSupplier(byte mode) {
        this.mode = mode;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // Modes 0, 1 and 3 return whatever the matching static call returns. Whether those results
        // are shared is decided by the called method.
        switch (this.mode) {
            case 0:
                return DataSourceBitmapLoader.b();
            case 1:
                return DefaultPlaybackSessionManager.a();
            case 2:
                return new DefaultLoadControl();
            case 3:
                return Striped.b();
            default:
                return new ReentrantReadWriteLock();
        }
    }
}

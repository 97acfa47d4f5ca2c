/*
 * Supplies one fling velocity limit from a stored ViewConfiguration, either the maximum or the
 * minimum depending on mode, boxed as an Integer.
 */
package unnamed;

import android.view.ViewConfiguration;

import androidx.core.util.Supplier;

public final class FlingVelocitySupplier implements Supplier {

    public final byte mode;
    public final ViewConfiguration configuration;

    public FlingVelocitySupplier(ViewConfiguration viewConfiguration, byte mode) {
        this.mode = mode;
        this.configuration = viewConfiguration;
    }

    @Override // androidx.core.util.Supplier
    public final Object get() {
        // Mode 0 returns the maximum and any other mode the minimum. Both values are
        // density-scaled pixels per second and are read from the configuration on every call.
        switch (this.mode) {
            case 0:
                return Integer.valueOf(this.configuration.getScaledMaximumFlingVelocity());
            default:
                return Integer.valueOf(this.configuration.getScaledMinimumFlingVelocity());
        }
    }
}

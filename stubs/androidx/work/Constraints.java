// Stand-in for androidx.work:work-runtime (Constraints); the real library is an AAR that is not served
// as a jar here.
package androidx.work;

/**
 * Conditions a work request asks for. This stand-in records them; WorkManager here runs work
 * without waiting for them.
 */
public final class Constraints {
    public static final Constraints NONE = new Builder().build();

    private final NetworkType requiredNetworkType;
    private final boolean requiresBatteryNotLow;
    private final boolean requiresCharging;
    private final boolean requiresDeviceIdle;
    private final boolean requiresStorageNotLow;

    /**
     * This stub defines no equals or hashCode, so two Constraints built with the same settings
     * compare unequal. The real class compares their fields.
     */
    private Constraints(Builder builder) {
        requiredNetworkType = builder.requiredNetworkType;
        requiresBatteryNotLow = builder.requiresBatteryNotLow;
        requiresCharging = builder.requiresCharging;
        requiresDeviceIdle = builder.requiresDeviceIdle;
        requiresStorageNotLow = builder.requiresStorageNotLow;
    }

    public NetworkType getRequiredNetworkType() {
        return requiredNetworkType;
    }

    public boolean requiresBatteryNotLow() {
        return requiresBatteryNotLow;
    }

    public boolean requiresCharging() {
        return requiresCharging;
    }

    public boolean requiresDeviceIdle() {
        return requiresDeviceIdle;
    }

    public boolean requiresStorageNotLow() {
        return requiresStorageNotLow;
    }

    public static final class Builder {
        private NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
        private boolean requiresBatteryNotLow;
        private boolean requiresCharging;
        private boolean requiresDeviceIdle;
        private boolean requiresStorageNotLow;

        public Builder setRequiredNetworkType(NetworkType networkType) {
            requiredNetworkType = networkType;
            return this;
        }

        public Builder setRequiresBatteryNotLow(boolean requiresBatteryNotLow) {
            this.requiresBatteryNotLow = requiresBatteryNotLow;
            return this;
        }

        public Builder setRequiresCharging(boolean requiresCharging) {
            this.requiresCharging = requiresCharging;
            return this;
        }

        public Builder setRequiresDeviceIdle(boolean requiresDeviceIdle) {
            this.requiresDeviceIdle = requiresDeviceIdle;
            return this;
        }

        public Builder setRequiresStorageNotLow(boolean requiresStorageNotLow) {
            this.requiresStorageNotLow = requiresStorageNotLow;
            return this;
        }

        public Constraints build() {
            return new Constraints(this);
        }
    }
}

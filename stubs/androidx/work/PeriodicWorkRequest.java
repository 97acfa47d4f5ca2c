// Stand-in for androidx.work:work-runtime (PeriodicWorkRequest); the real library is an AAR that is not served
// as a jar here.
package androidx.work;

import java.util.concurrent.TimeUnit;

/**
 * Work that runs once per interval until cancelled. The interval is at least 15 minutes and the
 * flex window (the end part of each interval in which the run happens) at least 5 minutes.
 */
public final class PeriodicWorkRequest extends WorkRequest {
    public static final long MIN_PERIODIC_INTERVAL_MILLIS = 15 * 60 * 1000L;
    public static final long MIN_PERIODIC_FLEX_MILLIS = 5 * 60 * 1000L;

    final long intervalMillis;
    final long flexMillis;

    PeriodicWorkRequest(Builder builder) {
        super(builder);
        intervalMillis = builder.intervalMillis;
        flexMillis = builder.flexMillis;
    }

    public static final class Builder extends WorkRequest.Builder<Builder, PeriodicWorkRequest> {
        private final long intervalMillis;
        private final long flexMillis;

        public Builder(Class<? extends ListenableWorker> workerClass, long repeatInterval,
                TimeUnit repeatIntervalTimeUnit) {
            this(workerClass, repeatInterval, repeatIntervalTimeUnit, repeatInterval,
                    repeatIntervalTimeUnit);
        }

        public Builder(Class<? extends ListenableWorker> workerClass, long repeatInterval,
                TimeUnit repeatIntervalTimeUnit, long flexInterval, TimeUnit flexIntervalTimeUnit) {
            super(workerClass);
            intervalMillis = Math.max(MIN_PERIODIC_INTERVAL_MILLIS,
                    repeatIntervalTimeUnit.toMillis(repeatInterval));
            flexMillis = Math.max(MIN_PERIODIC_FLEX_MILLIS,
                    Math.min(intervalMillis, flexIntervalTimeUnit.toMillis(flexInterval)));
        }

        @Override
        Builder getThis() {
            return this;
        }

        @Override
        PeriodicWorkRequest buildInternal() {
            return new PeriodicWorkRequest(this);
        }
    }
}

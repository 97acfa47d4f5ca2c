// Stand-in for androidx.work:work-runtime (WorkRequest); the real library is an AAR that is not served
// as a jar here.
package androidx.work;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** What to run (a worker class), with its input, tags, constraints, delay and retry backoff. */
public abstract class WorkRequest {
    public static final long DEFAULT_BACKOFF_DELAY_MILLIS = 30_000L;
    public static final long MAX_BACKOFF_MILLIS = 5 * 60 * 60 * 1000L;
    public static final long MIN_BACKOFF_MILLIS = 10_000L;

    private final UUID id;
    final Class<? extends ListenableWorker> workerClass;
    final Data inputData;
    private final Set<String> tags;
    final Constraints constraints;
    final long initialDelayMillis;
    final BackoffPolicy backoffPolicy;
    final long backoffDelayMillis;
    final OutOfQuotaPolicy outOfQuotaPolicy;

    WorkRequest(Builder<?, ?> builder) {
        id = builder.id;
        workerClass = builder.workerClass;
        inputData = builder.inputData;
        tags = Collections.unmodifiableSet(new LinkedHashSet<>(builder.tags));
        constraints = builder.constraints;
        initialDelayMillis = builder.initialDelayMillis;
        backoffPolicy = builder.backoffPolicy;
        backoffDelayMillis = builder.backoffDelayMillis;
        outOfQuotaPolicy = builder.outOfQuotaPolicy;
    }

    public UUID getId() {
        return id;
    }

    public String getStringId() {
        return id.toString();
    }

    /** The tags, which include the worker's class name. */
    public Set<String> getTags() {
        return tags;
    }

    public abstract static class Builder<B extends Builder<?, ?>, W extends WorkRequest> {
        UUID id = UUID.randomUUID();
        final Class<? extends ListenableWorker> workerClass;
        Data inputData = Data.EMPTY;
        final Set<String> tags = new LinkedHashSet<>();
        Constraints constraints = Constraints.NONE;
        long initialDelayMillis;
        BackoffPolicy backoffPolicy = BackoffPolicy.EXPONENTIAL;
        long backoffDelayMillis = DEFAULT_BACKOFF_DELAY_MILLIS;
        OutOfQuotaPolicy outOfQuotaPolicy;

        Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
            tags.add(workerClass.getName());
        }

        abstract B getThis();

        abstract W buildInternal();

        public final B setInputData(Data inputData) {
            this.inputData = inputData;
            return getThis();
        }

        public final B addTag(String tag) {
            tags.add(tag);
            return getThis();
        }

        public final B setConstraints(Constraints constraints) {
            this.constraints = constraints;
            return getThis();
        }

        /** Waits this long after enqueueing before the first run. */
        public B setInitialDelay(long duration, TimeUnit timeUnit) {
            initialDelayMillis = timeUnit.toMillis(duration);
            return getThis();
        }

        /** How long to wait before a retry; the delay is kept within 10 s and 5 h. */
        public final B setBackoffCriteria(BackoffPolicy backoffPolicy, long backoffDelay,
                TimeUnit timeUnit) {
            this.backoffPolicy = backoffPolicy;
            long millis = timeUnit.toMillis(backoffDelay);
            backoffDelayMillis = Math.max(MIN_BACKOFF_MILLIS, Math.min(MAX_BACKOFF_MILLIS, millis));
            return getThis();
        }

        /** Asks for the work to run as soon as possible. */
        public B setExpedited(OutOfQuotaPolicy policy) {
            outOfQuotaPolicy = policy;
            return getThis();
        }

        /** Builds the request; the builder then takes a new id for the next one. */
        public final W build() {
            W request = buildInternal();
            id = UUID.randomUUID();
            return request;
        }
    }
}

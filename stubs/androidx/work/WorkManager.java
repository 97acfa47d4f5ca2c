// Stand-in for androidx.work:work-runtime (WorkManager); the real library is an AAR that is not
// served as a jar here.
package androidx.work;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps work requests in memory for the life of the process and runs them: each run makes the
 * request's worker by reflection and calls startWork() on a background thread once the initial
 * delay (or retry backoff, or period) has passed. Work can be cancelled by id, unique name, tag or
 * all at once. Constraints are recorded but not waited for, and nothing survives a restart.
 */
public class WorkManager {
    private static final String TAG = "WM-WorkManager";
    private static WorkManager instance;

    private final Context appContext;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(
            daemonThreads("WorkManager-timer"));
    /**
     * Each run takes a thread from an unbounded cached pool, so any number of workers can run at
     * the same time. The library's default executor has a small fixed number of threads.
     */
    private final ExecutorService runner = Executors.newCachedThreadPool(
            daemonThreads("WorkManager-worker"));
    /** Every request enqueued, finished ones included, in enqueue order. */
    private final Map<UUID, WorkRecord> records = new LinkedHashMap<>();

    private WorkManager(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * The instance for the application of the given context. A new application (as in a new test)
     * gets a new instance; the old one's pending work is cancelled.
     */
    public static synchronized WorkManager getInstance(Context context) {
        // The library keeps one instance for the life of the process and does not replace it when
        // a different application context is passed. This stub makes a new instance whenever the
        // application context changes, so work enqueued through the earlier instance stops.
        Context app = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != app) {
            if (instance != null) {
                instance.cancelAllWork();
            }
            instance = new WorkManager(app);
        }
        return instance;
    }

    // ---- enqueueing ----

    public Operation enqueue(WorkRequest request) {
        synchronized (this) {
            add(request, null, null);
        }
        return DONE;
    }

    public Operation enqueue(List<? extends WorkRequest> requests) {
        // An empty list is accepted here and does nothing, whereas the library throws
        // IllegalArgumentException for it.
        synchronized (this) {
            for (WorkRequest request : requests) {
                add(request, null, null);
            }
        }
        return DONE;
    }

    /** Enqueues one-time work under a unique name; the policy says what happens to earlier work. */
    public Operation enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy,
            OneTimeWorkRequest request) {
        synchronized (this) {
            List<WorkRecord> unfinished = unfinishedNamed(uniqueWorkName);
            WorkRecord last = lastNamed(uniqueWorkName);
            switch (policy) {
                case KEEP:
                    if (unfinished.isEmpty()) {
                        add(request, uniqueWorkName, null);
                    }
                    break;
                case REPLACE:
                    for (WorkRecord record : unfinished) {
                        cancel(record);
                    }
                    add(request, uniqueWorkName, null);
                    break;
                case APPEND:
                    add(request, uniqueWorkName, last);
                    break;
                case APPEND_OR_REPLACE:
                    boolean broken = last != null && (last.state == WorkInfo.State.FAILED
                            || last.state == WorkInfo.State.CANCELLED);
                    add(request, uniqueWorkName, broken ? null : last);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown policy " + policy);
            }
        }
        return DONE;
    }

    /** Enqueues periodic work under a unique name; the policy says what happens to earlier work. */
    public Operation enqueueUniquePeriodicWork(String uniqueWorkName,
            ExistingPeriodicWorkPolicy policy, PeriodicWorkRequest request) {
        synchronized (this) {
            List<WorkRecord> unfinished = unfinishedNamed(uniqueWorkName);
            if (unfinished.isEmpty()) {
                add(request, uniqueWorkName, null);
            } else if (policy == ExistingPeriodicWorkPolicy.UPDATE) {
                // The existing work keeps its id and schedule; its next run uses the new request.
                for (WorkRecord record : unfinished) {
                    record.request = request;
                }
            } else if (policy != ExistingPeriodicWorkPolicy.KEEP) {
                for (WorkRecord record : unfinished) {
                    cancel(record);
                }
                add(request, uniqueWorkName, null);
            }
        }
        return DONE;
    }

    // ---- cancelling ----

    public Operation cancelWorkById(UUID id) {
        synchronized (this) {
            WorkRecord record = records.get(id);
            if (record != null) {
                cancel(record);
            }
        }
        return DONE;
    }

    public Operation cancelUniqueWork(String uniqueWorkName) {
        synchronized (this) {
            for (WorkRecord record : unfinishedNamed(uniqueWorkName)) {
                cancel(record);
            }
        }
        return DONE;
    }

    public Operation cancelAllWorkByTag(String tag) {
        synchronized (this) {
            for (WorkRecord record : new ArrayList<>(records.values())) {
                if (record.request.getTags().contains(tag)) {
                    cancel(record);
                }
            }
        }
        return DONE;
    }

    public Operation cancelAllWork() {
        synchronized (this) {
            for (WorkRecord record : new ArrayList<>(records.values())) {
                cancel(record);
            }
        }
        return DONE;
    }

    // ---- querying ----

    public Future<List<WorkInfo>> getWorkInfosByTag(String tag) {
        List<WorkInfo> infos = new ArrayList<>();
        synchronized (this) {
            for (WorkRecord record : records.values()) {
                if (record.request.getTags().contains(tag)) {
                    infos.add(record.info());
                }
            }
        }
        // The list is taken under the lock at the time of the call, and the future is already
        // complete on return. The library's future is filled in later from its database.
        return CompletableFuture.completedFuture(infos);
    }

    public Future<List<WorkInfo>> getWorkInfosForUniqueWork(String uniqueWorkName) {
        List<WorkInfo> infos = new ArrayList<>();
        synchronized (this) {
            for (WorkRecord record : records.values()) {
                if (uniqueWorkName.equals(record.uniqueName)) {
                    infos.add(record.info());
                }
            }
        }
        return CompletableFuture.completedFuture(infos);
    }

    // ---- bookkeeping (all under the lock) ----

    private void add(WorkRequest request, String uniqueName, WorkRecord prerequisite) {
        WorkRecord record = new WorkRecord(request, uniqueName);
        records.put(request.getId(), record);
        if (prerequisite == null) {
            schedule(record, firstDelay(request));
        } else if (!prerequisite.state.isFinished()) {
            record.state = WorkInfo.State.BLOCKED;
            prerequisite.dependents.add(record);
        } else {
            prerequisite.dependents.add(record);
            release(prerequisite);
        }
    }

    private static long firstDelay(WorkRequest request) {
        long delay = request.initialDelayMillis;
        if (request instanceof PeriodicWorkRequest) {
            PeriodicWorkRequest periodic = (PeriodicWorkRequest) request;
            // The run falls in the flex window at the end of the first interval.
            delay += periodic.intervalMillis - periodic.flexMillis;
        }
        return delay;
    }

    private void schedule(WorkRecord record, long delayMillis) {
        record.state = WorkInfo.State.ENQUEUED;
        record.pending = timer.schedule(() -> runner.execute(() -> run(record)),
                delayMillis, TimeUnit.MILLISECONDS);
    }

    private void cancel(WorkRecord record) {
        if (record.state.isFinished()) {
            return;
        }
        record.state = WorkInfo.State.CANCELLED;
        if (record.pending != null) {
            record.pending.cancel(false);
        }
        if (record.worker != null) {
            record.worker.stop();
        }
        release(record);
    }

    /** Passes a finished record's outcome on to the work that waits for it. */
    private void release(WorkRecord record) {
        List<WorkRecord> waiting = new ArrayList<>(record.dependents);
        record.dependents.clear();
        for (WorkRecord dependent : waiting) {
            if (dependent.state.isFinished()) {
                continue;
            }
            if (record.state == WorkInfo.State.SUCCEEDED) {
                // The prerequisite's output is merged over the dependent's own input.
                dependent.input = new Data.Builder().putAll(dependent.input)
                        .putAll(record.output).build();
                schedule(dependent, firstDelay(dependent.request));
            } else {
                dependent.state = record.state;
                release(dependent);
            }
        }
    }

    private List<WorkRecord> unfinishedNamed(String uniqueName) {
        List<WorkRecord> found = new ArrayList<>();
        for (WorkRecord record : records.values()) {
            if (uniqueName.equals(record.uniqueName) && !record.state.isFinished()) {
                found.add(record);
            }
        }
        return found;
    }

    private WorkRecord lastNamed(String uniqueName) {
        WorkRecord last = null;
        for (WorkRecord record : records.values()) {
            if (uniqueName.equals(record.uniqueName)) {
                last = record;
            }
        }
        return last;
    }

    // ---- running ----

    private void run(WorkRecord record) {
        WorkerParameters params;
        WorkRequest request;
        synchronized (this) {
            if (record.state != WorkInfo.State.ENQUEUED) {
                return;
            }
            record.state = WorkInfo.State.RUNNING;
            request = record.request;
            params = new WorkerParameters(request.getId(), record.input, request.getTags(),
                    record.runAttemptCount);
        }
        ListenableWorker.Result result;
        try {
            ListenableWorker worker = request.workerClass
                    .getDeclaredConstructor(Context.class, WorkerParameters.class)
                    .newInstance(appContext, params);
            synchronized (this) {
                if (record.state == WorkInfo.State.CANCELLED) {
                    return;
                }
                record.worker = worker;
            }
            result = worker.startWork().get();
            if (result == null) {
                result = ListenableWorker.Result.failure();
            }
        } catch (Exception | LinkageError e) {
            Log.e(TAG, "Work " + request.getId() + " (" + request.workerClass.getName()
                    + ") failed", e);
            result = ListenableWorker.Result.failure();
        }
        finish(record, result);
    }

    private synchronized void finish(WorkRecord record, ListenableWorker.Result result) {
        record.worker = null;
        if (record.state != WorkInfo.State.RUNNING) {
            return;
        }
        WorkRequest request = record.request;
        if (result instanceof ListenableWorker.Result.Retry) {
            record.runAttemptCount++;
            schedule(record, backoffDelay(request, record.runAttemptCount));
            return;
        }
        record.output = result.getOutputData();
        if (request instanceof PeriodicWorkRequest) {
            // Periodic work runs again each interval, whatever the outcome of this run.
            record.runAttemptCount = 0;
            schedule(record, ((PeriodicWorkRequest) request).intervalMillis);
            return;
        }
        record.state = result instanceof ListenableWorker.Result.Success
                ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED;
        release(record);
    }

    private static long backoffDelay(WorkRequest request, int attempt) {
        long delay = request.backoffPolicy == BackoffPolicy.LINEAR
                ? request.backoffDelayMillis * attempt
                : request.backoffDelayMillis << Math.min(attempt - 1, 20);
        return Math.min(delay, WorkRequest.MAX_BACKOFF_MILLIS);
    }

    private static ThreadFactory daemonThreads(String name) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }

    private static final Operation DONE =
            () -> CompletableFuture.completedFuture(Operation.SUCCESS);

    /** One enqueued request and where it is. */
    private static final class WorkRecord {
        WorkRequest request;
        final String uniqueName;
        WorkInfo.State state = WorkInfo.State.ENQUEUED;
        Data input;
        Data output = Data.EMPTY;
        int runAttemptCount;
        Future<?> pending;
        ListenableWorker worker;
        final List<WorkRecord> dependents = new ArrayList<>();

        WorkRecord(WorkRequest request, String uniqueName) {
            this.request = request;
            this.uniqueName = uniqueName;
            this.input = request.inputData;
        }

        WorkInfo info() {
            return new WorkInfo(request.getId(), state, output, request.getTags(),
                    runAttemptCount);
        }
    }
}

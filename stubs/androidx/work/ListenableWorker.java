// Stand-in for androidx.work:work-runtime (ListenableWorker); the real library is an AAR that is not served
// as a jar here.
package androidx.work;

import android.content.Context;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Future;

/**
 * A unit of work that WorkManager makes by reflection through its (Context, WorkerParameters)
 * constructor. startWork() is called on a WorkManager background thread and returns a future of
 * the result (the real library uses a ListenableFuture, which is not on this class path; a
 * java.util.concurrent.CompletableFuture fits here).
 */
public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters workerParams;
    private volatile boolean stopped;

    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        if (appContext == null) {
            throw new IllegalArgumentException("Application Context is null");
        }
        if (workerParams == null) {
            throw new IllegalArgumentException("WorkerParameters is null");
        }
        this.appContext = appContext;
        this.workerParams = workerParams;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final UUID getId() {
        return workerParams.getId();
    }

    public final Data getInputData() {
        return workerParams.getInputData();
    }

    public final Set<String> getTags() {
        return workerParams.getTags();
    }

    /** 0 on the first run, one more on each retry. */
    public final int getRunAttemptCount() {
        return workerParams.getRunAttemptCount();
    }

    /** Starts the work; the future completes with its result. */
    public abstract Future<Result> startWork();

    /** True once the work was cancelled while running. */
    public final boolean isStopped() {
        return stopped;
    }

    /** Called once when the work is cancelled while running. */
    public void onStopped() {
    }

    final void stop() {
        if (!stopped) {
            stopped = true;
            onStopped();
        }
    }

    /** How a run ended: success, failure (both with output data) or retry later. */
    public abstract static class Result {
        Result() {
        }

        public static Result success() {
            return new Success(Data.EMPTY);
        }

        public static Result success(Data outputData) {
            return new Success(outputData);
        }

        public static Result failure() {
            return new Failure(Data.EMPTY);
        }

        public static Result failure(Data outputData) {
            return new Failure(outputData);
        }

        public static Result retry() {
            return new Retry();
        }

        public abstract Data getOutputData();

        @Override
        public boolean equals(Object o) {
            return o != null && o.getClass() == getClass()
                    && getOutputData().equals(((Result) o).getOutputData());
        }

        @Override
        public int hashCode() {
            return 31 * getClass().hashCode() + getOutputData().hashCode();
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + " {mOutputData=" + getOutputData() + "}";
        }

        public static final class Success extends Result {
            private final Data outputData;

            Success(Data outputData) {
                this.outputData = outputData;
            }

            @Override
            public Data getOutputData() {
                return outputData;
            }
        }

        public static final class Failure extends Result {
            private final Data outputData;

            Failure(Data outputData) {
                this.outputData = outputData;
            }

            @Override
            public Data getOutputData() {
                return outputData;
            }
        }

        public static final class Retry extends Result {
            Retry() {
            }

            @Override
            public Data getOutputData() {
                return Data.EMPTY;
            }
        }
    }
}

// Stand-in for Google Play services tasks (com.google.android.gms:play-services-tasks): not served
// as a jar here. Builds completed tasks and combines tasks.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Unlike Google's Tasks, this class has no await, call, whenAll or whenAllSuccess, so only
 * finished tasks and whenAllComplete can be built from it.
 */
public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setException(e);
        return source.getTask();
    }

    /** Succeeds with the given tasks once every one of them is complete, whether or not it failed. */
    public static Task<List<Task<?>>> whenAllComplete(Collection<? extends Task<?>> tasks) {
        List<Task<?>> all = tasks == null ? Collections.emptyList() : new ArrayList<>(tasks);
        TaskCompletionSource<List<Task<?>>> source = new TaskCompletionSource<>();
        if (all.isEmpty()) {
            source.setResult(Collections.emptyList());
            return source.getTask();
        }
        AtomicInteger remaining = new AtomicInteger(all.size());
        for (Task<?> task : all) {
            whenDone(task, () -> {
                if (remaining.decrementAndGet() == 0) {
                    source.trySetResult(Collections.unmodifiableList(all));
                }
            });
        }
        return source.getTask();
    }

    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        return whenAllComplete(tasks == null ? null : Arrays.asList(tasks));
    }

    private static <T> void whenDone(Task<T> task, Runnable done) {
        task.addOnCompleteListener(Runnable::run, t -> done.run());
    }
}

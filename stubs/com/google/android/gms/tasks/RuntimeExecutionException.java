// Stand-in for Google Play services tasks (com.google.android.gms:play-services-tasks): not served
// as a jar here. Thrown by Task.getResult() when the task failed; the cause is the failure.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}

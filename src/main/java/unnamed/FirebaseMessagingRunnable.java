/*
 * Runnable that passes a FirebaseMessaging instance and a TaskCompletionSource to
 * FirebaseMessaging.o, e or f, for id 0, 1 or any other value. The completion source is the
 * caller's own instance, so any result the callee sets on it shows up in the caller's task.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingRunnable implements Runnable {
    public final byte id;
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource taskCompletionSource;

    public FirebaseMessagingRunnable(FirebaseMessaging messaging, TaskCompletionSource taskCompletionSource, byte id) {
        this.id = id;
        this.messaging = messaging;
        this.taskCompletionSource = taskCompletionSource;
    }

    /**
     * Example: id 7 matches no case and goes to f.
     */
    public final void run() {
        switch (this.id) {
            case 0:
                FirebaseMessaging.o(this.messaging, this.taskCompletionSource);
                return;
            case 1:
                FirebaseMessaging.e(this.messaging, this.taskCompletionSource);
                return;
            default:
                FirebaseMessaging.f(this.messaging, this.taskCompletionSource);
                return;
        }
    }
}

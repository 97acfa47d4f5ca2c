/*
 * Turns one of two static calls on a FirebaseMessaging instance into a Runnable; kind 0 selects
 * the first call and any other value the second.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTask implements Runnable {
  // Selects which call run() makes.
  public final byte kind;
  public final FirebaseMessaging messaging;

  public FirebaseMessagingTask(final FirebaseMessaging messaging, final byte kind) {
    this.kind = kind;
    this.messaging = messaging;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        FirebaseMessaging.c(messaging);
        return;

      default:
        FirebaseMessaging.i(messaging);
        return;
    }
  }
}

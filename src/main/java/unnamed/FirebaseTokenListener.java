/*
 * Acts as both a new-token listener and a success listener for one FirebaseMessaging instance.
 * onNewToken ignores the id and always forwards the token to FirebaseMessaging.d, while onSuccess
 * uses the id to choose its callee.
 */
package unnamed;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseTokenListener implements FirebaseInstanceIdInternal.NewTokenListener, OnSuccessListener {
    public final byte id;
    public final FirebaseMessaging messaging;

    public FirebaseTokenListener(FirebaseMessaging messaging, byte id) {
        this.id = id;
        this.messaging = messaging;
    }

    public void onNewToken(String token) {
        FirebaseMessaging.d(this.messaging, token);
    }

    /**
     * For id 1 the result is cast to Void, which only null can satisfy, and goes to a. Any other
     * id, including 0, casts it to CloudMessage and calls j.
     */
    public void onSuccess(Object result) {
        switch (this.id) {
            case 1:
                FirebaseMessaging.a(this.messaging, (Void) result);
                return;
            default:
                FirebaseMessaging.j(this.messaging, (CloudMessage) result);
                return;
        }
    }
}

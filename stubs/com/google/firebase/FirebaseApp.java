// Stand-in for Firebase core (com.google.firebase:firebase-common): not served as a jar here, and
// Google's Firebase services can't be reached. It only keeps the application Context that the
// other Firebase stand-ins (messaging) work with.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static final Object LOCK = new Object();
    private static FirebaseApp instance;

    private volatile Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Initializes the default app. A second call returns the same app, now holding the newest
     * context (so a fresh Application per test is picked up).
     */
    public static FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LOCK) {
            if (instance == null) {
                instance = new FirebaseApp(app);
            } else {
                instance.applicationContext = app;
            }
            return instance;
        }
    }

    /** Throws IllegalStateException until initializeApp has been called, as Firebase does. */
    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                throw new IllegalStateException(
                        "Default FirebaseApp is not initialized in this process. "
                                + "Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return instance;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}

// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): not served as a
// jar here, and Google's crash reporting service can't be reached. Recorded exceptions are
// written to the log and the last ones are kept in memory for tests to read.
package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final int MAX_KEPT = 100;
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> recorded = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    /** Needs FirebaseApp.initializeApp(Context) first, as the real one does. */
    public static FirebaseCrashlytics getInstance() {
        FirebaseApp.getInstance();
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "recordException called with null; ignored");
            return;
        }
        synchronized (recorded) {
            recorded.add(throwable);
            if (recorded.size() > MAX_KEPT) {
                recorded.remove(0);
            }
        }
        Log.w(TAG, "recordException", throwable);
    }

    /** The last recorded exceptions, oldest first (not part of Firebase's API; for tests). */
    public List<Throwable> getRecordedExceptions() {
        synchronized (recorded) {
            return new ArrayList<>(recorded);
        }
    }

    public void clearRecordedExceptions() {
        synchronized (recorded) {
            recorded.clear();
        }
    }
}

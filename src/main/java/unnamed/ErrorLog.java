package unnamed;

import android.util.Log;

/**
 * Logs a failure that the caller then answers itself (for instance by returning null).
 */
public final class ErrorLog {
    private static final String TAG = "ErrorLog";

    private ErrorLog() {
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}

// Stand-in for the barcode scanner view (com.journeyapps:zxing-android-embedded): not served as a
// jar here.
package com.journeyapps.barcodescanner;

import android.os.Looper;

public final class Util {
    private Util() {
    }

    public static void validateMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}

// Stand-in for the barcode scanner view (com.journeyapps:zxing-android-embedded): not served as a
// jar here.
package com.journeyapps.barcodescanner;

import com.google.zxing.ResultPoint;

import java.util.List;

public interface BarcodeCallback {
    /** Called on the main thread with each decoded barcode. */
    void barcodeResult(BarcodeResult result);

    /** Called on the main thread with the points the decoder noticed in a frame. */
    default void possibleResultPoints(List<ResultPoint> resultPoints) {
    }
}

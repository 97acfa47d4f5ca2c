// Stand-in for the barcode scanner view (com.journeyapps:zxing-android-embedded): not served as a
// jar here. Receives camera frames on the camera thread.
package com.journeyapps.barcodescanner.camera;

import com.journeyapps.barcodescanner.SourceData;

public interface PreviewCallback {
    void onPreview(SourceData sourceData);

    void onPreviewError(Exception e);
}

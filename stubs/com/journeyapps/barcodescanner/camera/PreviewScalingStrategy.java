// Stand-in for the barcode scanner view (com.journeyapps:zxing-android-embedded): not served as a
// jar here. How a preview of one size is fitted into a view of another size.
package com.journeyapps.barcodescanner.camera;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;

public abstract class PreviewScalingStrategy {
    /** Where the preview is drawn, in view coordinates. */
    public abstract Rect scalePreview(Size previewSize, Size viewfinderSize);
}

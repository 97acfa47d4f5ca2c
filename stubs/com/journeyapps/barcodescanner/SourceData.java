// Stand-in for the barcode scanner view (com.journeyapps:zxing-android-embedded): not served as a
// jar here. One camera frame as ARGB pixels, with the part of it to decode.
package com.journeyapps.barcodescanner;

import android.graphics.Rect;

import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;

public class SourceData {
    private final int[] pixels;
    private final int dataWidth;
    private final int dataHeight;
    private Rect cropRect;

    public SourceData(int[] argbPixels, int dataWidth, int dataHeight) {
        this.pixels = argbPixels;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
    }

    public int getDataWidth() {
        return dataWidth;
    }

    public int getDataHeight() {
        return dataHeight;
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    /** The crop rect's part of the frame (the whole frame without one); null if they don't meet. */
    public LuminanceSource createSource() {
        LuminanceSource full = new RGBLuminanceSource(dataWidth, dataHeight, pixels);
        if (cropRect == null) {
            return full;
        }
        Rect r = new Rect(cropRect);
        if (!r.intersect(0, 0, dataWidth, dataHeight)) {
            return null;
        }
        if (r.width() == dataWidth && r.height() == dataHeight) {
            return full;
        }
        return full.crop(r.left, r.top, r.width(), r.height());
    }
}

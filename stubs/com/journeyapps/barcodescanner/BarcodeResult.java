// Stand-in for the barcode scanner view (com.journeyapps:zxing-android-embedded): not served as a
// jar here. A decoded barcode (the real zxing Result) with the frame it came from.
package com.journeyapps.barcodescanner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

public class BarcodeResult {
    private final Result result;
    private final SourceData sourceData;

    public BarcodeResult(Result result, SourceData sourceData) {
        this.result = result;
        this.sourceData = sourceData;
    }

    public Result getResult() {
        return result;
    }

    public SourceData getSourceData() {
        return sourceData;
    }

    public String getText() {
        return result.getText();
    }

    public BarcodeFormat getBarcodeFormat() {
        return result.getBarcodeFormat();
    }

    public ResultPoint[] getResultPoints() {
        return result.getResultPoints();
    }

    @Override
    public String toString() {
        return result.getText();
    }
}

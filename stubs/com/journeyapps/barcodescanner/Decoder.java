// Stand-in for the barcode scanner view (com.journeyapps:zxing-android-embedded): not served as a
// jar here. Decodes with the real zxing core and collects the possible result points
// that the reader reports while decoding.
package com.journeyapps.barcodescanner;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.List;

public class Decoder implements ResultPointCallback {
    private final Reader reader;
    private final List<ResultPoint> possibleResultPoints = new ArrayList<>();

    public Decoder(Reader reader) {
        this.reader = reader;
    }

    protected Reader getReader() {
        return reader;
    }

    /** The decoded barcode, or null when none was found. */
    public Result decode(LuminanceSource source) {
        return decode(toBitmap(source));
    }

    protected BinaryBitmap toBitmap(LuminanceSource source) {
        return new BinaryBitmap(new HybridBinarizer(source));
    }

    protected Result decode(BinaryBitmap bitmap) {
        synchronized (possibleResultPoints) {
            possibleResultPoints.clear();
        }
        try {
            if (reader instanceof MultiFormatReader) {
                // decode(BinaryBitmap) would drop the hints set on the reader.
                return ((MultiFormatReader) reader).decodeWithState(bitmap);
            }
            return reader.decode(bitmap);
        } catch (Exception notFound) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /** The points reported during the last decode. */
    public List<ResultPoint> getPossibleResultPoints() {
        synchronized (possibleResultPoints) {
            return new ArrayList<>(possibleResultPoints);
        }
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
        }
    }
}

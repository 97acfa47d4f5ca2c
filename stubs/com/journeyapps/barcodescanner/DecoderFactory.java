// Stand-in for the barcode scanner view (com.journeyapps:zxing-android-embedded): not served as a
// jar here.
package com.journeyapps.barcodescanner;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public interface DecoderFactory {
    Decoder createDecoder(Map<DecodeHintType, ?> baseHints);
}

// Stand-in for the barcode scanner view (com.journeyapps:zxing-android-embedded): not served as a
// jar here. Makes Decoders around the real zxing MultiFormatReader.
package com.journeyapps.barcodescanner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * The scan type picks the decoder. INVERTED_SCAN inverts every frame, MIXED_SCAN inverts the first
 * frame and then every other frame, and any other value gives a plain Decoder. Each decoder gets
 * its own MultiFormatReader.
 */
public class DefaultDecoderFactory implements DecoderFactory {
    /** Scan types: normal pictures, inverted (light on dark) ones, or both in turn. */
    public static final int NORMAL_SCAN = 0;
    public static final int INVERTED_SCAN = 1;
    public static final int MIXED_SCAN = 2;

    private final Collection<BarcodeFormat> decodeFormats;
    private final Map<DecodeHintType, ?> hints;
    private final String characterSet;
    private final int scanType;

    public DefaultDecoderFactory() {
        this(null, null, null, NORMAL_SCAN);
    }

    public DefaultDecoderFactory(Collection<BarcodeFormat> decodeFormats) {
        this(decodeFormats, null, null, NORMAL_SCAN);
    }

    public DefaultDecoderFactory(Collection<BarcodeFormat> decodeFormats, Map<DecodeHintType, ?> hints,
            String characterSet, int scanType) {
        this.decodeFormats = decodeFormats;
        this.hints = hints;
        this.characterSet = characterSet;
        this.scanType = scanType;
    }

    /** The base hints, overridden by this factory's hints, formats and character set. */
    @Override
    public Decoder createDecoder(Map<DecodeHintType, ?> baseHints) {
        Map<DecodeHintType, Object> all = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            all.putAll(baseHints);
        }
        if (hints != null) {
            all.putAll(hints);
        }
        if (decodeFormats != null) {
            all.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            all.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(all);
        switch (scanType) {
            case INVERTED_SCAN:
                return new InvertingDecoder(reader, false);
            case MIXED_SCAN:
                return new InvertingDecoder(reader, true);
            default:
                return new Decoder(reader);
        }
    }

    /** Decodes inverted frames, or (mixed) normal and inverted frames in turn. */
    private static final class InvertingDecoder extends Decoder {
        private final boolean mixed;
        private boolean invertNext = true;

        InvertingDecoder(MultiFormatReader reader, boolean mixed) {
            super(reader);
            this.mixed = mixed;
        }

        @Override
        protected BinaryBitmap toBitmap(LuminanceSource source) {
            boolean invert = invertNext;
            if (mixed) {
                invertNext = !invertNext;
            }
            return new BinaryBitmap(new HybridBinarizer(invert ? source.invert() : source));
        }
    }
}

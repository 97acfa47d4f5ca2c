/*
 * Implements a Firebase ValueEncoder for JSON output by casting the value and the context and
 * passing them to a static JsonDataEncoderBuilder method picked by the byte.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class JsonValueEncoder implements ValueEncoder {
    // Selects the value type: 0 for String, otherwise Boolean.
    public final byte type;

    public JsonValueEncoder(byte b) {
        this.type = b;
    }

    @Override
    public final void encode(Object valueToEncode, Object context) throws IOException {
        // A value that does not match the chosen type, such as a String given to a non-zero
        // encoder, throws ClassCastException before the builder method is called.
        switch (this.type) {
            case 0: {
                JsonDataEncoderBuilder.c((String) valueToEncode, (ValueEncoderContext) context);
                return;
            }
            default: {
                JsonDataEncoderBuilder.a((Boolean) valueToEncode, (ValueEncoderContext) context);
                return;
            }
        }
    }
}

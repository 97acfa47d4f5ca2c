/*
 * Serves as a Firebase ObjectEncoder that hands the object and its context to either the JSON or
 * the protobuf encoder builder, chosen once by the constructor's byte.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

public final class ObjectEncoderAdapter implements ObjectEncoder {
    // Selects which encoder this instance delegates to.
    public final byte type;

    @Override
    public final void encode(Object o0, Object o1) {
        // Only 0 reaches JsonDataEncoderBuilder.b, and every other value goes to
        // ProtobufEncoder.Builder.a.
        switch (this.type) {
            case 0: {
                JsonDataEncoderBuilder.b(o0, (ObjectEncoderContext) o1);
                return;
            }
            default: {
                ProtobufEncoder.Builder.a(o0, (ObjectEncoderContext) o1);
                return;
            }
        }
    }

    public ObjectEncoderAdapter(byte b) {
        this.type = b;
    }
}

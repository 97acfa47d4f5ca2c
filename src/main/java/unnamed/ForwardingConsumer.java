/*
 * Adapts a stored target into a java.util.function.Consumer whose accept behaviour the kind byte
 * chooses.
 */
package unnamed;

import android.location.Location;

import java.util.Collection;
import java.util.function.Consumer;

public final class ForwardingConsumer implements Consumer {
    public final byte kind;
    public final Object target;

    public ForwardingConsumer(byte b, Object obj) {
        this.kind = b;
        this.target = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Kind 0 adds each value to the target as a Collection. Any other kind casts the value to
        // Location and passes it to the target as an androidx Consumer.
        switch (this.kind) {
            case 0:
                ((Collection) this.target).add(obj);
                return;
            default:
                ((androidx.core.util.Consumer) this.target).accept((Location) obj);
                return;
        }
    }
}

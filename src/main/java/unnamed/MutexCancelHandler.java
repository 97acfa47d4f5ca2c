/*
 * Three-argument function that puts two stored values, an owner and a value, ahead of the cause,
 * element and context it receives. It then calls BufferedChannel.c when id is 0, or MutexImpl.b
 * for any other id.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.sync.MutexImpl;

public final class MutexCancelHandler implements Function3 {
    public final byte id;
    /**
     * Must be a Function1 for id 0 and a MutexImpl otherwise; the stored value is passed on
     * uncast.
     */
    public final Object owner;
    public final Object value;

    public MutexCancelHandler(Object owner, Object value, byte id) {
        this.id = id;
        this.owner = owner;
        this.value = value;
    }

    /**
     * The cause must be a Throwable or null, and the context a CoroutineContext; the element goes
     * through untyped.
     */
    public final Object invoke(Object cause, Object element, Object context) {
        switch (this.id) {
            case 0:
                return BufferedChannel.c((Function1) this.owner, this.value, (Throwable) cause, element, (CoroutineContext) context);
            default:
                return MutexImpl.b((MutexImpl) this.owner, this.value, (Throwable) cause, element, (CoroutineContext) context);
        }
    }
}

/*
 * Three-argument function that routes to one of four static coroutine helpers, chosen by the id
 * byte, with the stored target as the first argument. There are two call shapes: ids 0 and 2 take
 * a SelectInstance plus two untyped objects, while ids 1 and 3 take a Throwable, a value and a
 * CoroutineContext.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

public final class DispatchingFunction3 implements Function3 {
    public final byte id;
    /**
     * Must match the id: BufferedChannel for 0, Function1 for 1, MutexImpl for 2, and
     * SemaphoreAndMutexImpl for any other value.
     */
    public final Object target;

    public DispatchingFunction3(byte id, Object target) {
        this.id = id;
        this.target = target;
    }

    public final Object invoke(Object first, Object second, Object third) {
        switch (this.id) {
            case 0:
                return BufferedChannel.b((BufferedChannel) this.target, (SelectInstance) first, second, third);
            case 1:
                return CancellableContinuationImpl.a((Function1) this.target, (Throwable) first, second, (CoroutineContext) third);
            case 2:
                return MutexImpl.c((MutexImpl) this.target, (SelectInstance) first, second, third);
            default:
                // This branch also casts the second argument to Unit, so any other non-null value
                // throws ClassCastException.
                return SemaphoreAndMutexImpl.a((SemaphoreAndMutexImpl) this.target, (Throwable) first, (Unit) second, (CoroutineContext) third);
        }
    }
}

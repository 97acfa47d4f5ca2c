/*
 * Binds a BufferedChannel, a SelectInstance and an element into a Kotlin three-argument function.
 * Its invoke forwards all three, plus its own arguments, to the static BufferedChannel.a.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

public final class BufferedChannelSelectFunction implements Function3 {
    public final Object element;
    public final BufferedChannel channel;
    public final SelectInstance select;

    public BufferedChannelSelectFunction(BufferedChannel bufferedChannel, SelectInstance selectInstance, Object obj) {
        this.element = obj;
        this.channel = bufferedChannel;
        this.select = selectInstance;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first and third arguments are cast to Throwable and CoroutineContext, so other types
        // throw ClassCastException, though null passes the casts; the second argument goes through
        // uncast.
        Throwable th = (Throwable) obj;
        CoroutineContext coroutineContext = (CoroutineContext) obj3;
        return BufferedChannel.a(this.element, this.channel, this.select, th, obj2, coroutineContext);
    }
}

/*
 * Adapts a media3 HandlerWrapper to java.util.concurrent.Executor. Each execute call posts the
 * runnable to the wrapped handler, so submitted tasks run on that handler's thread in the order
 * they were posted.
 */
package unnamed;

import androidx.media3.common.util.HandlerWrapper;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final byte kind;
    public final HandlerWrapper handler;

    public HandlerExecutor(HandlerWrapper handlerWrapper, byte b2) {
        this.kind = b2;
        this.handler = handlerWrapper;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}

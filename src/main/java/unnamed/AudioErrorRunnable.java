/*
 * Holds an audio event dispatcher and an exception so that one static call on EventDispatcher can
 * run later, on whatever thread executes this Runnable.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioErrorRunnable implements Runnable {
    public final byte kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception exception;

    public AudioErrorRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exc, byte b) {
        this.kind = b;
        this.dispatcher = eventDispatcher;
        this.exception = exc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 selects h. Every other byte value, not only 1, selects l, and both receive the
        // same two stored fields.
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.h(this.dispatcher, this.exception);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.l(this.dispatcher, this.exception);
                return;
        }
    }
}

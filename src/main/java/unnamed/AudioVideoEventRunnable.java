/*
 * Runnable that carries a string and two longs to an audio or a video renderer event dispatcher,
 * chosen by the id byte. The dispatcher is held as Object so one class can serve both kinds, and
 * the cast is deferred until run.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class AudioVideoEventRunnable implements Runnable {
    public final byte id;
    /**
     * Must be an AudioRendererEventListener.EventDispatcher when id is 0 and a
     * VideoRendererEventListener.EventDispatcher for any other id. Otherwise run throws
     * ClassCastException, not the constructor.
     */
    public final Object dispatcher;
    public final long firstValue;
    public final String name;
    public final long secondValue;

    public AudioVideoEventRunnable(Object dispatcher, String name, long firstValue, long secondValue, byte id) {
        this.id = id;
        this.dispatcher = dispatcher;
        this.name = name;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * The longs keep their constructor order: firstValue always comes before secondValue in both
     * callees.
     */
    public final void run() {
        switch (this.id) {
            case 0:
                AudioRendererEventListener.EventDispatcher.m((AudioRendererEventListener.EventDispatcher) this.dispatcher, this.name, this.firstValue, this.secondValue);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.a((VideoRendererEventListener.EventDispatcher) this.dispatcher, this.name, this.firstValue, this.secondValue);
                return;
        }
    }
}

/*
 * Wraps a call that hands one DecoderCounters object to a video renderer event dispatcher, so the
 * call can be posted as a Runnable. The type byte fixed at construction picks which static
 * dispatcher method runs.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class DecoderCountersRunnable implements Runnable {
    public final byte type;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public DecoderCountersRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, byte b) {
        this.type = b;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override
    public final void run() {
        byte b = this.type;
        DecoderCounters decoderCounters = this.counters;
        VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        // Type 0 calls e; any other value, such as 1 or 7, calls d with the same two arguments.
        switch(b) {
        case 0:
            VideoRendererEventListener.EventDispatcher.e(eventDispatcher, decoderCounters);
            return;
        default:
            VideoRendererEventListener.EventDispatcher.d(eventDispatcher, decoderCounters);
        }
    }
}

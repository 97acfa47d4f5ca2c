/*
 * Packages an audio track configuration and its EventDispatcher as a Runnable, so the call can be
 * posted and made later. When run is called, it hands both objects to one of two static
 * EventDispatcher methods.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioEventRunnable implements Runnable {
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    // Selects which audio track event is dispatched.
    public final byte type;
    public final AudioSink.AudioTrackConfig config;

    @Override
    public final void run() {
        // Only 0 selects j, and any other byte value, such as 1 or -1, selects g.
        switch (this.type) {
            case 0: {
                AudioRendererEventListener.EventDispatcher.j(this.dispatcher, this.config);
                return;
            }
            default: {
                AudioRendererEventListener.EventDispatcher.g(this.dispatcher, this.config);
                return;
            }
        }
    }

    public AudioEventRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, AudioSink.AudioTrackConfig config, byte b) {
        this.type = b;
        this.dispatcher = eventDispatcher;
        this.config = config;
    }
}

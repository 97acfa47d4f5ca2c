/*
 * Defers a call that needs a target object and one int, chosen by a byte selector fixed at
 * construction. Selector 0 sends the int to an audio event dispatcher's static method k; any other
 * value sends it to a font callback's static method b.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class EventDispatchRunnable implements Runnable {
    public final byte kind;
    public final Object target;
    /**
     * Passed unchanged as the second argument of whichever static method run selects.
     */
    public final int value;

    public EventDispatchRunnable(byte b2, Object obj, int i) {
        this.kind = b2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.value;
        Object obj = this.target;
        switch (i) {
            case 0:
                AudioRendererEventListener.EventDispatcher.k((AudioRendererEventListener.EventDispatcher) obj, i2);
                return;
            default:
                ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) obj, i2);
                return;
        }
    }
}

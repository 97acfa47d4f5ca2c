/*
 * Packs an analytics event time, an int and a boolean into a ListenerSet event. When invoked, it
 * passes them, with the listener, to one of three static methods on DefaultAnalyticsCollector,
 * chosen by the id byte. All fields are final and set once, so every listener the set invokes
 * receives the same captured values.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatch implements ListenerSet.Event {
    /**
     * Picks the target method: 0 and 1 have their own branches, and any other byte value falls to
     * the default branch (G).
     */
    public final byte id;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean flag;
    public final int value;

    /**
     * Fixes id at 1, so events built this way always reach i0; unlike the other constructor, the
     * int comes before the boolean here.
     */
    public AnalyticsEventDispatch(AnalyticsListener.EventTime eventTime, int value, boolean flag) {
        this.id = 1;
        this.eventTime = eventTime;
        this.value = value;
        this.flag = flag;
    }

    public AnalyticsEventDispatch(AnalyticsListener.EventTime eventTime, boolean flag, int value, byte id) {
        this.id = id;
        this.eventTime = eventTime;
        this.flag = flag;
        this.value = value;
    }

    /**
     * The listener is cast to AnalyticsListener, so any other type throws ClassCastException.
     * Example: ids 2 and 5 both end in G.
     */
    public final void invoke(Object listener) {
        switch (this.id) {
            case 0:
                DefaultAnalyticsCollector.n0(this.eventTime, this.value, this.flag, (AnalyticsListener) listener);
                return;
            case 1:
                DefaultAnalyticsCollector.i0(this.eventTime, this.value, this.flag, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.G(this.eventTime, this.value, this.flag, (AnalyticsListener) listener);
                return;
        }
    }
}

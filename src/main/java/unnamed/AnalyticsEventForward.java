/*
 * Captures an event time, a string and two longs, and replays them to an AnalyticsListener through
 * DefaultAnalyticsCollector whenever a ListenerSet invokes the event. The id byte picks the
 * callee: 0 goes to a0, and any other value goes to d.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventForward implements ListenerSet.Event {
    public final byte id;
    public final long firstValue;
    public final long secondValue;
    public final AnalyticsListener.EventTime eventTime;
    public final String name;

    public AnalyticsEventForward(AnalyticsListener.EventTime eventTime, String name, long firstValue, long secondValue, byte id) {
        this.id = id;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.eventTime = eventTime;
        this.name = name;
    }

    /**
     * Both longs pass through in constructor order, so swapping them at construction swaps them
     * for every listener. A listener that is not an AnalyticsListener throws ClassCastException.
     */
    public final void invoke(Object listener) {
        switch (this.id) {
            case 0:
                DefaultAnalyticsCollector.a0(this.eventTime, this.name, this.firstValue, this.secondValue, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.d(this.eventTime, this.name, this.firstValue, this.secondValue, (AnalyticsListener) listener);
                return;
        }
    }
}

/*
 * Adapts one analytics event, an event time plus media metadata, to ListenerSet.Event so a
 * listener set can deliver it to each AnalyticsListener. The type byte picks which of two static
 * collector methods receives the three values.
 */
package unnamed;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final MediaMetadata mediaMetadata;
    /**
     * Selector for invoke. Only 0 routes to DefaultAnalyticsCollector.B; every other value, for
     * example 1 or -3, routes to o.
     */
    public final byte type;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata, byte b) {
        super();
        type = b;
        this.mediaMetadata = mediaMetadata;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object listener) {
        switch (type) {
            default: {
                AnalyticsListener.EventTime time = eventTime;
                MediaMetadata metadata = mediaMetadata;
                // Throws ClassCastException if the set holds a listener that is not an
                // AnalyticsListener.
                AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.o(time, metadata, analyticsListener);
                return;
            }
            case 0: {
                AnalyticsListener.EventTime time = eventTime;
                MediaMetadata metadata = mediaMetadata;
                AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.B(time, metadata, analyticsListener);
            }
        }
    }
}

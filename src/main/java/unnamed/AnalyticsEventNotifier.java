/*
 * Adapts one analytics event, made of an event time and an exception, into a ListenerSet.Event so
 * that a listener set can deliver it to each AnalyticsListener. The byte given at construction
 * picks which static DefaultAnalyticsCollector method receives the stored values together with the
 * listener passed to invoke.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventNotifier implements ListenerSet.Event {
    public final Exception exception;
    // Selects which analytics event this instance reports.
    public final byte type;
    public final AnalyticsListener.EventTime eventTime;

    @Override
    public final void invoke(Object listener) {
        // Values 0, 1 and 2 each have their own target method, and every other byte value,
        // negative ones included, reaches the default branch and calls b.
        switch (this.type) {
            case 0: {
                DefaultAnalyticsCollector.C(this.eventTime, this.exception, (AnalyticsListener)listener);
                return;
            }
            case 1: {
                DefaultAnalyticsCollector.d0(this.eventTime, this.exception, (AnalyticsListener)listener);
                return;
            }
            case 2: {
                DefaultAnalyticsCollector.p0(this.eventTime, this.exception, (AnalyticsListener)listener);
                return;
            }
            default: {
                DefaultAnalyticsCollector.b(this.eventTime, this.exception, (AnalyticsListener)listener);
                return;
            }
        }
    }

    public AnalyticsEventNotifier(AnalyticsListener.EventTime eventTime, Exception exception, byte b) {
        this.type = b;
        this.eventTime = eventTime;
        this.exception = exception;
    }
}

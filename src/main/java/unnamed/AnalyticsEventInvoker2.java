/*
 * Packs an event time, an int and a long into a ListenerSet event, so one listener callback can be
 * queued and later replayed on each listener. invoke() casts the listener to AnalyticsListener and
 * hands it, with the three stored values, to one of two static collector methods. The constructor
 * used decides which one, because kind is final and set only there.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
  // Selects which collector callback invoke() makes.
  public final byte kind;
  public final AnalyticsListener.EventTime eventTime;
  public final int intValue;
  public final long longValue;

  /**
   * The parameter order, with the long before the int, is what tells the two constructors apart;
   * this one sets kind 1, which reaches the default branch of invoke().
   */
  public AnalyticsEventInvoker2(final AnalyticsListener.EventTime eventTime, final long longValue, final int intValue) {
    kind = 1;
    this.eventTime = eventTime;
    this.longValue = longValue;
    this.intValue = intValue;
  }

  /**
   * The int-before-long order sets kind 0, which routes invoke() to the first collector call.
   */
  public AnalyticsEventInvoker2(final AnalyticsListener.EventTime eventTime, final int intValue, final long longValue) {
    kind = 0;
    this.eventTime = eventTime;
    this.intValue = intValue;
    this.longValue = longValue;
  }

  @Override
  public final void invoke(final Object listener) {
    switch (kind) {
      case 0:
        DefaultAnalyticsCollector.u(eventTime, intValue, longValue, (AnalyticsListener) listener);
        return;

      default:
        DefaultAnalyticsCollector.Q(eventTime, intValue, longValue, (AnalyticsListener) listener);
        return;
    }
  }
}

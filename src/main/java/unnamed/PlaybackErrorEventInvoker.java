/*
 * Holds an event time and a PlaybackException as a ListenerSet event, so an error notification can
 * be queued and later delivered to each listener. invoke() casts each listener to
 * AnalyticsListener and passes it, with the stored values, to one of two static collector methods
 * chosen by kind.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class PlaybackErrorEventInvoker implements ListenerSet.Event {
  // Selects which collector callback invoke() makes.
  public final byte kind;
  public final AnalyticsListener.EventTime eventTime;
  public final PlaybackException error;

  public PlaybackErrorEventInvoker(final AnalyticsListener.EventTime eventTime, final PlaybackException error, final byte kind) {
    this.kind = kind;
    this.eventTime = eventTime;
    this.error = error;
  }

  @Override
  public final void invoke(final Object listener) {
    switch (kind) {
      case 0:
        DefaultAnalyticsCollector.S(eventTime, error, (AnalyticsListener) listener);
        return;

      // Every kind except 0 reaches this branch.
      default:
        DefaultAnalyticsCollector.f(eventTime, error, (AnalyticsListener) listener);
        return;
    }
  }
}

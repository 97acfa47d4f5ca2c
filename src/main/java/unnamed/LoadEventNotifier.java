/*
 * Carries the details of one media load event so it can be delivered either as a Consumer of
 * MediaSourceEventListener or as a ListenerSet.Event for AnalyticsListener. Both paths pass the
 * same load info, media data, exception and cancel flag. They differ only in how the stored
 * dispatcher object is cast and which static method receives it.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

public final class LoadEventNotifier implements ListenerSet.Event, Consumer {
    public final boolean wasCancelled;
    public final LoadEventInfo loadEventInfo;
    // Either a MediaSourceEventListener.EventDispatcher or an AnalyticsListener.EventTime, depending on the caller.
    public final Object dispatcher;
    public final IOException exception;
    public final MediaLoadData mediaLoadData;

    /**
     * Needs dispatcher to be a MediaSourceEventListener.EventDispatcher, so an instance built with
     * an EventTime throws ClassCastException here.
     */
    @Override
    public final void accept(Object mediaSourceEventListener) {
        MediaSourceEventListener.EventDispatcher.b((MediaSourceEventListener.EventDispatcher)this.dispatcher, this.loadEventInfo, this.mediaLoadData, this.exception, this.wasCancelled, (MediaSourceEventListener)mediaSourceEventListener);
    }

    /**
     * Needs dispatcher to be an AnalyticsListener.EventTime, so each instance suits only one of
     * the two delivery methods.
     */
    @Override
    public final void invoke(Object analyticsListener) {
        DefaultAnalyticsCollector.N((AnalyticsListener.EventTime)this.dispatcher, this.loadEventInfo, this.mediaLoadData, this.exception, this.wasCancelled, (AnalyticsListener)analyticsListener);
    }

    public LoadEventNotifier(Object dispatcher, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException exception, boolean wasCancelled) {
        this.dispatcher = dispatcher;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.exception = exception;
        this.wasCancelled = wasCancelled;
    }
}

/*
 * Serves as both a media3 ListenerSet event and a datatransport critical section, carrying two
 * objects and an int. invoke chooses by kind: 0 reports a media item event through
 * DefaultAnalyticsCollector.m0, and any other value reports a position change through
 * SimpleBasePlayer.D. execute does not read kind at all.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploaderListenerEvent implements ListenerSet.Event, SynchronizationGuard.CriticalSection {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final int intArg;

    /**
     * Fixes kind at 1, so invoke takes the position-change branch for objects built here.
     */
    public UploaderListenerEvent(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        this.kind = 1;
        this.first = positionInfo;
        this.second = positionInfo2;
        this.intArg = i;
    }

    @Override
    public Object execute() {
        // Requires first to be an Uploader and second a TransportContext. An instance built with
        // position infos would throw ClassCastException here.
        return Uploader.f((Uploader) this.first, (TransportContext) this.second, this.intArg);
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.m0((AnalyticsListener.EventTime) this.first, (MediaItem) this.second, this.intArg, (AnalyticsListener) obj);
                return;
            default:
                Player.PositionInfo positionInfo = (Player.PositionInfo) this.first;
                Player.PositionInfo positionInfo2 = (Player.PositionInfo) this.second;
                Player.Listener listener = (Player.Listener) obj;
                // The int comes first here, while in the kind 0 branch it follows the event time
                // and media item.
                SimpleBasePlayer.D(this.intArg, positionInfo, positionInfo2, listener);
                return;
        }
    }

    public UploaderListenerEvent(Object obj, Object obj2, int i, byte b2) {
        this.kind = b2;
        this.first = obj;
        this.second = obj2;
        this.intArg = i;
    }
}

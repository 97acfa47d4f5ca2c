/*
 * Serves as the callback for seven interfaces, where each method passes the two stored objects,
 * plus its own argument where it has one, to a static library or plugin call. Inside a method the
 * mode picks the target. The cases are split so that 0 and 1 appear only in attachCompleter, 2 to
 * 11 only in invoke, 13 and 15 only in accept, and 17 only in execute. If a method is called with
 * a mode it does not list, it falls to its default branch, where the casts succeed only if the
 * fields fit that branch. onComplete and onDispose ignore the mode.
 */
package unnamed;

import android.content.Intent;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;
import androidx.window.embedding.EmbeddingCompat;
import androidx.window.embedding.EmbeddingInterfaceCompat;
import androidx.window.extensions.core.util.function.Consumer;
import androidx.work.WorkerKt;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.EnhancedIntentService;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugins.videoplayer.VideoPlayer;
import io.flutter.plugins.videoplayer.VideoPlayerPlugin;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Deferred;

public final class TaggedCallback implements Consumer, ListenerSet.Event, OnCompleteListener, androidx.media3.common.util.Consumer, SynchronizationGuard.CriticalSection, VideoPlayer.DisposeHandler, CallbackToFutureAdapter.Resolver {

    /**
     * Read only by the four switching methods. onComplete and onDispose never consult it.
     */
    public final byte mode;
    /**
     * Cast separately in each branch, so its required type depends on mode. It is an EventTime for
     * analytics events, an Uploader for execute, and a future, Deferred or Executor for
     * attachCompleter.
     */
    public final Object first;
    public final Object second;

    public TaggedCallback(Object first, Object second, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    /**
     * This one accept satisfies both the androidx.window and the media3 Consumer interfaces,
     * because each declares accept with one object parameter. The same mode switch runs whichever
     * interface is used.
     */
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object value) {
        Object secondArg = this.second;
        Object firstArg = this.first;
        // Mode 13 hands the value as a List to EmbeddingCompat.a. Mode 15 treats it as an
        // HlsInterstitialsAdsLoader.Listener. Any other mode treats it as a
        // MediaSourceEventListener paired with a stored EventDispatcher and MediaLoadData.
        switch (this.mode) {
            case 13:
                EmbeddingCompat.a((EmbeddingInterfaceCompat.EmbeddingCallbackInterface) firstArg, (EmbeddingCompat) secondArg, (List) value);
                return;
            case 15:
                HlsInterstitialsAdsLoader.b((AdsMediaSource) firstArg, (AdPlaybackState) secondArg, (HlsInterstitialsAdsLoader.Listener) value);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) firstArg, (MediaLoadData) secondArg, (MediaSourceEventListener) value);
                return;
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Object secondArg = this.second;
        Object firstArg = this.first;
        // The completer is handed on together with both fields, and the target's return value is
        // returned as is. Mode 0 needs a ListenableFuture and a BackgroundWorker. Mode 1 needs a
        // Deferred and passes second uncast. Any other mode needs an Executor and a Function0.
        switch (this.mode) {
            case 0:
                return BackgroundWorker.f((ListenableFuture) firstArg, (BackgroundWorker) secondArg, completer);
            case 1:
                return CoroutineAdapterKt.a((Deferred) firstArg, secondArg, completer);
            default:
                return WorkerKt.c((Executor) firstArg, (Function0) secondArg, completer);
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        Object secondArg = this.second;
        // first is cast before the switch, so it must be an Uploader in every mode, or execute
        // throws ClassCastException before a branch is chosen.
        Uploader uploader = (Uploader) this.first;
        switch (this.mode) {
            case 17:
                // Mode 17 needs second only to be an Iterable. The default branch casts it to
                // HashMap, so any other Map type fails there.
                return Uploader.e(uploader, (Iterable) secondArg);
            default:
                return Uploader.h(uploader, (HashMap) secondArg);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Each case pairs the stored EventTime with one kind of payload in second and passes the
        // listener being notified. For example, mode 5 casts second to AudioAttributes and calls
        // DefaultAnalyticsCollector.g. Any value outside 2 to 11, such as 12, takes the CueGroup
        // branch.
        switch (this.mode) {
            case 2:
                DefaultAnalyticsCollector.H((AnalyticsListener.EventTime) this.first, (PlaybackParameters) this.second, (AnalyticsListener) listener);
                return;
            case 3:
                DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) this.first, (TrackSelectionParameters) this.second, (AnalyticsListener) listener);
                return;
            case 4:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) this.first, (Player.Commands) this.second, (AnalyticsListener) listener);
                return;
            case 5:
                DefaultAnalyticsCollector.g((AnalyticsListener.EventTime) this.first, (AudioAttributes) this.second, (AnalyticsListener) listener);
                return;
            case 6:
                DefaultAnalyticsCollector.D((AnalyticsListener.EventTime) this.first, (Metadata) this.second, (AnalyticsListener) listener);
                return;
            case 7:
                DefaultAnalyticsCollector.w((AnalyticsListener.EventTime) this.first, (Tracks) this.second, (AnalyticsListener) listener);
                return;
            case 8:
                DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime) this.first, (KeyRequestInfo) this.second, (AnalyticsListener) listener);
                return;
            case 9:
                // second is cast to a raw List, so its element type is not checked here.
                DefaultAnalyticsCollector.L((AnalyticsListener.EventTime) this.first, (List) this.second, (AnalyticsListener) listener);
                return;
            case 10:
                DefaultAnalyticsCollector.z((AnalyticsListener.EventTime) this.first, (DeviceInfo) this.second, (AnalyticsListener) listener);
                return;
            case 11:
                DefaultAnalyticsCollector.p((AnalyticsListener.EventTime) this.first, (VideoSize) this.second, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) this.first, (CueGroup) this.second, (AnalyticsListener) listener);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Runs on every task completion, whatever the mode, and passes the stored service, the
        // stored Intent and the finished task.
        EnhancedIntentService.b((EnhancedIntentService) this.first, (Intent) this.second, task);
    }

    @Override // io.flutter.plugins.videoplayer.VideoPlayer.DisposeHandler
    public final void onDispose() {
        // Uses first as the BinaryMessenger and second as a String, and the mode is not consulted.
        VideoPlayerPlugin.a((BinaryMessenger) this.first, (String) this.second);
    }
}

/*
 * Defers a single static call on a stored target object, chosen by a byte selector fixed at
 * construction. Cases 0 through 28 each name a different callee, and the default branch covers
 * every other value. The target is held as a plain Object and cast only inside run, to the type
 * the chosen branch expects. A selector paired with a target of the wrong type therefore fails
 * with ClassCastException when the runnable executes, not when it is built.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.core.app.ActivityCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.MetadataRetrieverInternal;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;
import androidx.work.ListenableFutureKt;

import com.evvofen.WarThunderCompanion.authentication.MainAuthenticationFragmentPresenter;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.common.util.concurrent.Futures;
import com.google.firebase.installations.FirebaseInstallations;

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver;
import dev.fluttercommunity.workmanager.BackgroundWorker;
import dev.fluttercommunity.workmanager.DartInitializationWatchdog;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.plugins.videoplayer.ExoPlayerEventListener;
import io.flutter.plugins.webviewflutter.InstanceManager;

import java.util.concurrent.Future;

import kotlinx.coroutines.Job;

import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.internal.ws.RealWebSocket;

public final class CleanupRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 map one-to-one to the explicit cases, and any
     * other byte, including negatives, reaches the RealWebSocket branch. For example, kind 7 casts
     * the target to ConnectivityBroadcastReceiver and passes it to
     * ConnectivityBroadcastReceiver.a.
     */
    public final byte kind;
    /**
     * Not null-checked here; a null target survives every cast and is handed to the callee as
     * null, except in cases 15 and 19, where calling an instance method on it throws
     * NullPointerException.
     */
    public final Object target;

    public CleanupRunnable(byte b2, Object obj) {
        this.kind = b2;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ActivityCompat.a((Activity) obj);
                return;
            case 1:
                AdsMediaSource.d((AdsMediaSource) obj);
                return;
            case 2:
                // The target is cast to ListenerSet rather than to the class that owns the static
                // method, so the stored object must be a ListenerSet.
                AudioTrackAudioOutput.b((ListenerSet) obj);
                return;
            case 3:
                // Expects the target to be a FlutterEngine, which is passed to the worker's static
                // method.
                BackgroundWorker.h((FlutterEngine) obj);
                return;
            case 4:
                // Any AutoCloseable is accepted here; the object's concrete class does not matter.
                ClosingFuture.a((AutoCloseable) obj);
                return;
            case 5:
                ComponentActivity.c((ComponentActivity) obj);
                return;
            case 6:
                ComponentDialog.a((ComponentDialog) obj);
                return;
            case 7:
                ConnectivityBroadcastReceiver.a((ConnectivityBroadcastReceiver) obj);
                return;
            case 8:
                DartInitializationWatchdog.a((DartInitializationWatchdog) obj);
                return;
            case 9:
                DefaultAnalyticsCollector.R((DefaultAnalyticsCollector) obj);
                return;
            case 10:
                DefaultAudioSink.b((DefaultAudioSink) obj);
                return;
            case 11:
                DefaultPreloadManager.m((DefaultPreloadManager) obj);
                return;
            case 12:
                ExoPlayerEventListener.a((ExoPlayerEventListener) obj);
                return;
            case 13:
                // The target must be an androidx Consumer, not a window backend instance.
                ExtensionWindowBackendApi0.a((Consumer) obj);
                return;
            case 14:
                FirebaseInstallations.d((FirebaseInstallations) obj);
                return;
            case 15:
                ((MethodChannel.Result) obj).notImplemented();
                return;
            case 16:
                Fragment.a((Fragment) obj);
                return;
            case 17:
                FullyDrawnReporter.a((FullyDrawnReporter) obj);
                return;
            case 18:
                // Any java.util.concurrent.Future is accepted.
                Futures.b((Future) obj);
                return;
            case 19:
                ((HlsSampleStreamWrapper.Callback) obj).onPrepared();
                return;
            case 20:
                InstanceManager.a((InstanceManager) obj);
                return;
            case 21:
                // The target must be a kotlinx coroutines Job.
                ListenableFutureKt.e((Job) obj);
                return;
            case 22:
                MainAuthenticationFragmentPresenter.a((MainAuthenticationFragmentPresenter) obj);
                return;
            case 23:
                MetadataRetrieverInternal.c((MetadataRetrieverInternal) obj);
                return;
            case 24:
                PlatformViewsController.b((PlatformViewsController) obj);
                return;
            case 25:
                PlaybackVideoGraphWrapper.b((PlaybackVideoGraphWrapper) obj);
                return;
            case 26:
                PreCacheHelper.a((PreCacheHelper) obj);
                return;
            case 27:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) obj);
                return;
            case 28:
                RealConnectionPool.a((RealConnectionPool) obj);
                return;
            default:
                RealWebSocket.a((RealWebSocket) obj);
                return;
        }
    }
}

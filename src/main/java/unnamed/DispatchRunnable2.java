/*
 * Packs thirty different deferred calls into one Runnable class. The constructor stores two
 * untyped arguments and a kind byte, and run switches on that byte, casts both arguments to the
 * types one static target method expects, and calls it. Kind and argument types must agree when
 * the object is built, because nothing checks them until run executes. Each case makes exactly one
 * call and then returns.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.location.Location;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.media3.common.Timeline;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.CodecParameters;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Function;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.messaging.ImageDownload;
import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.CameraParametersCallback;

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver;
import dev.fluttercommunity.workmanager.BackgroundWorker;

import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.plugins.webviewflutter.JavaScriptChannel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the target in run. Values 0 to 28 each have their own case, and every other value,
     * including 29 and negatives, goes to the MediaMetricsListener NetworkEvent call.
     */
    public final byte kind;
    /**
     * Always passed as the first argument of the target, so its runtime type must match the cast
     * of the chosen case, for example AdsMediaSource for kind 0 or a List for kind 11.
     */
    public final Object first;
    /**
     * Always the second argument of the target; a null value passes any of the casts, so null
     * reaches the target method unchanged.
     */
    public final Object second;

    /**
     * Stores the references as given and checks nothing, so a mismatched kind and argument pair is
     * only detected as a ClassCastException inside run.
     */
    public DispatchRunnable2(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A ClassCastException from a cast below propagates out of run to whatever thread or
        // executor invoked it.
        switch (this.kind) {
            case 0:
                AdsMediaSource.c((AdsMediaSource) this.first, (Timeline) this.second);
                return;
            case 1:
                AudioManagerCompat.a((Context) this.first, (ConditionVariable) this.second);
                return;
            case 2:
                AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) this.first, (CodecParameters) this.second);
                return;
            case 3:
                AudioRendererEventListener.EventDispatcher.n((AudioRendererEventListener.EventDispatcher) this.first, (String) this.second);
                return;
            case 4:
                BackgroundThreadStateHandler.a((BackgroundThreadStateHandler) this.first, (Function) this.second);
                return;
            case 5:
                BackgroundWorker.c((BackgroundWorker) this.first, (FlutterLoader) this.second);
                return;
            case 6:
                Callables.a((Supplier) this.first, (Runnable) this.second);
                return;
            case 7:
                CameraInstance.d((CameraInstance) this.first, (CameraParametersCallback) this.second);
                return;
            case 8:
                // Kinds 8 and 9 both target CancelWorkRunnable with different shapes: kind 8 takes
                // a WorkManagerImpl and a UUID, while kind 9 takes the WorkDatabase first and the
                // WorkManagerImpl second.
                CancelWorkRunnable.d((WorkManagerImpl) this.first, (UUID) this.second);
                return;
            case 9:
                CancelWorkRunnable.f((WorkDatabase) this.first, (WorkManagerImpl) this.second);
                return;
            case 10:
                ConnectivityBroadcastReceiver.b((ConnectivityBroadcastReceiver) this.first, (List) this.second);
                return;
            case 11:
                // Here the List comes first and the ConstraintTracker second, so first holds the
                // list and second the tracker.
                ConstraintTracker.a((List) this.first, (ConstraintTracker) this.second);
                return;
            case 12:
                // Kinds 12 and 13 call different CrashlyticsCore methods, i with a Map and d with
                // a String, so the kind must follow the type of second.
                CrashlyticsCore.i((CrashlyticsCore) this.first, (Map) this.second);
                return;
            case 13:
                CrashlyticsCore.d((CrashlyticsCore) this.first, (String) this.second);
                return;
            case 14:
                DefaultSpecialEffectsController.c((DefaultSpecialEffectsController) this.first, (SpecialEffectsController.Operation) this.second);
                return;
            case 15:
                DispatchQueue.a((DispatchQueue) this.first, (Runnable) this.second);
                return;
            case 16:
                DownloadHelper.b((DownloadHelper) this.first, (IOException) this.second);
                return;
            case 17:
                DownloadHelper.e((DownloadHelper) this.first, (DownloadHelper.Callback) this.second);
                return;
            case 18:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) this.first, (ArrayList) this.second);
                return;
            case 19:
                // Kinds 19 and 20 both call FragmentStrictMode with a Violation as second; kind 19
                // expects a Policy as first and kind 20 a String.
                FragmentStrictMode.b((FragmentStrictMode.Policy) this.first, (Violation) this.second);
                return;
            case 20:
                FragmentStrictMode.a((String) this.first, (Violation) this.second);
                return;
            case 21:
                ImageDownload.a((ImageDownload) this.first, (TaskCompletionSource) this.second);
                return;
            case 22:
                JavaScriptChannel.a((JavaScriptChannel) this.first, (String) this.second);
                return;
            case 23:
                JobInfoSchedulerService.a((JobInfoSchedulerService) this.first, (JobParameters) this.second);
                return;
            case 24:
                // Here first must be the androidx Consumer, not java.util.function.Consumer,
                // because the import and the cast name the androidx type.
                LocationManagerCompat.a((Consumer) this.first, (Location) this.second);
                return;
            case 25:
                MediaCodecRenderer.a((MediaCodecRenderer) this.first, (FormatHolder) this.second);
                return;
            case 26:
                // Kinds 26, 27 and 28 and the default all target MediaMetricsListener. They differ
                // only in the type carried in second: PlaybackMetrics, PlaybackStateEvent,
                // TrackChangeEvent and NetworkEvent.
                MediaMetricsListener.b((MediaMetricsListener) this.first, (PlaybackMetrics) this.second);
                return;
            case 27:
                MediaMetricsListener.e((MediaMetricsListener) this.first, (PlaybackStateEvent) this.second);
                return;
            case 28:
                MediaMetricsListener.d((MediaMetricsListener) this.first, (TrackChangeEvent) this.second);
                return;
            default:
                // Reached by any kind above 28 or below 0, so an unexpected byte still casts first
                // to MediaMetricsListener and second to NetworkEvent rather than being ignored.
                MediaMetricsListener.c((MediaMetricsListener) this.first, (NetworkEvent) this.second);
                return;
        }
    }
}

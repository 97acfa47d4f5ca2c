/*
 * Implements many unrelated callback interfaces in one class, and each method forwards to code
 * that works on the single stored target object. Most methods ignore the byte and simply cast
 * target to the one type they need, so an instance is usable only through the interface whose cast
 * matches what was stored. The accept(Object), execute, reply, then and onMessage methods also
 * branch on the byte, which chooses both the cast and the call. A target of the wrong type shows
 * up as ClassCastException when a method is called, not at construction.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.View;
import android.webkit.JsPromptResult;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.media3.extractor.ts.SeiReader;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import io.flutter.embedding.android.KeyboardManager;
import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugins.videoplayer.VideoPlayer;
import io.flutter.plugins.videoplayer.platformview.PlatformVideoViewFactory;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView;
import io.flutter.plugins.webviewflutter.InstanceManager;
import io.flutter.plugins.webviewflutter.WebChromeClientHostApiImpl;
import io.flutter.plugins.webviewflutter.WebViewFlutterPlugin;
import io.flutter.util.ViewUtils;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

import org.apache.commons.compress.compressors.lz77support.LZ77Compressor;
import org.apache.commons.compress.compressors.snappy.SnappyCompressorOutputStream;

public final class SwitchingCallback implements BasicMessageChannel.MessageHandler, BasicMessageChannel.Reply, InputConnectionCompat.OnCommitContentListener, KeyEventChannel.EventResponseHandler, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, Deferred.DeferredHandler, ReorderingBufferQueue.OutputConsumer, Continuation, LZ77Compressor.Callback, Consumer, OnCompleteListener, SynchronizationGuard.CriticalSection, PlatformVideoViewFactory.VideoPlayerProvider, ViewUtils.ViewVisitor, GeneratedAndroidWebView.WebChromeClientFlutterApi.Reply, InstanceManager.FinalizationListener, GeneratedAndroidWebView.InstanceManagerHostApi, SupportSQLiteOpenHelper.Factory {
    // Selects which call the multi-case callbacks make on the target.
    public final byte type;
    /**
     * This is the one object every method acts on, and the type it must have depends on which
     * interface method is called and, for the branching methods, on type.
     */
    public final Object target;

    /**
     * Treats target as the View that receives the committed content, and returns the result of
     * InputConnectionCompat.a as the listener's handled flag.
     */
    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle opts) {
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, flags, opts);
    }

    /**
     * Target must be the key event handled callback, and the framework's handled flag is passed
     * straight through to it.
     */
    @Override
    public final void onFrameworkResponse(boolean handled) {
        ((KeyboardManager.Responder.OnKeyEventHandledCallback) this.target).onKeyEventHandled(handled);
    }

    /**
     * Passes each LZ77 block to SnappyCompressorOutputStream.a for the stream held as target, and
     * any IOException from that call propagates back to the compressor.
     */
    @Override
    public final void accept(LZ77Compressor.Block block) throws IOException {
        SnappyCompressorOutputStream.a((SnappyCompressorOutputStream) this.target, block);
    }

    /**
     * Forwards cache progress from CacheWriter to the ProgressiveDownloader held as target, with
     * all three byte counts unchanged.
     */
    @Override
    public final void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        ProgressiveDownloader.a((ProgressiveDownloader) this.target, requestLength, bytesCached, newBytesCached);
    }

    @Override
    public final void accept(Object object) {
        final byte b = this.type;
        final Object target = this.target;
        // Type 15 hands each cue to SubtitleExtractor.a. Any other value appends the cue to an
        // ImmutableList.Builder target, so type 0, for example, collects cues into a list.
        switch (b) {
            case 15: {
                SubtitleExtractor.a((SubtitleExtractor) target, (CuesWithTiming) object);
                return;
            }
            default: {
                ((ImmutableList.Builder) target).add((CuesWithTiming) object);
                return;
            }
        }
    }

    /**
     * Receives SEI payloads with their PES timestamps from the reordering queue and passes them to
     * SeiReader.a for the reader held as target.
     */
    @Override
    public final void consume(long pesTimeUs, ParsableByteArray data) {
        SeiReader.a((SeiReader) this.target, pesTimeUs, data);
    }

    /**
     * Hands a finished Play services Task, together with the CompletableDeferred target, to
     * TasksKt.b.
     */
    @Override
    public final void onComplete(Task task) {
        TasksKt.b((CompletableDeferred) this.target, task);
    }

    /**
     * Builds an adaptive track selection through RandomTrackSelection.Factory.a for the factory
     * held as target.
     */
    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override
    public final Object execute() {
        final byte b = this.type;
        final Object target = this.target;
        // Runs as a SynchronizationGuard critical section. 18 calls cleanUp on an EventStore, 19
        // calls loadClientMetrics, 20 calls Uploader.c, and any other value calls
        // WorkInitializer.a. Each result is returned to the guard.
        switch (b) {
            case 18: {
                return ((EventStore) target).cleanUp();
            }
            case 19: {
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            }
            case 20: {
                return Uploader.c((Uploader) target);
            }
            default: {
                return WorkInitializer.a((WorkInitializer) target);
            }
        }
    }

    @Override
    public final void reply(Object message) {
        final byte b = this.type;
        final Object target = this.target;
        // 1, 3 and 4 forward the message to the matching webview Flutter API reply helper, and 7
        // forwards it to KeyEventChannel.a. Any other value, such as 2, needs a JsPromptResult
        // target and a String message.
        switch (b) {
            case 1: {
                GeneratedAndroidWebView.JavaScriptChannelFlutterApi.a((GeneratedAndroidWebView.JavaScriptChannelFlutterApi.Reply) target, message);
                return;
            }
            case 3: {
                GeneratedAndroidWebView.PermissionRequestFlutterApi.a((GeneratedAndroidWebView.PermissionRequestFlutterApi.Reply) target, message);
                return;
            }
            case 4: {
                GeneratedAndroidWebView.ViewFlutterApi.a((GeneratedAndroidWebView.ViewFlutterApi.Reply) target, message);
                return;
            }
            case 7: {
                KeyEventChannel.a((KeyEventChannel.EventResponseHandler) target, message);
                return;
            }
            default: {
                WebChromeClientHostApiImpl.WebChromeClientImpl.i((JsPromptResult) target, (String) message);
                return;
            }
        }
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return ((WorkDatabase.Companion)null).a((Context) this.target, configuration);
    }

    /**
     * Creates the extractor for a progressive media source from the ExtractorsFactory held as
     * target and the given player id.
     */
    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target, playerId);
    }

    @Override
    public final Object then(Task task) {
        final byte b = this.type;
        final Object target = this.target;
        // 13 passes the task to SessionReportingCoordinator.b, and any other value passes it with
        // a CountDownLatch target to Utils.a. The value returned becomes the continuation's
        // result.
        switch (b) {
            case 13: {
                return SessionReportingCoordinator.b((SessionReportingCoordinator) target, task);
            }
            default: {
                return Utils.a((CountDownLatch) target, task);
            }
        }
    }

    /**
     * Calls WebViewFlutterPlugin.a on the plugin held as target when the instance manager is
     * cleared.
     */
    @Override
    public final void clear() {
        WebViewFlutterPlugin.a((WebViewFlutterPlugin) this.target);
    }

    /**
     * Sends the identifier of each finalized instance, together with the BinaryMessenger target,
     * to WebViewFlutterPlugin.c.
     */
    @Override
    public final void onFinalize(long identifier) {
        WebViewFlutterPlugin.c((BinaryMessenger) this.target, identifier);
    }

    /**
     * Looks up the player by texture id in a LongSparseArray target. An unknown id yields null
     * from get, and a null textureId throws NullPointerException on unboxing.
     */
    @Override
    public final VideoPlayer getVideoPlayer(Long textureId) {
        return (VideoPlayer)((LongSparseArray)this.target).get(textureId.longValue());
    }

    /**
     * Tests each visited view against the Class array target using ViewUtils.a, and returns that
     * result to the visitor.
     */
    @Override
    public final boolean run(View view) {
        return ViewUtils.a((Class[]) this.target, view);
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        final byte b = this.type;
        final Object target = this.target;
        // 0 dispatches to the Java object host API and any other value to the JavaScript channel
        // host API, and both receive the raw message and the reply.
        switch (b) {
            case 0: {
                GeneratedAndroidWebView.JavaObjectHostApi.a((GeneratedAndroidWebView.JavaObjectHostApi) target, message, reply);
                return;
            }
            default: {
                GeneratedAndroidWebView.JavaScriptChannelHostApi.a((GeneratedAndroidWebView.JavaScriptChannelHostApi) target, message, reply);
                return;
            }
        }
    }

    /**
     * When the deferred Remote Config provider becomes available, passes it with the listener
     * target to RemoteConfigDeferredProxy.a.
     */
    @Override
    public final void handle(Provider provider) {
        RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, provider);
    }

    /**
     * Stores both values without checks, so a wrong target type is only found when a method casts
     * it.
     */
    public SwitchingCallback(byte b, Object o) {
        this.type = b;
        this.target = o;
    }
}

/*
 * Defers one of thirteen calls that each take three arguments. The constructor stores three
 * untyped references and a kind byte, and run casts them to the target's parameter types and calls
 * that target once. Nothing checks how kind and argument types pair up until run, where a mismatch
 * surfaces as ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.media.AudioTrack;
import android.os.Handler;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.WorkerWrapper;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.messaging.EnhancedIntentService;

public final class MultiArgRunnable implements Runnable {
    /**
     * Values 0 to 11 have their own case; 12 and every other byte, including negatives, fall to
     * the WorkLauncherImpl call.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    /**
     * Passed last in every case. Kind 10 passes it without a cast, so any object, including null,
     * is accepted there.
     */
    public final Object third;

    public MultiArgRunnable(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 11 take the same Format and DecoderReuseEvaluation pair but target
                // the audio and the video EventDispatcher respectively, so first must be of the
                // matching dispatcher type.
                AudioRendererEventListener.EventDispatcher.i((AudioRendererEventListener.EventDispatcher) this.first, (Format) this.second, (DecoderReuseEvaluation) this.third);
                return;
            case 1:
                AudioTrackAudioOutput.a((AudioTrack) this.first, (Handler) this.second, (ListenerSet) this.third);
                return;
            case 2:
                // Kinds 2 and 3 both target BasePreloadManager with a MediaItem second and differ
                // in the third: a MediaSource for e and a Predicate for c.
                BasePreloadManager.e((BasePreloadManager) this.first, (MediaItem) this.second, (MediaSource) this.third);
                return;
            case 3:
                BasePreloadManager.c((BasePreloadManager) this.first, (MediaItem) this.second, (Predicate) this.third);
                return;
            case 4:
                // Kinds 4 and 5 pass the DRM dispatcher and a listener, then an Exception for d or
                // a KeyRequestInfo for f.
                DrmSessionEventListener.EventDispatcher.d((DrmSessionEventListener.EventDispatcher) this.first, (DrmSessionEventListener) this.second, (Exception) this.third);
                return;
            case 5:
                DrmSessionEventListener.EventDispatcher.f((DrmSessionEventListener.EventDispatcher) this.first, (DrmSessionEventListener) this.second, (KeyRequestInfo) this.third);
                return;
            case 6:
                EnhancedIntentService.a((EnhancedIntentService) this.first, (Intent) this.second, (TaskCompletionSource) this.third);
                return;
            case 7:
                Processor.c((Processor) this.first, (ListenableFuture) this.second, (WorkerWrapper) this.third);
                return;
            case 8:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) this.first, (ImmutableMap) this.second, (Timeline) this.third);
                return;
            case 9:
                // Kinds 9 and 10 both call Util with different shapes. Kind 9 expects a
                // ListenableFuture, a SettableFuture and an AsyncFunction, while kind 10 expects
                // the SettableFuture first, then a Runnable, then any object.
                Util.c((ListenableFuture) this.first, (SettableFuture) this.second, (AsyncFunction) this.third);
                return;
            case 10:
                Util.a((SettableFuture) this.first, (Runnable) this.second, this.third);
                return;
            case 11:
                VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) this.first, (Format) this.second, (DecoderReuseEvaluation) this.third);
                return;
            default:
                // The third argument must be the nested WorkerParameters.RuntimeExtras type for
                // the cast to succeed.
                WorkLauncherImpl.a((WorkLauncherImpl) this.first, (StartStopToken) this.second, (WorkerParameters.RuntimeExtras) this.third);
                return;
        }
    }
}

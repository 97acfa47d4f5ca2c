/*
 * Implements many single-method callbacks from media, compression, Gson, Firebase, Tasks, Flutter
 * and OkHttp in one class. Each method casts the stored _obj to the type its interface needs and
 * forwards to a helper. The type byte matters only in onMessage, then, construct, reply and
 * getAsByte. An instance works only through the interfaces its _obj suits; any other method fails
 * at the cast.
 */
package unnamed;

import android.os.Bundle;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.RankingDataComparator;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;

import com.evvofen.WarThunderCompanion.channels.defaultHandlers.FirebaseChannelHandler;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.concurrent.ExecutionException;

import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.EventListener;

import org.apache.commons.compress.compressors.lz4.BlockLZ4CompressorOutputStream;
import org.apache.commons.compress.compressors.lz4.FramedLZ4CompressorInputStream;
import org.apache.commons.compress.compressors.lz77support.AbstractLZ77CompressorInputStream;
import org.apache.commons.compress.compressors.lz77support.LZ77Compressor;
import org.apache.commons.compress.compressors.snappy.FramedSnappyCompressorInputStream;
import org.apache.commons.compress.utils.ByteUtils;
import org.json.JSONException;

public final class TaggedDispatcher implements ByteUtils.ByteSupplier, CallbackToFutureAdapter.Resolver,
        RankingDataComparator.InvalidationListener, LZ77Compressor.Callback, ObjectConstructor,
        Deferred.DeferredHandler, Continuation, DefaultTrackSelector.TrackInfo.Factory, RequirementsWatcher.Listener,
        Transformer, EventListener.Factory, OnCompleteListener, OnSuccessListener,
        BinarySearchSeeker.SeekTimestampConverter, FragmentResultListener, ReorderingBufferQueue.OutputConsumer,
        BasicMessageChannel.Reply, BasicMessageChannel.MessageHandler {
    /**
     * Target of every callback, with no check at construction. Its runtime class must match the
     * method that will be called, for example a FlacStreamMetadata for timeUsToTargetTime.
     */
    public final Object _obj;
    /**
     * Codes differ per method: 0 and 18 in getAsByte, 3–4 in construct, 7 in then, and 13–30 in
     * the webview handlers. So 18 means a framed LZ4 stream in getAsByte but the instance-manager
     * API in onMessage.
     */
    public final byte _aType;

    /**
     * Passes a successful task result, together with the CompletionHandler in _obj, to the channel
     * handler's invokeCompletionCallback.
     */
    @Override
    public void onSuccess(Object result) {
        CompletionHandler handler = (CompletionHandler)this._obj;
        FirebaseChannelHandler.invokeCompletionCallback(handler, result);
    }

    @Override
    public void onRankingDataComparatorInvalidated() {
        ((BasePreloadManager) this._obj).invalidate();
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        GeneratedAndroidWebView.DownloadListenerHostApi downloadListenerApi;
        GeneratedAndroidWebView.InstanceManagerHostApi instanceManagerApi;

        // Only 21, 23 and 26 reach the custom-view, download-listener and geolocation host APIs.
        // Every other code, listed or not (for example 13 or 99), goes to the instance-manager
        // host API, with reply carrying the answer back.
        switch (_aType) {
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 28:
            case 29:
            case 30:
            default:
                instanceManagerApi = (GeneratedAndroidWebView.InstanceManagerHostApi) _obj;
                GeneratedAndroidWebView.InstanceManagerHostApi.a(instanceManagerApi, obj, reply);
                return;
            case 21:
                GeneratedAndroidWebView.CustomViewCallbackHostApi cha = (GeneratedAndroidWebView.CustomViewCallbackHostApi) _obj;
                GeneratedAndroidWebView.CustomViewCallbackHostApi.a(cha, obj, reply);
                return;
            case 23:
                downloadListenerApi = (GeneratedAndroidWebView.DownloadListenerHostApi) _obj;
                GeneratedAndroidWebView.DownloadListenerHostApi.a(downloadListenerApi, obj, reply);
                return;
            case 26:
                GeneratedAndroidWebView.GeolocationPermissionsCallbackHostApi gha = (GeneratedAndroidWebView.GeolocationPermissionsCallbackHostApi) _obj;
                GeneratedAndroidWebView.GeolocationPermissionsCallbackHostApi.a(gha, obj, reply);
                return;
        }
    }

    public TaggedDispatcher(byte type, Object obj) {
        super();
        this._obj = obj;
        this._aType = type;
    }

    /**
     * Passes a SessionEvent, with the EventGDTLogger in _obj, to the logger's static a and returns
     * its result.
     */
    @Override
    public Object apply(Object event) {
        EventGDTLogger logger = (EventGDTLogger)this._obj;
        return EventGDTLogger.a(logger, (SessionEvent) event);
    }

    /**
     * Receives each output of the reordering queue, a time in microseconds and its data, and
     * passes both with the extractor to its static c.
     */
    @Override
    public void consume(long timeUs, ParsableByteArray data) {
        FragmentedMp4Extractor extractor = (FragmentedMp4Extractor)this._obj;
        FragmentedMp4Extractor.c(extractor, timeUs, data);
    }

    /**
     * FLAC seeking works in sample numbers rather than times. At 44100 Hz, 1,000,000 us maps to
     * sample 44100, provided the stream is at least that long.
     */
    @Override
    public long timeUsToTargetTime(long timeUs) {
        FlacStreamMetadata metadata = (FlacStreamMetadata)this._obj;
        return metadata.getSampleNumber(timeUs);
    }

    @Override
    public Object then(Task task) throws InterruptedException, ExecutionException, JSONException {
        // 7 treats _obj as a Runnable for CrashlyticsWorker.d; every other code treats it as a
        // SuccessContinuation for e.
        switch (_aType) {
            case 7:
                return CrashlyticsWorker.d((Runnable) this._obj, task);
            default:
                SuccessContinuation continuation = (SuccessContinuation)this._obj;
                return CrashlyticsWorker.e(continuation, task);
        }
    }

    @Override
    public Object construct() {
        // Only 4 treats _obj as a Constructor for l; 3 and any unlisted code treat it as a Class
        // for k.
        switch (_aType) {
            default:
            case 3:
                Class clazz = (Class) _obj;
                return ConstructorConstructor.k(clazz);
            case 4:
                Constructor constructor = (Constructor) _obj;
                return ConstructorConstructor.l(constructor);
        }
    }

    @Override
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this._obj, provider);
    }

    @Override
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        DownloadManager.a((DownloadManager) this._obj, requirementsWatcher, i);
    }

    @Override
    public final void reply(Object obj) {
        // 20, 22, 24, 25 and 27 route to the custom-view, download, file-chooser, geolocation and
        // HTTP-auth Flutter APIs. Any other code, for example 13, goes to the Java-object API.
        switch (_aType) {
            case 22:
                GeneratedAndroidWebView.DownloadListenerFlutterApi.Reply apiDownload = (GeneratedAndroidWebView.DownloadListenerFlutterApi.Reply) _obj;
                GeneratedAndroidWebView.DownloadListenerFlutterApi.a(apiDownload, obj);
                return;
            case 24:
                GeneratedAndroidWebView.FileChooserParamsFlutterApi.Reply apiFile = (GeneratedAndroidWebView.FileChooserParamsFlutterApi.Reply) _obj;
                GeneratedAndroidWebView.FileChooserParamsFlutterApi.a(apiFile, obj);
                return;
            case 25:
                GeneratedAndroidWebView.GeolocationPermissionsCallbackFlutterApi.Reply apiLoc = (GeneratedAndroidWebView.GeolocationPermissionsCallbackFlutterApi.Reply) _obj;
                GeneratedAndroidWebView.GeolocationPermissionsCallbackFlutterApi.a(apiLoc, obj);
                return;
            case 27:
                GeneratedAndroidWebView.HttpAuthHandlerFlutterApi.Reply apiHttpAuth = (GeneratedAndroidWebView.HttpAuthHandlerFlutterApi.Reply) _obj;
                GeneratedAndroidWebView.HttpAuthHandlerFlutterApi.a(apiHttpAuth, obj);
                return;
            case 20:
                GeneratedAndroidWebView.CustomViewCallbackFlutterApi.Reply apiCustomView = (GeneratedAndroidWebView.CustomViewCallbackFlutterApi.Reply) _obj;
                GeneratedAndroidWebView.CustomViewCallbackFlutterApi.a(apiCustomView, obj);
                return;
            default:
                GeneratedAndroidWebView.JavaObjectFlutterApi.Reply apiJava = (GeneratedAndroidWebView.JavaObjectFlutterApi.Reply) _obj;
                GeneratedAndroidWebView.JavaObjectFlutterApi.a(apiJava, obj);
                return;
        }
    }

    @Override
    public EventListener create(Call call) {
        return EventListener.a((EventListener) this._obj, call);
    }

    /**
     * Passes the DefaultTrackSelector.Parameters in _obj and the renderer index, group and support
     * flags to DefaultTrackSelector.b, returning its list.
     */
    @Override
    public List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports) {
        return DefaultTrackSelector.b(((DefaultTrackSelector.Parameters) this._obj), rendererIndex, trackGroup, formatSupports);
    }

    @Override
    public final int getAsByte() throws IOException {
        FramedLZ4CompressorInputStream lz4Stream;
        // 0 reads one byte directly from an LZ77 input stream; 18 goes through the framed LZ4
        // helper, and any other code through the framed Snappy helper. IOException propagates to
        // the caller.
        switch(this._aType) {
            case 0: {
                return ((AbstractLZ77CompressorInputStream) this._obj).readOneByte();
            }
            case 18: {
                lz4Stream = (FramedLZ4CompressorInputStream) this._obj;
                return FramedLZ4CompressorInputStream.a(lz4Stream);
            }
            default: {
                return FramedSnappyCompressorInputStream.a(((FramedSnappyCompressorInputStream) this._obj));
            }
        }
    }

    /**
     * Each block the LZ77 compressor emits goes, with the BlockLZ4CompressorOutputStream in _obj,
     * to that stream's static a.
     */
    @Override
    public void accept(LZ77Compressor.Block block) throws IOException {
        BlockLZ4CompressorOutputStream stream = (BlockLZ4CompressorOutputStream)this._obj;
        BlockLZ4CompressorOutputStream.a(stream, block);
    }

    /**
     * Receives the future's completer and returns what BackgroundWorker.b yields for the worker in
     * _obj; CallbackToFutureAdapter uses that value as the future's debug tag.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        BackgroundWorker worker = (BackgroundWorker)this._obj;
        return BackgroundWorker.b(worker, completer);
    }

    /**
     * Runs on any task completion, success or failure. It hands the task and the
     * MethodChannel.Result in _obj to onTokenTaskDone.
     */
    @Override
    public void onComplete(Task task) {
        MethodChannel.Result result = (MethodChannel.Result)_obj;
        FirebaseChannelHandler.onTokenTaskDone(result, task);
    }

    /**
     * Forwards the request key and bundle to the Kotlin Function2 in _obj through FragmentKt.a.
     */
    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        Function2 callback = (Function2)this._obj;
        FragmentKt.a(callback, requestKey, bundle);
    }
}

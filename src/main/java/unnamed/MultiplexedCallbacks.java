/*
 * Packs single-method callbacks from media, Crashlytics transport, DNS and webview plugin
 * libraries into one class. It also holds static helpers that read Insets edges, cast to platform
 * types or throw IllegalStateException. Only accept, getConstructor, getGainFactorAt and
 * onTrackSelectionsInvalidated branch on the stored type byte; the other interface methods ignore
 * it and delegate to a fixed target.
 */
package unnamed;

import android.content.Context;
import android.graphics.Insets;
import android.media.MediaRouter2;
import android.media.Spatializer;
import android.view.SurfaceView;

import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.google.android.datatransport.Transformer;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import io.flutter.plugins.webviewflutter.DownloadListenerHostApiImpl;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.List;

import okhttp3.Dns;

public final class MultiplexedCallbacks implements Transformer, DebugViewProvider, Consumer,
        DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, DefaultGainProvider.FadeProvider,
        TrackSelector.InvalidationListener, TrackSelector.Factory, Dns,
        GeneratedAndroidWebView.DownloadListenerFlutterApi.Reply {
    /**
     * Codes used by the switching methods don't overlap: 1 and 6 for accept, 7–8 for
     * getConstructor, 9–12 for gain and 14 for invalidation. Any unlisted code takes that method's
     * default branch.
     */
    public final byte _aType;

    @Override
    public final void accept(Object obj) {
        DrmSessionEventListener.EventDispatcher dda;
        // Only 6 signals keys removed. 1 and every other code, for example 0 or 9, signal keys
        // restored, and obj must be a DrmSessionEventListener.EventDispatcher.
        switch (_aType) {
            case 1:
            default:
                dda = (DrmSessionEventListener.EventDispatcher) obj;
                dda.drmKeysRestored();
                return;
            case 6:
                dda = (DrmSessionEventListener.EventDispatcher) obj;
                dda.drmKeysRemoved();
                return;
        }
    }

    public MultiplexedCallbacks(byte type) {
        super();
        this._aType = type;
    }

    public static int insetsLeft(Insets insets) {
        return insets.left;
    }

    public static MediaRouter2 asMediaRouter2(Object obj) {
        return (MediaRouter2) obj;
    }

    public static Spatializer asSpatializer(Object obj) {
        return (Spatializer) obj;
    }

    public static LinkOption noFollowLinks() {
        return LinkOption.NOFOLLOW_LINKS;
    }

    public static Path asPath(Object obj) {
        return (Path) obj;
    }

    public static void throwIllegalState(Object message) {
        throw new IllegalStateException(message.toString());
    }

    public static void throwIllegalStateWithDetail(String message, Object detail) {
        // A single quote is appended after detail, so ("Bad value '", 5) gives "Bad value '5'".
        throw new IllegalStateException(new StringBuilder(message).append(detail).append('\'').toString().toString());
    }

    public static void throwIllegalStateWithParts(String message, Object first, Object second, Object third) {
        // The three parts are appended with no separator, so ("x", 1, 2, 3) gives "x123".
        throw new IllegalStateException(new StringBuilder(message).append(first).append(second).append(third).toString());
    }

    public static int insetsRight(Insets insets) {
        return insets.right;
    }

    public static int insetsTop(Insets insets) {
        return insets.top;
    }

    public static int insetsBottom(Insets insets) {
        return insets.bottom;
    }

    /**
     * Passes the input, which must be a CrashlyticsReport, to the sender's static a and returns
     * its result.
     */
    @Override
    public final Object apply(Object transformer) {
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) transformer);
    }

    /**
     * Builds a new DefaultTrackSelector from the given context on every call, whatever the type
     * byte.
     */
    @Override
    public TrackSelector createTrackSelector(Context context) {
        return new DefaultTrackSelector(context);
    }

    @Override
    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Only 8 uses DefaultExtractorsFactory.b; 7 and any unlisted code use c. Reflective lookup
        // failures propagate as the declared checked exceptions.
        switch(this._aType) {
            case 7:
            default:
                return DefaultExtractorsFactory.c();
            case 8:
                return DefaultExtractorsFactory.b();
        }
    }

    @Override
    public final float getGainFactorAt(long positionUs, long durationUs) {
        // 10 uses d, 11 uses c and 12 uses b; 9 and any unlisted code use a. Both time arguments
        // pass through unchanged.
        switch(this._aType) {
            case 9:
            default:
                return DefaultGainProvider.a(positionUs, durationUs);
            case 10:
                return DefaultGainProvider.d(positionUs, durationUs);
            case 11:
                return DefaultGainProvider.c(positionUs, durationUs);
            case 12:
                return DefaultGainProvider.b(positionUs, durationUs);
        }
    }

    @Override
    public final List lookup(String s) {
        return Dns.a(s);
    }

    @Override
    public final SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return DebugViewProvider.b(width, height);
    }

    @Override
    public final void onTrackSelectionsInvalidated() {
        byte b = this._aType;
        // Only 14 reaches DefaultPreloadManager.l; every other code, for example 6, goes to
        // DownloadHelper.a.
        switch(b) {
            case 14:
                DefaultPreloadManager.l();
                break;
            default:
                DownloadHelper.a();
                break;
        }
    }

    /**
     * The argument must be null or a Void, or the cast throws ClassCastException.
     */
    @Override
    public final void reply(Object obj) {
        DownloadListenerHostApiImpl.DownloadListenerImpl.a(((Void)obj));
    }
}

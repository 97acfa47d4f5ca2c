/*
 * When run, makes one of six four-argument static calls, chosen by mode, across WorkManager
 * scheduling, media preloading, transport scheduling and Crashlytics user metadata. The four
 * fields are stored as Object and cast only when run executes. Whoever builds the instance must
 * pair the mode with the right argument types, because nothing checks them at construction.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.work.Configuration;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.common.base.Predicate;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the call. Values 0 to 4 name specific targets, and any other value, negatives
     * included, takes the UserMetadata branch.
     */
    public final byte mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchRunnable(Object first, Object second, Object third, Object fourth, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object fourthArg = this.fourth;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        // Each cast follows the target's parameter order. For mode 3, first must be a
        // DefaultScheduler, second a TransportContext, third a TransportScheduleCallback and
        // fourth an EventInternal. A wrong type throws ClassCastException from run.
        switch (this.mode) {
            case 0:
                BackgroundWorker.i((ListenableFuture) firstArg, (BackgroundWorker) secondArg, (AtomicBoolean) thirdArg, (CallbackToFutureAdapter.Completer) fourthArg);
                return;
            case 1:
                // Modes 1 and 2 share the manager, Predicate and PreloadException slots. They
                // differ only in whether second is a MediaItem or a MediaSource and which of
                // BasePreloadManager.i or j is called.
                BasePreloadManager.i((BasePreloadManager) firstArg, (MediaItem) secondArg, (Predicate) thirdArg, (PreloadException) fourthArg);
                return;
            case 2:
                BasePreloadManager.j((BasePreloadManager) firstArg, (MediaSource) secondArg, (Predicate) thirdArg, (PreloadException) fourthArg);
                return;
            case 3:
                DefaultScheduler.b((DefaultScheduler) firstArg, (TransportContext) secondArg, (TransportScheduleCallback) thirdArg, (EventInternal) fourthArg);
                return;
            case 4:
                // first is cast to a raw List, so its element type is not checked here.
                Schedulers.b((List) firstArg, (WorkGenerationalId) secondArg, (Configuration) thirdArg, (WorkDatabase) fourthArg);
                return;
            default:
                // Here second is a String, third a raw Map and fourth a raw List, so the key,
                // value and element types are not checked before the call.
                UserMetadata.c((UserMetadata) firstArg, (String) secondArg, (Map) thirdArg, (List) fourthArg);
                return;
        }
    }
}

/*
 * Turns any of twenty no-argument static methods into a Kotlin Function0 value, chosen by a kind
 * byte fixed at construction. The instance holds no other state, so one instance per kind can be
 * shared and invoked any number of times. Each invoke calls the chosen method again and returns
 * its result without caching it, so any side effect or new object recurs on every call.
 */
package unnamed;

import androidx.room.TriggerBasedInvalidationTracker;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.evvofen.WarThunderCompanion.utils.CustomSpannableStringBuilder;

import dev.fluttercommunity.plus.share.Share;
import dev.fluttercommunity.workmanager.pigeon.WorkmanagerFlutterApi;
import dev.fluttercommunity.workmanager.pigeon.WorkmanagerHostApi;

import io.flutter.plugins.sharedpreferences.SharedPreferencesApi;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.urllauncher.UrlLauncherApi;
import io.flutter.plugins.videoplayer.AndroidVideoPlayerApi;
import io.flutter.plugins.videoplayer.VideoPlayerInstanceApi;

import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.debug.internal.DebugProbesImpl;

public final class StaticInvoker implements Function0 {
    // Selects which static supplier is invoked.
    public final byte kind;

    public StaticInvoker(byte kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Values 0 to 18 each map to one method; 19 and every other value use the default.
        switch (this.kind) {
            case 0:
                return AndroidVideoPlayerApi.Companion.g();
            case 1:
                return CharDirectionality.a();
            case 2:
                return CustomSpannableStringBuilder.provideValue();
            case 3:
                return DebugProbesImpl.a();
            case 4:
                // Kinds 4 and 5 call different static methods on FrameworkSQLiteDatabase, and
                // kinds 10 to 14 do the same on TriggerBasedInvalidationTracker.
                return FrameworkSQLiteDatabase.d();
            case 5:
                return FrameworkSQLiteDatabase.a();
            case 6:
                return ProduceKt.a();
            case 7:
                return Share.b();
            case 8:
                return SharedPreferencesApi.Companion.e();
            case 9:
                return SharedPreferencesAsyncApi.Companion.k();
            case 10:
                return TriggerBasedInvalidationTracker.e();
            case 11:
                return TriggerBasedInvalidationTracker.b();
            case 12:
                return TriggerBasedInvalidationTracker.a();
            case 13:
                return TriggerBasedInvalidationTracker.f();
            case 14:
                return TriggerBasedInvalidationTracker.d();
            case 15:
                return UrlLauncherApi.Companion.c();
            case 16:
                return VideoPlayerInstanceApi.Companion.j();
            case 17:
                return WakelockPlusApi.Companion.c();
            case 18:
                return WorkmanagerFlutterApi.a();
            // Kind 19 and any value outside 0 to 18 reach this branch, so an unexpected kind calls
            // this method and does not throw.
            default:
                return WorkmanagerHostApi.Companion.j();
        }
    }
}

/*
 * Packages one of four two-argument calls as a Kotlin Function0. The call runs only when invoke is
 * called, and its return value becomes invoke's result. The mode chooses among
 * CancelWorkRunnable.c, Init_isAuthenticatorEnabledHandler.replyAuthenticatorEnabled,
 * StatusRunnable.e and WorkerUpdater.c.
 */
package unnamed;

import androidx.work.WorkRequest;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.utils.CancelWorkRunnable;
import androidx.work.impl.utils.StatusRunnable;

import com.evvofen.WarThunderCompanion.channels.defaultHandlers.Init_isAuthenticatorEnabledHandler;

import io.flutter.plugin.common.MethodChannel;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TaskInvoker implements Function0 {

    public final byte mode;
    public final Object first;
    public final Object second;

    public TaskInvoker(Object first, Object second, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object secondArg = this.second;
        Object firstArg = this.first;
        // Mode 0 needs a WorkManagerImpl and a UUID. Mode 1 needs the handler and a
        // MethodChannel.Result. Mode 2 needs a Function1 and a WorkDatabase. Any other mode needs
        // a WorkManagerImpl and a WorkRequest. A mismatch throws ClassCastException only when
        // invoke runs.
        switch (this.mode) {
            case 0:
                return CancelWorkRunnable.c((WorkManagerImpl) firstArg, (UUID) secondArg);
            case 1:
                return Init_isAuthenticatorEnabledHandler.replyAuthenticatorEnabled((Init_isAuthenticatorEnabledHandler) firstArg, (MethodChannel.Result) secondArg);
            case 2:
                return StatusRunnable.e((Function1) firstArg, (WorkDatabase) secondArg);
            default:
                return WorkerUpdater.c((WorkManagerImpl) firstArg, (WorkRequest) secondArg);
        }
    }
}

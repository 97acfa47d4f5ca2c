/*
 * Wraps one of three static LoginQueueEventHandler calls as a Kotlin no-argument function. The
 * kind byte given at construction chooses the call, so the object can be passed wherever a () ->
 * Unit is expected.
 */
package unnamed;

import com.evvofen.WarThunderCompanion.requestQueue.eventHandlers.LoginQueueEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One login event of the queue's subscriber: kind 0 runs onLogin, 1 onLogout, 2 onReLogin.
 */
public final class LoginEventAction implements Function0<Unit> {
    private final LoginQueueEventHandler handler;
    private final byte kind;

    public LoginEventAction(LoginQueueEventHandler handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0:
                return LoginQueueEventHandler.onLogin(handler);
            case 1:
                return LoginQueueEventHandler.onLogout(handler);
            // Every kind other than 0 and 1, not only 2, runs onReLogin.
            default:
                return LoginQueueEventHandler.onReLogin(handler);
        }
    }
}

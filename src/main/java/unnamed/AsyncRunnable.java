/*
 * Packages one of two deferred calls as a Runnable, so the call can be handed to an executor or
 * handler and run later with the arguments captured now. Each constructor fixes kind and fills the
 * owner, name and three argument slots. run switches on kind and casts the slots back to the
 * parameter types that constructor took. Every field is final and set once, so posting the same
 * instance again repeats the same call with the same arguments.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.work.OperationKt;
import androidx.work.Tracer;

import com.google.android.gms.auth.UserRecoverableAuthException;

import io.flutter.plugins.googlesignin.GoogleSignInPlugin;
import io.flutter.plugins.googlesignin.Messages;

import kotlin.jvm.functions.Function0;

public final class AsyncRunnable implements Runnable {
    // Selects which deferred call is run.
    public final byte kind;
    public final Object owner;
    public final String name;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Builds the kind 1 variant; the slots keep the parameter order, so run can pass them straight
     * back in that order.
     */
    public AsyncRunnable(Tracer tracer, String str, Function0 function0, MutableLiveData mutableLiveData, CallbackToFutureAdapter.Completer completer) {
        this.kind = (byte) 1;
        this.owner = tracer;
        this.name = str;
        this.firstArg = function0;
        this.secondArg = mutableLiveData;
        this.thirdArg = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 comes only from the second constructor; 1 and any other value use the default
        // branch.
        switch (this.kind) {
            case 0:
                // Slots are cast back to the second constructor's exact parameter types, and name
                // goes last, matching where that constructor takes it.
                GoogleSignInPlugin.Delegate.m((GoogleSignInPlugin.Delegate) this.owner, (Boolean) this.firstArg, (Messages.Result) this.secondArg, (UserRecoverableAuthException) this.thirdArg, this.name);
                return;
            default:
                OperationKt.b((Tracer) this.owner, this.name, (Function0) this.firstArg, (MutableLiveData) this.secondArg, (CallbackToFutureAdapter.Completer) this.thirdArg);
                return;
        }
    }

    /**
     * Builds the kind 0 variant; the string comes last here but second in the other constructor,
     * and both store it in name.
     */
    public AsyncRunnable(GoogleSignInPlugin.Delegate delegate, Boolean bool, Messages.Result result, UserRecoverableAuthException userRecoverableAuthException, String str) {
        this.kind = (byte) 0;
        this.owner = delegate;
        this.firstArg = bool;
        this.secondArg = result;
        this.thirdArg = userRecoverableAuthException;
        this.name = str;
    }
}

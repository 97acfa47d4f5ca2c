/*
 * Supplies a Firebase object on demand by passing two stored arguments to one of three static
 * methods chosen by mode. The arguments are held as Object, so each mode depends on the caller
 * storing the matching types.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

public final class ComponentProvider implements Provider {

    public final byte mode;
    public final Object first;
    public final Object second;

    public ComponentProvider(Object first, Object second, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        Object secondArg = this.second;
        Object firstArg = this.first;
        // Mode 0 needs a ComponentRuntime and a Component, mode 1 a Context and a String, and any
        // other mode a FirebaseApp and a Context. A mismatch throws ClassCastException only when
        // get runs, not at construction.
        switch (this.mode) {
            case 0:
                return ComponentRuntime.a((ComponentRuntime) firstArg, (Component) secondArg);
            case 1:
                return DefaultHeartBeatController.b((Context) firstArg, (String) secondArg);
            default:
                return FirebaseApp.b((FirebaseApp) firstArg, (Context) secondArg);
        }
    }
}

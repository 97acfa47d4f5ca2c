/*
 * Lifecycle observer that forwards each owner and event it receives to Lifecycle.a with a
 * MutableStateFlow target when id is 0, and to SavedStateRegistry.a with a registry target for any
 * other id.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final byte id;
    /**
     * Held as Object, so a target that does not match its id throws ClassCastException on the
     * first lifecycle event, not at construction.
     */
    public final Object target;

    public LifecycleStateObserver(byte id, Object target) {
        this.id = id;
        this.target = target;
    }

    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.id) {
            case 0:
                Lifecycle.a((MutableStateFlow) this.target, lifecycleOwner, event);
                return;
            default:
                SavedStateRegistry.a((SavedStateRegistry) this.target, lifecycleOwner, event);
                return;
        }
    }
}

/*
 * Adapts one of two static activity callbacks to OnContextAvailableListener, so a listener
 * registered with the activity forwards the Context it receives together with the activity stored
 * at construction. The kind byte fixed in the constructor picks the callback.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class ContextAvailableDispatcher implements OnContextAvailableListener {
    // Selects which activity callback is run.
    public final byte kind;
    public final ComponentActivity activity;

    /**
     * Any kind other than 0 requires componentActivity to be a FragmentActivity, because
     * onContextAvailable casts it.
     */
    public ContextAvailableDispatcher(ComponentActivity componentActivity, byte kind) {
        this.kind = kind;
        this.activity = componentActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                ComponentActivity.b(this.activity, context);
                return;
            default:
                // Throws ClassCastException if a plain ComponentActivity was paired with a nonzero
                // kind.
                FragmentActivity.g((FragmentActivity) this.activity, context);
                return;
        }
    }
}

/*
 * Success listener that ignores its result and does nothing.
 */
package unnamed;

import com.google.android.play.core.tasks.OnSuccessListener;

public final class PlayCoreSuccessListener implements OnSuccessListener {
    public final void onSuccess(Object result) {
    }
}

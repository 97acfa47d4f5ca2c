package unnamed;

import com.google.android.play.core.tasks.OnFailureListener;

/**
 * Has no fields of its own, so every instance behaves the same.
 */
public final class EmptyFailureListener implements OnFailureListener {
    /**
     * The failure is ignored, so attaching this listener changes nothing on failure.
     */
    public final void onFailure(Exception e) {
    }
}

package unnamed;

import com.google.android.play.core.tasks.OnFailureListener;

/**
 * Has no fields or methods of its own, so every instance behaves the same.
 */
public final class EmptyFailureListener implements OnFailureListener {}

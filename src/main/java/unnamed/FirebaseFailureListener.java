/*
 * Reports a failed Firebase task to FirebaseChannelHandler by handing over the list and message
 * captured at construction together with the task's exception.
 */
package unnamed;

import com.evvofen.WarThunderCompanion.channels.defaultHandlers.FirebaseChannelHandler;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;

public final class FirebaseFailureListener implements OnFailureListener {
    public final ArrayList list;
    public final String message;
    // Selects which failure handler is called.
    public final byte type;

    @Override
    public final void onFailure(Exception e) {
        // Type 0 goes to the unsubscribe failure handler, and any other value, such as 1, goes to
        // the subscribe failure handler.
        switch (this.type) {
            case 0: {
                FirebaseChannelHandler.onUnsubscribeFailure(this.list, this.message, e);
                return;
            }
            default: {
                FirebaseChannelHandler.onSubscribeFailure(this.list, this.message, e);
                return;
            }
        }
    }

    public FirebaseFailureListener(ArrayList list, String message, byte b) {
        this.type = b;
        this.list = list;
        this.message = message;
    }
}

/*
 * Bridges four androidx Consumer callbacks into a FragmentManager. The type byte chooses which
 * static FragmentManager method gets the manager and the delivered value, cast to the type that
 * case expects.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {
    public final byte type;
    public final FragmentManager fragmentManager;

    public FragmentManagerConsumer(FragmentManager fragmentManager, byte b) {
        this.type = b;
        this.fragmentManager = fragmentManager;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // 0 expects a Configuration, 1 an Integer and 2 a MultiWindowModeChangedInfo. Every other
        // value expects a PictureInPictureModeChangedInfo, and a value of the wrong type throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                FragmentManager.e(this.fragmentManager, (Configuration) obj);
                return;
            case 1:
                FragmentManager.a(this.fragmentManager, (Integer) obj);
                return;
            case 2:
                FragmentManager.d(this.fragmentManager, (MultiWindowModeChangedInfo) obj);
                return;
            default:
                FragmentManager.c(this.fragmentManager, (PictureInPictureModeChangedInfo) obj);
                return;
        }
    }
}

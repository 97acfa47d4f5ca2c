/*
 * A Guava Supplier that computes a value from a captured LoadControl on every get call; nothing is
 * cached here. Selector 0 uses DefaultPreloadManager.Builder.c, 1 uses ExoPlayer.Builder.g, and
 * any other value uses ExoPlayer.Builder.v.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Supplier;

public final class LoadControlSupplier implements Supplier {
    public final byte kind;
    public final LoadControl loadControl;

    public LoadControlSupplier(LoadControl loadControl, byte b2) {
        this.kind = b2;
        this.loadControl = loadControl;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        LoadControl loadControl = this.loadControl;
        switch (i) {
            case 0:
                return DefaultPreloadManager.Builder.c(loadControl);
            case 1:
                return ExoPlayer.Builder.g(loadControl);
            default:
                return ExoPlayer.Builder.v(loadControl);
        }
    }
}

/*
 * When run, performs one of two static DashMediaSource operations on a stored source, picked by
 * mode.
 */
package unnamed;

import androidx.media3.exoplayer.dash.DashMediaSource;

public final class DashSourceRunnable implements Runnable {

    public final byte mode;
    public final DashMediaSource source;

    public DashSourceRunnable(DashMediaSource dashMediaSource, byte mode) {
        this.mode = mode;
        this.source = dashMediaSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DashMediaSource dashMediaSource = this.source;
        // Mode 0 calls DashMediaSource.b. Every other value, not only 1, calls DashMediaSource.a
        // with the same source.
        switch (this.mode) {
            case 0:
                DashMediaSource.b(dashMediaSource);
                return;
            default:
                DashMediaSource.a(dashMediaSource);
                return;
        }
    }
}

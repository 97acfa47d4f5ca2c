/*
 * Forwards MediaPlayer error callbacks to BeepManager.b and returns its result, which tells
 * MediaPlayer whether the error was handled.
 */
package unnamed;

import android.media.MediaPlayer;

import com.google.zxing.client.android.BeepManager;

public final class BeepErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return BeepManager.b(mediaPlayer, what, extra);
    }
}

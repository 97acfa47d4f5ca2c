/*
 * Turns one VideoSink listener callback into a Runnable so it can be run later, for example on an
 * executor. Kind 0 reports a dropped frame, kind 1 the first rendered frame, and any other value a
 * frame available for rendering.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoSink;

public final class VideoSinkListenerTask implements Runnable {
  // Selects which listener callback run() makes.
  public final byte kind;
  public final VideoSink.Listener listener;

  public VideoSinkListenerTask(final VideoSink.Listener listener, final byte kind) {
    this.kind = kind;
    this.listener = listener;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        listener.onFrameDropped();
        return;

      case 1:
        listener.onFirstFrameRendered();
        return;

      default:
        listener.onFrameAvailableForRendering();
        return;
    }
  }
}

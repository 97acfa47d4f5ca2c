/*
 * Supplies an ExoPlayer on request by delegating to a static builder in either the platform-view
 * or the texture video player class. It uses the context, options and asset captured at
 * construction.
 */
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import io.flutter.plugins.videoplayer.VideoAsset;
import io.flutter.plugins.videoplayer.VideoPlayer;
import io.flutter.plugins.videoplayer.VideoPlayerOptions;
import io.flutter.plugins.videoplayer.platformview.PlatformViewVideoPlayer;
import io.flutter.plugins.videoplayer.texture.TextureVideoPlayer;

public final class VideoPlayerProvider implements VideoPlayer.ExoPlayerProvider {
    public final byte kind;
    public final Context context;
    public final VideoPlayerOptions options;
    public final VideoAsset asset;

    public VideoPlayerProvider(Context context, VideoPlayerOptions videoPlayerOptions, VideoAsset videoAsset, byte b) {
        this.kind = b;
        this.context = context;
        this.options = videoPlayerOptions;
        this.asset = videoAsset;
    }

    @Override // io.flutter.plugins.videoplayer.VideoPlayer.ExoPlayerProvider
    public final ExoPlayer get() {
        // Kind 0 uses PlatformViewVideoPlayer.b and any other value TextureVideoPlayer.b. Each get
        // call invokes the builder again, since nothing is cached here.
        switch (this.kind) {
            case 0:
                return PlatformViewVideoPlayer.b(this.context, this.options, this.asset);
            default:
                return TextureVideoPlayer.b(this.context, this.options, this.asset);
        }
    }
}

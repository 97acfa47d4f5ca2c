/*
 * Static helpers: one creates an ImageReader.Builder for a given width and height, and the other
 * does nothing.
 */
package unnamed;

import android.media.ImageReader;

public abstract class ImageReaderBuilders {
    public static ImageReader.Builder newImageReaderBuilder(int imageWidth,
                                                                      int imageHeight) {
        return new ImageReader.Builder(imageWidth, imageHeight);
    }

    public static void noOp() {}
}

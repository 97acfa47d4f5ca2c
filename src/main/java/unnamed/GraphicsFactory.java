/*
 * Static helpers that each construct a new platform object. The helpers wrap the Font, ContentInfo
 * and RoundedCorner builders and constructors, plus two methods with empty bodies.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.fonts.Font;
import android.view.ContentInfo;
import android.view.RoundedCorner;

public abstract class GraphicsFactory {
    public static Font.Builder newFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }

    public static ContentInfo.Builder newContentInfoBuilderFrom(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }

    /**
     * Arguments go to the Android constructor in order: position, radius, center x and center y.
     */
    public static RoundedCorner createRoundedCorner(int i, int i2, int i3, int i4) {
        return new RoundedCorner(i, i2, i3, i4);
    }

    public static void noOp() {
    }

    public static void noOpOther() {
    }
}

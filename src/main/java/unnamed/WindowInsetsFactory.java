/*
 * Static helpers that build insets-animation objects and single-row or single-column accessibility
 * collection descriptors. The descriptors fix the other dimension at 1 and the unused index at 0.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Interpolator;

public abstract class WindowInsetsFactory {
    public static WindowInsetsAnimation.Bounds createInsetsBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static WindowInsetsAnimation createWindowInsetsAnimation(int i, Interpolator interpolator, long j) {
        return new WindowInsetsAnimation(i, interpolator, j);
    }

    /**
     * Describes i rows by one column, not hierarchical; for example, 5 gives a 5×1 list.
     */
    public static AccessibilityNodeInfo.CollectionInfo createRowCollectionInfo(int i) {
        return new AccessibilityNodeInfo.CollectionInfo(i, 1, false);
    }

    /**
     * Places the item at row i and column 0, each spanning 1, with z marking it as a heading.
     */
    public static AccessibilityNodeInfo.CollectionItemInfo createRowCollectionItemInfo(int i, boolean z) {
        return new AccessibilityNodeInfo.CollectionItemInfo(i, 1, 0, 1, z);
    }

    /**
     * Describes one row by i columns, not hierarchical; for example, 3 gives a 1×3 strip.
     */
    public static AccessibilityNodeInfo.CollectionInfo createColumnCollectionInfo(int i) {
        return new AccessibilityNodeInfo.CollectionInfo(1, i, false);
    }

    /**
     * Places the item at row 0 and column i, each spanning 1, with z as the heading flag.
     */
    public static AccessibilityNodeInfo.CollectionItemInfo createColumnCollectionItemInfo(int i, boolean z) {
        return new AccessibilityNodeInfo.CollectionItemInfo(0, 1, i, 1, z);
    }

    public static void noOp() {
    }
}

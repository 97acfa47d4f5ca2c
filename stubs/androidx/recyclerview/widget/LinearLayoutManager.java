// Stand-in for androidx.recyclerview:recyclerview (LinearLayoutManager); the real library is an
// AAR that is not served as a jar here.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

/**
 * Lines items up one after another, top to bottom (VERTICAL) or left to right (HORIZONTAL). The
 * RecyclerView does the placing; this keeps the orientation and the scroll anchor and answers
 * which items are visible. Reverse layout is not supported.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (reverseLayout) {
            throw new UnsupportedOperationException("reverseLayout is not supported by this"
                    + " RecyclerView stand-in");
        }
        setOrientation(orientation);
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    @Override
    boolean isVertical() {
        return orientation == VERTICAL;
    }

    /**
     * Brings the item into view with the least movement: nothing if it is fully visible, to the
     * start edge if it lies before the visible items, to the end edge if after.
     */
    @Override
    public void scrollToPosition(int position) {
        RecyclerView rv = recyclerView;
        if (rv != null && isFullyVisible(findViewByPosition(position))) {
            rv.relayoutForScroll();
            return;
        }
        int first = findFirstVisibleItemPosition();
        anchorAlignEnd = first != RecyclerView.NO_POSITION && position > first;
        anchorPosition = position;
        anchorOffset = 0;
        if (rv != null) {
            rv.relayoutForScroll();
        }
    }

    /** Puts the item's start the given pixels from the list's start edge (after padding). */
    public void scrollToPositionWithOffset(int position, int offset) {
        anchorAlignEnd = false;
        anchorPosition = position;
        anchorOffset = offset;
        if (recyclerView != null) {
            recyclerView.relayoutForScroll();
        }
    }

    /** The position of the first attached item any part of which is in view, or NO_POSITION. */
    public int findFirstVisibleItemPosition() {
        if (recyclerView == null) {
            return RecyclerView.NO_POSITION;
        }
        for (RecyclerView.ViewHolder holder : recyclerView.attachedHolders()) {
            if (isVisible(holder, false)) {
                return holder.getLayoutPosition();
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /** The position of the last attached item any part of which is in view, or NO_POSITION. */
    public int findLastVisibleItemPosition() {
        if (recyclerView == null) {
            return RecyclerView.NO_POSITION;
        }
        java.util.List<RecyclerView.ViewHolder> holders = recyclerView.attachedHolders();
        for (int i = holders.size() - 1; i >= 0; i--) {
            if (isVisible(holders.get(i), false)) {
                return holders.get(i).getLayoutPosition();
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private boolean isFullyVisible(View view) {
        if (view == null) {
            return false;
        }
        RecyclerView.ViewHolder holder = recyclerView.holderOf(view);
        return holder != null && isVisible(holder, true);
    }

    private boolean isVisible(RecyclerView.ViewHolder holder, boolean completely) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        int extent = recyclerView.fillExtent();
        if (extent < 0) {
            return true;
        }
        int start = lp.start;
        int end = lp.start + lp.size;
        return completely ? start >= 0 && end <= extent : start < extent && end > 0;
    }
}

// Stand-in for Material Components' AppBarLayout (com.google.android.material:material): not
// served as a jar here. A vertical LinearLayout that is either expanded (offset 0) or collapsed
// (offset -getTotalScrollRange()); setExpanded moves it at once and tells the offset listeners.
// It moves up by the offset, so only what does not scroll away stays in view (app:expanded="false"
// starts it collapsed).
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolling content never moves this bar, unlike Material's, which follows nested scrolls through
 * its CoordinatorLayout behavior; here only setExpanded and a layout that changes the scroll range
 * set the offset, so listeners hear only those moves.
 */
public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public static final int SCROLL_FLAG_NO_SCROLL = 0;
        public static final int SCROLL_FLAG_SCROLL = 1;
        public static final int SCROLL_FLAG_EXIT_UNTIL_COLLAPSED = 2;
        public static final int SCROLL_FLAG_ENTER_ALWAYS = 4;
        public static final int SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED = 8;
        public static final int SCROLL_FLAG_SNAP = 16;
        public static final int SCROLL_FLAG_SNAP_MARGINS = 32;

        private int scrollFlags = SCROLL_FLAG_SCROLL;

        /** Reads app:layout_scrollFlags, given as a number or as flag names joined by '|'. */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            scrollFlags = 0;
            if (attrs != null) {
                for (int i = 0; i < attrs.getAttributeCount(); i++) {
                    if ("layout_scrollFlags".equals(attrs.getAttributeName(i))) {
                        scrollFlags = parseFlags(attrs.getAttributeValue(i));
                    }
                }
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) {
                scrollFlags = ((LayoutParams) source).scrollFlags;
            }
        }

        public void setScrollFlags(int flags) {
            scrollFlags = flags;
        }

        public int getScrollFlags() {
            return scrollFlags;
        }

        private static int parseFlags(String value) {
            if (value == null) {
                return 0;
            }
            String v = value.trim();
            try {
                if (v.startsWith("0x") || v.startsWith("0X")) {
                    return (int) Long.parseLong(v.substring(2), 16);
                }
                return Integer.parseInt(v);
            } catch (NumberFormatException notANumber) {
                int flags = 0;
                for (String name : v.split("\\|")) {
                    switch (name.trim()) {
                        case "scroll": flags |= SCROLL_FLAG_SCROLL; break;
                        case "exitUntilCollapsed": flags |= SCROLL_FLAG_EXIT_UNTIL_COLLAPSED; break;
                        case "enterAlways": flags |= SCROLL_FLAG_ENTER_ALWAYS; break;
                        case "enterAlwaysCollapsed": flags |= SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED; break;
                        case "snap": flags |= SCROLL_FLAG_SNAP; break;
                        case "snapMargins": flags |= SCROLL_FLAG_SNAP_MARGINS; break;
                        default: break;
                    }
                }
                return flags;
            }
        }
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private boolean expanded = true;
    private int offset;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("expanded".equals(attrs.getAttributeName(i))) {
                expanded = !"false".equals(attrs.getAttributeValue(i));
            }
        }
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.remove(listener);
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, true);
    }

    /** Moves at once; animate is ignored. */
    public void setExpanded(boolean expanded, boolean animate) {
        this.expanded = expanded;
        offset = expanded ? 0 : -getTotalScrollRange();
        dispatchOffset();
    }

    /**
     * Height that scrolls away: the scrolling children from the top (up to the first one without
     * the scroll flag), where an exitUntilCollapsed child keeps its minimum height and ends it.
     */
    public int getTotalScrollRange() {
        // Unlike Material's version, no window top inset is taken off for a first child that fits
        // system windows, and laid-out heights are summed rather than measured ones.
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams p = child.getLayoutParams();
            int flags = p instanceof LayoutParams ? ((LayoutParams) p).scrollFlags : 0;
            if ((flags & LayoutParams.SCROLL_FLAG_SCROLL) == 0) {
                break;
            }
            range += child.getHeight();
            if (p instanceof MarginLayoutParams) {
                range += ((MarginLayoutParams) p).topMargin + ((MarginLayoutParams) p).bottomMargin;
            }
            if ((flags & LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED) != 0) {
                range -= child.getMinimumHeight();
                break;
            }
        }
        return Math.max(0, range);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int newOffset = expanded ? 0 : -getTotalScrollRange();
        if (newOffset != offset) {
            offset = newOffset;
            dispatchOffset();
        }
    }

    private void dispatchOffset() {
        // Material moves the bar through its CoordinatorLayout behavior, which also shifts the
        // scrolling content below it; here only the bar's own translation changes, so no sibling
        // view moves with it.
        setTranslationY(offset);
        for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) {
            listener.onOffsetChanged(this, offset);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
}

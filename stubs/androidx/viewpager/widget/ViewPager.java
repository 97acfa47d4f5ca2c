// Stand-in for androidx.viewpager:viewpager (androidx.viewpager.widget.ViewPager); the real library
// is an AAR, not served as a jar here.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page of its adapter at a time, filling the pager. The current page and its direct
 * neighbours are instantiated; the neighbours are laid out one pager width to either side, off
 * screen. Pages change through setCurrentItem (no swiping here).
 */
public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface OnAdapterChangeListener {
        void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter,
                PagerAdapter newAdapter);
    }

    /**
     * This is fixed at one page to each side, the real default. Unlike the real ViewPager, there
     * is no setOffscreenPageLimit to change it.
     */
    private static final int OFFSCREEN_PAGES = 1;

    private static final class ItemInfo {
        final Object object;
        int position;

        ItemInfo(Object object, int position) {
            this.object = object;
            this.position = position;
        }
    }

    private PagerAdapter mAdapter;
    private int mCurItem;
    private final ArrayList<ItemInfo> mItems = new ArrayList<>();
    private final List<OnPageChangeListener> mPageListeners = new ArrayList<>();
    private final List<OnAdapterChangeListener> mAdapterListeners = new ArrayList<>();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }

        @Override
        public void onInvalidated() {
            dataSetChanged();
        }
    };
    /** Pages are first made on the first measure, once the pager is in a laid-out window. */
    private boolean mFirstLayout = true;
    private boolean mInLayout;
    private boolean mPopulating;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
            mAdapter.startUpdate(this);
            for (ItemInfo ii : mItems) {
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
            mAdapter.finishUpdate(this);
            mItems.clear();
            mCurItem = 0;
        }
        PagerAdapter oldAdapter = mAdapter;
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
            if (!mFirstLayout) {
                populate();
            }
            requestLayout();
        }
        for (OnAdapterChangeListener listener : new ArrayList<>(mAdapterListeners)) {
            listener.onAdapterChanged(this, oldAdapter, adapter);
        }
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setCurrentItem(int item) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        if (item == mCurItem && !mItems.isEmpty()) {
            return;
        }
        boolean changed = item != mCurItem;
        mCurItem = item;
        if (!mFirstLayout) {
            populate();
        }
        requestLayout();
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(mPageListeners)) {
                listener.onPageSelected(item);
                // This stub makes only this one onPageScrolled call and never calls
                // onPageScrollStateChanged. The real ViewPager reports scroll progress and state
                // changes as it scrolls to the page.
                listener.onPageScrolled(item, 0f, 0);
            }
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mPageListeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        mPageListeners.remove(listener);
    }

    public void addOnAdapterChangeListener(OnAdapterChangeListener listener) {
        mAdapterListeners.add(listener);
    }

    public void removeOnAdapterChangeListener(OnAdapterChangeListener listener) {
        mAdapterListeners.remove(listener);
    }

    private void dataSetChanged() {
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        int newCurItem = mCurItem;
        mAdapter.startUpdate(this);
        for (int i = mItems.size() - 1; i >= 0; i--) {
            ItemInfo ii = mItems.get(i);
            int newPos = mAdapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            if (newPos == PagerAdapter.POSITION_NONE) {
                mItems.remove(i);
                mAdapter.destroyItem(this, ii.position, ii.object);
                if (ii.position == mCurItem) {
                    newCurItem = Math.max(0, Math.min(mCurItem, count - 1));
                }
                continue;
            }
            if (ii.position == mCurItem) {
                newCurItem = newPos;
            }
            ii.position = newPos;
        }
        mAdapter.finishUpdate(this);
        // No listener gets onPageSelected here when this moves the current page, whereas the real
        // ViewPager reports the new position.
        mCurItem = Math.max(0, Math.min(newCurItem, Math.max(0, count - 1)));
        if (!mFirstLayout) {
            populate();
        }
        requestLayout();
    }

    /** Makes the pages in range, drops the others and names the primary page. */
    private void populate() {
        if (mAdapter == null || mPopulating) {
            return;
        }
        mPopulating = true;
        try {
            // The count is used as it is. The real ViewPager throws IllegalStateException when the
            // adapter's count changed without notifyDataSetChanged.
            int count = mAdapter.getCount();
            mAdapter.startUpdate(this);
            if (count > 0 && mCurItem >= count) {
                mCurItem = count - 1;
            }
            int start = Math.max(0, mCurItem - OFFSCREEN_PAGES);
            int end = Math.min(count - 1, mCurItem + OFFSCREEN_PAGES);
            for (int i = mItems.size() - 1; i >= 0; i--) {
                ItemInfo ii = mItems.get(i);
                if (ii.position < start || ii.position > end) {
                    mItems.remove(i);
                    mAdapter.destroyItem(this, ii.position, ii.object);
                }
            }
            if (count > 0) {
                addItemIfMissing(mCurItem);
                for (int i = mCurItem - 1; i >= start; i--) {
                    addItemIfMissing(i);
                }
                for (int i = mCurItem + 1; i <= end; i++) {
                    addItemIfMissing(i);
                }
                mItems.sort((a, b) -> Integer.compare(a.position, b.position));
                ItemInfo current = infoForPosition(mCurItem);
                mAdapter.setPrimaryItem(this, mCurItem, current != null ? current.object : null);
            }
            mAdapter.finishUpdate(this);
        } finally {
            mPopulating = false;
        }
    }

    private void addItemIfMissing(int position) {
        if (infoForPosition(position) == null) {
            mItems.add(new ItemInfo(mAdapter.instantiateItem(this, position), position));
        }
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : mItems) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : mItems) {
            if (mAdapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Pages added while measuring are measured in the same pass.
        if (mInLayout) {
            addViewInLayout(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mFirstLayout = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        mInLayout = true;
        populate();
        mInLayout = false;
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(widthSpec, heightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pageWidth = r - l;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = pageWidth - left - getPaddingRight();
        int height = b - t - top - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ItemInfo ii = infoForChild(child);
            if (ii != null) {
                // Pages sit exactly one pager width apart. This stub has no page margin or
                // per-page width, unlike the real ViewPager's setPageMargin and
                // PagerAdapter.getPageWidth.
                int childLeft = left + (ii.position - mCurItem) * pageWidth;
                child.layout(childLeft, top, childLeft + width, top + height);
            }
        }
        mFirstLayout = false;
    }
}

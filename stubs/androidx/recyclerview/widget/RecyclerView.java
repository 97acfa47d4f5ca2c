// Stand-in for androidx.recyclerview:recyclerview (RecyclerView); the real library is an AAR that
// is not served as a jar here.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list view: its {@link LinearLayoutManager} lines the items up vertically or horizontally, and
 * for each item in view the {@link Adapter} makes a {@link ViewHolder} whose itemView becomes a
 * child. Only the items that fall inside the list's size are attached (all of them when the size
 * along the scrolling axis is unbounded); scrolling moves the window and binds the items that come
 * into view, reusing holders of the same view type. Data changes rebind the attached holders at
 * once. There are no animations.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    /** Most children attached at once, so that a near-endless adapter stays bounded. */
    private static final int CHILD_LIMIT = 1000;

    private Adapter<?> adapter;
    private LayoutManager layout;
    private ItemAnimator itemAnimator = new DefaultItemAnimator();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new CopyOnWriteArrayList<>();
    private final State state = new State();
    private final Map<Integer, ArrayDeque<ViewHolder>> pool = new HashMap<>();
    /** Attached holders in child order, which is also adapter position order. */
    private List<ViewHolder> attached = new ArrayList<>();

    private boolean measured;
    private int widthSpec;
    private int heightSpec;
    /** Room along the scrolling axis used by the last fill, or -1 when it was unbounded. */
    private int fillExtent = -1;
    private boolean needsRebind;
    private boolean filling;
    private boolean rebuildPosted;

    private final int touchSlop;
    private int scrollState = SCROLL_STATE_IDLE;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- configuration ----

    @SuppressWarnings("rawtypes")
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observers.remove(this);
        }
        for (ViewHolder holder : attached) {
            holder.owner = null;
        }
        attached = new ArrayList<>();
        removeAllViewsInLayout();
        pool.clear();
        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.observers.add(this);
        }
        rebuild(true);
    }

    @SuppressWarnings("rawtypes")
    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (layoutManager == layout) {
            return;
        }
        if (layoutManager != null && layoutManager.recyclerView != null) {
            throw new IllegalArgumentException("LayoutManager " + layoutManager
                    + " is already attached to a RecyclerView: " + layoutManager.recyclerView);
        }
        if (layout != null) {
            layout.recyclerView = null;
        }
        layout = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
        }
        rebuild(false);
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setItemAnimator(ItemAnimator animator) {
        itemAnimator = animator;
    }

    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public void addItemDecoration(ItemDecoration decor) {
        addItemDecoration(decor, -1);
    }

    public void addItemDecoration(ItemDecoration decor, int index) {
        if (index < 0) {
            decorations.add(decor);
        } else {
            decorations.add(index, decor);
        }
        rebuild(false);
    }

    public void removeItemDecoration(ItemDecoration decor) {
        if (decorations.remove(decor)) {
            rebuild(false);
        }
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    public void clearOnScrollListeners() {
        scrollListeners.clear();
    }

    public int getScrollState() {
        return scrollState;
    }

    // ---- scrolling ----

    /** Brings the item into view: to the start edge if it lies before, the end edge if after. */
    public void scrollToPosition(int position) {
        if (layout != null) {
            layout.scrollToPosition(position);
        }
    }

    /** Scrolls the content by the given pixels along the layout manager's axis. */
    @Override
    public void scrollBy(int x, int y) {
        if (layout == null || adapter == null || filling || fillExtent < 0) {
            return;
        }
        boolean vertical = layout.isVertical();
        int delta = vertical ? y : x;
        if (delta == 0) {
            return;
        }
        layout.anchorOffset -= delta;
        int correction = fill(currentSpec(true), currentSpec(false));
        layoutChildren();
        invalidate();
        // The fill pulls the content back when it was asked to scroll past either end.
        int consumed = delta - correction;
        if (consumed != 0) {
            dispatchOnScrolled(vertical ? 0 : consumed, vertical ? consumed : 0);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return layout != null && layout.isVertical() && canScrollAlongAxis(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return layout != null && !layout.isVertical() && canScrollAlongAxis(direction);
    }

    private boolean canScrollAlongAxis(int direction) {
        if (attached.isEmpty() || fillExtent < 0 || direction == 0) {
            return false;
        }
        if (direction < 0) {
            ViewHolder first = attached.get(0);
            return first.position > 0 || params(first).start < 0;
        }
        ViewHolder last = attached.get(attached.size() - 1);
        LayoutParams lp = params(last);
        return last.position < state.itemCount - 1 || lp.start + lp.size > fillExtent;
    }

    /** Lays the items out again after the layout manager moved its anchor. */
    void relayoutForScroll() {
        if (filling) {
            postRebuild();
            return;
        }
        // As in the library, a list that was never measured gets its rows at its first layout.
        if (!measured) {
            requestLayout();
            return;
        }
        fill(currentSpec(true), currentSpec(false));
        layoutChildren();
        invalidate();
        dispatchOnScrolled(0, 0);
    }

    private void dispatchOnScrolled(int dx, int dy) {
        for (OnScrollListener listener : scrollListeners) {
            listener.onScrolled(this, dx, dy);
        }
    }

    private void setScrollState(int newState) {
        if (newState == scrollState) {
            return;
        }
        scrollState = newState;
        for (OnScrollListener listener : scrollListeners) {
            listener.onScrollStateChanged(this, newState);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (layout == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(e);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                break;
            default:
                break;
        }
        return scrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (layout == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    startDragIfMoved(e);
                }
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    int dx = (int) (lastX - e.getX());
                    int dy = (int) (lastY - e.getY());
                    lastX = e.getX();
                    lastY = e.getY();
                    scrollBy(layout.isVertical() ? 0 : dx, layout.isVertical() ? dy : 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                break;
            default:
                break;
        }
        return true;
    }

    private void startDragIfMoved(MotionEvent e) {
        float moved = layout.isVertical() ? e.getY() - downY : e.getX() - downX;
        if (Math.abs(moved) > touchSlop) {
            lastX = e.getX();
            lastY = e.getY();
            setScrollState(SCROLL_STATE_DRAGGING);
        }
    }

    // ---- data changes ----

    void onDataSetChanged() {
        rebuild(true);
    }

    void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        if (filling) {
            rebuild(true);
            return;
        }
        List<Object> payloads = payload == null
                ? Collections.emptyList() : Collections.singletonList(payload);
        for (ViewHolder holder : new ArrayList<>(attached)) {
            if (holder.position >= positionStart && holder.position < positionStart + itemCount) {
                bind(holder, holder.position, payloads);
            }
        }
        rebuild(false);
    }

    void onItemRangeInserted(int positionStart, int itemCount) {
        // The first item in view stays in view, as the rows above it move down.
        if (layout != null && positionStart <= layout.anchorPosition && !attached.isEmpty()) {
            layout.anchorPosition += itemCount;
        }
        rebuild(true);
    }

    void onItemRangeRemoved(int positionStart, int itemCount) {
        if (layout != null) {
            if (positionStart + itemCount <= layout.anchorPosition) {
                layout.anchorPosition -= itemCount;
            } else if (positionStart <= layout.anchorPosition) {
                layout.anchorPosition = positionStart;
                layout.anchorOffset = 0;
            }
        }
        rebuild(true);
    }

    /** Fills and lays out the children again right away, then asks the parent for a layout. */
    private void rebuild(boolean rebind) {
        if (rebind) {
            needsRebind = true;
        }
        if (filling) {
            postRebuild();
            return;
        }
        // As in the library, a list that was never measured gets its rows at its first layout.
        if (!measured) {
            requestLayout();
            return;
        }
        fill(currentSpec(true), currentSpec(false));
        layoutChildren();
        requestLayout();
        invalidate();
    }

    private void postRebuild() {
        needsRebind = true;
        if (!rebuildPosted) {
            rebuildPosted = true;
            post(() -> {
                rebuildPosted = false;
                rebuild(true);
            });
        }
    }

    /** The last measure spec, or before the first measure the screen size as an upper bound. */
    private int currentSpec(boolean width) {
        if (measured) {
            return width ? widthSpec : heightSpec;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return MeasureSpec.makeMeasureSpec(width ? metrics.widthPixels : metrics.heightPixels,
                MeasureSpec.AT_MOST);
    }

    // ---- filling the window of attached items ----

    /**
     * Works out which items are in view from the layout manager's anchor (an adapter position and
     * the pixel offset of its start), measures them and makes them the children. Returns how far
     * the content had to be moved toward the end to close a gap at either end (negative when it
     * moved toward the start).
     */
    private int fill(int wSpec, int hSpec) {
        filling = true;
        try {
            return fillWindow(wSpec, hSpec);
        } finally {
            filling = false;
        }
    }

    private int fillWindow(int wSpec, int hSpec) {
        Map<Integer, ViewHolder> reusable = new HashMap<>();
        for (ViewHolder holder : attached) {
            if (needsRebind) {
                recycle(holder);
            } else {
                reusable.put(holder.position, holder);
            }
        }
        needsRebind = false;
        List<ViewHolder> items = new ArrayList<>();
        int correction = 0;
        int count = adapter == null || layout == null ? 0 : adapter.getItemCount();
        state.itemCount = count;
        if (count > 0) {
            boolean vertical = layout.isVertical();
            int axisSpec = vertical ? hSpec : wSpec;
            int crossSpec = vertical ? wSpec : hSpec;
            int padding = vertical ? getPaddingTop() + getPaddingBottom()
                    : getPaddingLeft() + getPaddingRight();
            int extent = MeasureSpec.getMode(axisSpec) == MeasureSpec.UNSPECIFIED
                    ? -1 : Math.max(0, MeasureSpec.getSize(axisSpec) - padding);
            fillExtent = extent;
            if (extent < 0) {
                // Unbounded (a parent measuring the content): every item from the first, stacked.
                // The scroll anchor stays for the next bounded fill, as the library keeps its position.
                int end = 0;
                for (int pos = 0; pos < count && items.size() < CHILD_LIMIT; pos++) {
                    ViewHolder holder = place(pos, reusable, crossSpec, extent, vertical);
                    params(holder).start = end;
                    end += params(holder).size;
                    items.add(holder);
                }
            } else {
                correction = fillBounded(items, reusable, count, crossSpec, extent, vertical);
            }
        }
        for (ViewHolder holder : reusable.values()) {
            recycle(holder);
        }
        attached = items;
        syncChildren();
        return correction;
    }

    private int fillBounded(List<ViewHolder> items, Map<Integer, ViewHolder> reusable, int count,
            int crossSpec, int extent, boolean vertical) {
        int correction = 0;
        int anchor = Math.max(0, Math.min(layout.anchorPosition, count - 1));
        ViewHolder holder = place(anchor, reusable, crossSpec, extent, vertical);
        int start = layout.anchorAlignEnd ? extent - params(holder).size : layout.anchorOffset;
        layout.anchorAlignEnd = false;
        params(holder).start = start;
        items.add(holder);
        int end = start + params(holder).size;

        end = fillForward(items, reusable, count, crossSpec, extent, vertical, end);
        start = params(items.get(0)).start;
        int prev = items.get(0).position - 1;
        // A gap before the first item: bring in earlier items, else move everything to the start.
        while (prev >= 0 && start > 0 && items.size() < CHILD_LIMIT) {
            holder = place(prev--, reusable, crossSpec, extent, vertical);
            start -= params(holder).size;
            params(holder).start = start;
            items.add(0, holder);
        }
        if (start > 0) {
            int move = -start;
            correction += move;
            offsetAll(items, move);
            start = 0;
            end += move;
            end = fillForward(items, reusable, count, crossSpec, extent, vertical, end);
        }
        // A gap after the last item: move the content toward the end, no further than the first
        // item reaching the start edge, bringing in earlier items as room opens up.
        if (end < extent && (start < 0 || prev >= 0)) {
            int move = extent - end;
            while (prev >= 0 && start + move > 0 && items.size() < CHILD_LIMIT) {
                holder = place(prev--, reusable, crossSpec, extent, vertical);
                start -= params(holder).size;
                params(holder).start = start;
                items.add(0, holder);
            }
            move = Math.min(move, -start);
            if (move > 0) {
                correction += move;
                offsetAll(items, move);
            }
        }
        layout.anchorPosition = items.get(0).position;
        layout.anchorOffset = params(items.get(0)).start;
        return correction;
    }

    /** Adds items after the last one until the end edge is covered; drops items left behind. */
    private int fillForward(List<ViewHolder> items, Map<Integer, ViewHolder> reusable, int count,
            int crossSpec, int extent, boolean vertical, int end) {
        int next = items.get(items.size() - 1).position + 1;
        while (next < count && end < extent && items.size() < CHILD_LIMIT) {
            ViewHolder holder = place(next++, reusable, crossSpec, extent, vertical);
            params(holder).start = end;
            end += params(holder).size;
            items.add(holder);
            dropLeadingOutOfView(items);
        }
        dropLeadingOutOfView(items);
        return end;
    }

    private void dropLeadingOutOfView(List<ViewHolder> items) {
        while (items.size() > 1) {
            LayoutParams lp = params(items.get(0));
            if (lp.start >= 0 || lp.start + lp.size > 0) {
                return;
            }
            recycle(items.remove(0));
        }
    }

    private void offsetAll(List<ViewHolder> items, int move) {
        for (ViewHolder holder : items) {
            params(holder).start += move;
        }
    }

    /** A holder bound to the position, measured, with its size along the axis in its params. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private ViewHolder place(int position, Map<Integer, ViewHolder> reusable, int crossSpec,
            int extent, boolean vertical) {
        ViewHolder holder = reusable.remove(position);
        if (holder == null) {
            int type = adapter.getItemViewType(position);
            ArrayDeque<ViewHolder> sameType = pool.get(type);
            holder = sameType == null ? null : sameType.poll();
            if (holder == null) {
                holder = ((Adapter) adapter).createViewHolder(this, type);
            }
            bind(holder, position, Collections.emptyList());
        }
        holder.owner = this;
        measureItem(holder, crossSpec, extent, vertical);
        return holder;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void bind(ViewHolder holder, int position, List<Object> payloads) {
        holder.position = position;
        holder.owner = this;
        ((Adapter) adapter).onBindViewHolder(holder, position, payloads);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void recycle(ViewHolder holder) {
        ((Adapter) adapter).onViewRecycled(holder);
        holder.position = NO_POSITION;
        holder.owner = null;
        pool.computeIfAbsent(holder.itemViewType, t -> new ArrayDeque<>()).add(holder);
    }

    private void measureItem(ViewHolder holder, int crossSpec, int extent, boolean vertical) {
        View view = holder.itemView;
        LayoutParams lp = params(holder);
        Rect insets = lp.decorInsets;
        insets.setEmpty();
        Rect offsets = new Rect();
        for (ItemDecoration decor : decorations) {
            offsets.setEmpty();
            decor.getItemOffsets(offsets, view, this, state);
            insets.left += offsets.left;
            insets.top += offsets.top;
            insets.right += offsets.right;
            insets.bottom += offsets.bottom;
        }
        int horizontal = lp.leftMargin + lp.rightMargin + insets.left + insets.right;
        int verticalUsed = lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
        int childWidthSpec;
        int childHeightSpec;
        if (vertical) {
            childWidthSpec = getChildMeasureSpec(crossSpec,
                    getPaddingLeft() + getPaddingRight() + horizontal, lp.width);
            childHeightSpec = axisChildSpec(lp.height, extent, verticalUsed);
        } else {
            childWidthSpec = axisChildSpec(lp.width, extent, horizontal);
            childHeightSpec = getChildMeasureSpec(crossSpec,
                    getPaddingTop() + getPaddingBottom() + verticalUsed, lp.height);
        }
        view.measure(childWidthSpec, childHeightSpec);
        lp.size = vertical ? view.getMeasuredHeight() + verticalUsed
                : view.getMeasuredWidth() + horizontal;
    }

    private static int axisChildSpec(int dimension, int extent, int used) {
        if (dimension >= 0) {
            return MeasureSpec.makeMeasureSpec(dimension, MeasureSpec.EXACTLY);
        }
        if (dimension == LayoutParams.MATCH_PARENT && extent >= 0) {
            return MeasureSpec.makeMeasureSpec(Math.max(0, extent - used), MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    /** Makes the attached holders' views the children, in order, touching nothing if they are. */
    private void syncChildren() {
        boolean same = getChildCount() == attached.size();
        for (int i = 0; same && i < attached.size(); i++) {
            same = getChildAt(i) == attached.get(i).itemView;
        }
        if (same) {
            return;
        }
        removeAllViewsInLayout();
        for (ViewHolder holder : attached) {
            addViewInLayout(holder.itemView, -1, holder.itemView.getLayoutParams(), true);
        }
    }

    private LayoutParams params(ViewHolder holder) {
        View view = holder.itemView;
        ViewGroup.LayoutParams current = view.getLayoutParams();
        LayoutParams lp;
        if (current instanceof LayoutParams) {
            lp = (LayoutParams) current;
        } else {
            lp = (LayoutParams) (current == null
                    ? generateDefaultLayoutParams() : generateLayoutParams(current));
            view.setLayoutParams(lp);
        }
        lp.viewHolder = holder;
        return lp;
    }

    ViewHolder holderOf(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).viewHolder : null;
    }

    List<ViewHolder> attachedHolders() {
        return attached;
    }

    int fillExtent() {
        return fillExtent;
    }

    int itemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    // ---- measure, layout, draw ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measured = true;
        widthSpec = widthMeasureSpec;
        heightSpec = heightMeasureSpec;
        fill(widthMeasureSpec, heightMeasureSpec);
        boolean vertical = layout == null || layout.isVertical();
        int axisContent = 0;
        int crossContent = 0;
        for (ViewHolder holder : attached) {
            LayoutParams lp = params(holder);
            View view = holder.itemView;
            axisContent = Math.max(axisContent, lp.start + lp.size);
            int cross = vertical
                    ? view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                            + lp.decorInsets.left + lp.decorInsets.right
                    : view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                            + lp.decorInsets.top + lp.decorInsets.bottom;
            crossContent = Math.max(crossContent, cross);
        }
        int width = (vertical ? crossContent : axisContent) + getPaddingLeft() + getPaddingRight();
        int height = (vertical ? axisContent : crossContent) + getPaddingTop() + getPaddingBottom();
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    private void layoutChildren() {
        boolean vertical = layout == null || layout.isVertical();
        for (ViewHolder holder : attached) {
            View view = holder.itemView;
            LayoutParams lp = params(holder);
            int left;
            int top;
            if (vertical) {
                left = getPaddingLeft() + lp.leftMargin + lp.decorInsets.left;
                top = getPaddingTop() + lp.start + lp.topMargin + lp.decorInsets.top;
            } else {
                left = getPaddingLeft() + lp.start + lp.leftMargin + lp.decorInsets.left;
                top = getPaddingTop() + lp.topMargin + lp.decorInsets.top;
            }
            view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (ItemDecoration decor : decorations) {
            decor.onDraw(canvas, this, state);
        }
        super.dispatchDraw(canvas);
        for (ItemDecoration decor : decorations) {
            decor.onDrawOver(canvas, this, state);
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) p);
        }
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    // ---- nested types ----

    /** Makes and binds the holders of a list's items, and tells the lists when data changes. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> observers = new CopyOnWriteArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /** Binds with the payloads of notifyItemChanged; by default a full bind. */
        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Called when a holder goes back to the pool, before it is bound again. */
        public void onViewRecycled(VH holder) {
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when"
                        + " created. Ensure that you are not passing 'true' to the attachToRoot"
                        + " parameter of LayoutInflater.inflate(..., boolean attachToRoot)");
            }
            holder.itemViewType = viewType;
            return holder;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : observers) {
                rv.onDataSetChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (RecyclerView rv : observers) {
                rv.onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (RecyclerView rv : observers) {
                rv.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (RecyclerView rv : observers) {
                rv.onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            notifyDataSetChanged();
        }
    }

    /** One item's view and where it is in the adapter. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        RecyclerView owner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The adapter position, or NO_POSITION when this holder is not shown for an item. */
        public final int getBindingAdapterPosition() {
            return owner == null ? NO_POSITION : position;
        }

        public final int getAbsoluteAdapterPosition() {
            return getBindingAdapterPosition();
        }

        /** Same as {@link #getBindingAdapterPosition()} (deprecated in the real library). */
        public final int getAdapterPosition() {
            return getBindingAdapterPosition();
        }

        /** The position this holder was last laid out at. */
        public final int getLayoutPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{" + Integer.toHexString(hashCode())
                    + " position=" + position + "}";
        }
    }

    /** Places items; {@link LinearLayoutManager} is the one kind. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        /** The first item in view and the offset of its start from the list's start edge. */
        int anchorPosition;
        int anchorOffset;
        /** When set, the next fill puts the anchor item's end at the list's end edge. */
        boolean anchorAlignEnd;

        abstract boolean isVertical();

        public abstract void scrollToPosition(int position);

        public int getChildCount() {
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return recyclerView == null ? null : recyclerView.getChildAt(index);
        }

        public int getItemCount() {
            return recyclerView == null ? 0 : recyclerView.itemCount();
        }

        /** The adapter position of an item view of the list. */
        public int getPosition(View view) {
            ViewHolder holder = ((LayoutParams) view.getLayoutParams()).viewHolder;
            return holder == null ? NO_POSITION : holder.getLayoutPosition();
        }

        /** The attached view of the item at the position, or null if it is out of view. */
        public View findViewByPosition(int position) {
            if (recyclerView == null) {
                return null;
            }
            for (ViewHolder holder : recyclerView.attachedHolders()) {
                if (holder.position == position) {
                    return holder.itemView;
                }
            }
            return null;
        }
    }

    /** Layout params of an item view; also remembers the item's holder and placement. */
    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder viewHolder;
        final Rect decorInsets = new Rect();
        /** Start along the scrolling axis, relative to the start padding; includes insets. */
        int start;
        /** Size along the scrolling axis including margins and decoration insets. */
        int size;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super((ViewGroup.LayoutParams) source);
            leftMargin = source.leftMargin;
            topMargin = source.topMargin;
            rightMargin = source.rightMargin;
            bottomMargin = source.bottomMargin;
        }
    }

    /** Draws around items and adds space next to them. */
    public abstract static class ItemDecoration {
        /** Drawn before the items. */
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        /** Drawn after (on top of) the items. */
        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        /** Space to leave around the item view; outRect starts empty. */
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    /**
     * Animates item changes in the real library. This stand-in shows changes at once, so an
     * animator is only kept.
     */
    public abstract static class ItemAnimator {
    }

    /** Told when the list scrolls and when dragging starts or stops. */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** What decorations are told about the list. */
    public static class State {
        int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }
}

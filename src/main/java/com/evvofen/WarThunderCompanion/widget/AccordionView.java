/*
 * A vertical LinearLayout that wraps the first child declared in XML into a collapsible section
 * under an inflated header. The layout ids come from XML attributes in the constructor.
 * onFinishInflate moves the child into the inflated section container and stacks the header above
 * it. Clicks, openSection and setSectionVisibility change the section's visibility and keep the
 * fold button's state in step. When the section closes, the view's height is set to a stored
 * closed height; when it opens, the height becomes WRAP_CONTENT. The view's own layout params must
 * be LinearLayout.LayoutParams, because every toggle casts them to that type.
 */
package com.evvofen.WarThunderCompanion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.evvofen.WarThunderCompanion.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.ThrowHelper;

public class AccordionView extends LinearLayout {
    private int headerLayoutId;
    private int headerFoldButton;
    private int headerLabel;
    private int sectionContainer;
    private int sectionContainerParent;
    private boolean sectionVisibility;
    private String sectionHeader;
    /**
     * When true, the fold button shows "on" while the section is hidden rather than while it is
     * shown.
     */
    private boolean reverseTogle = false;

    private View children;
    private View wrappedChildren;


    /**
     * Height in pixels used while the section is closed. It starts at 40dp and is replaced by the
     * current height each time the section opens.
     */
    private int closedHeight;
    private int closedLeftMargin;
    private int closedTopMargin;
    private int closedRightMargin;
    private int closedBottomMargin;
    private boolean initialized = false;
    private View header;

    /**
     * Maps the wrapped child's id to the wrapper holding the header and section.
     */
    private Map<Integer, View> sectionByChildId = new HashMap<>();

    public AccordionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float scale = getContext().getResources().getDisplayMetrics().density;

        // Converts 40dp to pixels and rounds to the nearest value. At density 2.0 this gives (int)
        // 80.5 = 80, and at density 1.5 it gives (int) 60.5 = 60.
        closedHeight = (int) (40 * scale + 0.5f);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.accordion);
            headerLayoutId = a.getResourceId(R.styleable.accordion_header_layout_id, 0);
            headerFoldButton = a.getResourceId(R.styleable.accordion_header_layout_fold_button_id, 0);
            headerLabel = a.getResourceId(R.styleable.accordion_header_layout_label_id, 0);
            sectionContainer = a.getResourceId(R.styleable.accordion_section_container, 0);
            sectionContainerParent = a.getResourceId(R.styleable.accordion_section_container_parent, 0);

            sectionVisibility = a.getBoolean(R.styleable.accordion_accordion_visibility, false);
            sectionHeader = a.getString(R.styleable.accordion_section_header);
            a.recycle();
        }
        // The fold button id may stay 0; in that case the header gets no click handling at all.
        if (headerLayoutId == 0 || headerLabel == 0 || sectionContainer == 0 || sectionContainerParent == 0) {
            ThrowHelper.throwWithMessage("Please set all header_layout_id,  header_layout_label_id, section_container, section_container_parent and section_bottom attributes.");
            throw null;
        }
        setOrientation(VERTICAL);
    }

    /**
     * Inflates the section container with no root, so match-parent/wrap-content params are set
     * explicitly. It then moves the captured XML child into the inner parent view. This requires
     * children to be assigned first.
     */
    private View getView(final LayoutInflater inf, boolean initialVisibility) {
        View holder = inf.inflate(sectionContainer, null);
        holder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewGroup childParent = holder.findViewById(sectionContainerParent);
        childParent.addView(children);
        if (!initialVisibility) {
            holder.setVisibility(GONE);
        }
        return holder;
    }

    /**
     * Needs wrappedChildren to exist already, because the initial button state is read from the
     * section's visibility.
     */
    private View getViewHeader(final LayoutInflater inf, boolean visibility) {
        View holder = inf.inflate(headerLayoutId, null);
        TextView header = holder.findViewById(headerLabel);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        header.setText(sectionHeader);
        if (headerFoldButton == 0) {
            return holder;
        }
        boolean state;
        final View foldButton = holder.findViewById(headerFoldButton);
        if (reverseTogle){
            state = !isVisible(wrappedChildren);
        }else{
            state = isVisible(wrappedChildren);}
        if (foldButton instanceof ToggleImageLabeledButton) {
            ((ToggleImageLabeledButton) foldButton).setState(state);
        }
        final OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSection();
            }
        };
        foldButton.setOnClickListener(onClickListener);
        // Makes the whole header clickable. After toggling, it resyncs the button from the
        // section's actual visibility.
        holder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
                if (foldButton instanceof ToggleImageLabeledButton) {
                    ((ToggleImageLabeledButton) foldButton).setState(reverseTogle ?
                            !isVisible(wrappedChildren) :
                            isVisible(wrappedChildren));
                }
            }
        });

        return holder;
    }

    /**
     * Copies the current margins into the new params so toggling never drops them.
     */
    private void toggleSection() {
        LayoutParams params2 = (LayoutParams) AccordionView.this.getLayoutParams();
        closedLeftMargin = params2.leftMargin;
        closedTopMargin = params2.topMargin;
        closedRightMargin = params2.rightMargin;
        closedBottomMargin = params2.bottomMargin;
        // Closing shrinks the view to closedHeight; opening first records the present height as
        // closedHeight and then switches to WRAP_CONTENT.
        if (isVisible(wrappedChildren)) {
            setSectionVisibility(View.GONE);
            LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, closedHeight);
            params.setMargins(closedLeftMargin, closedTopMargin, closedRightMargin, closedBottomMargin);
            AccordionView.this.setLayoutParams(params);
        } else {
            setSectionVisibility(View.VISIBLE);
            closedHeight = params2.height;
            LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(closedLeftMargin, closedTopMargin, closedRightMargin, closedBottomMargin);
            AccordionView.this.setLayoutParams(params);
        }
    }

    @Override
    public void onFinishInflate() {
        // The guard keeps the child from being wrapped a second time if this callback runs again.
        if (initialized) {
            super.onFinishInflate();
            return;
        }
        final LayoutInflater inf = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only the first XML child is kept; removeAllViews detaches it and any siblings before
        // re-parenting.
        children = getChildAt(0);
        removeAllViews();
        // The section must be built before the header, because the header reads its visibility.
        wrappedChildren = getView(inf, sectionVisibility);
        header = getViewHeader(inf, sectionVisibility);
        LinearLayout wrapper = new LinearLayout(getContext());
        wrapper.setOrientation(VERTICAL);
        wrapper.addView(header);
        wrapper.addView(wrappedChildren);
        sectionByChildId.put(children.getId(), wrapper);
        this.addView(wrapper);
        initialized = true;
        super.onFinishInflate();
    }

    /**
     * Sets the open state explicitly rather than flipping it. Height and margins are handled the
     * same way as in toggleSection. Calling it with true while already open overwrites
     * closedHeight with WRAP_CONTENT's value.
     */
    public void openSection(boolean isOpened) {
        LayoutParams params2 = (LayoutParams) AccordionView.this.getLayoutParams();
        closedLeftMargin = params2.leftMargin;
        closedTopMargin = params2.topMargin;
        closedRightMargin = params2.rightMargin;
        closedBottomMargin = params2.bottomMargin;

        if (isOpened) {
            setSectionVisibility(View.VISIBLE);
            closedHeight = params2.height;
            LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(closedLeftMargin, closedTopMargin, closedRightMargin, closedBottomMargin);
            AccordionView.this.setLayoutParams(params);
        } else {
            setSectionVisibility(View.GONE);
            LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, closedHeight);
            params.setMargins(closedLeftMargin, closedTopMargin, closedRightMargin, closedBottomMargin);
            AccordionView.this.setLayoutParams(params);
        }
    }

    /**
     * Usable only after onFinishInflate, since header is null before then. The label's params are
     * RelativeLayout params, as set in getViewHeader.
     */
    public void setHeaderSize(float size, int gravity) {
        TextView h = header.findViewById(headerLabel);
        h.setTextSize(size);
        h.setGravity(gravity);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) h.getLayoutParams();
        // A value of -1 is RelativeLayout.TRUE, so this turns on centering in the parent.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        h.setLayoutParams(params);
    }
    /**
     * Affects only later state computations; the button is not updated until the next visibility
     * change.
     */
    public void setReverse(boolean reverse){
        reverseTogle = reverse;
    }

    /**
     * Derives the button state from the visibility actually applied. For example, VISIBLE gives
     * true normally and false when reversed. GONE and INVISIBLE both count as hidden.
     */
    public void setSectionVisibility(int value) {
        wrappedChildren.setVisibility(value);
        boolean state = reverseTogle ? (wrappedChildren.getVisibility() != View.VISIBLE) : (wrappedChildren.getVisibility() == View.VISIBLE);
        if (headerFoldButton != 0) {
            View foldView = header.findViewById(headerFoldButton);
            if (foldView instanceof ToggleImageLabeledButton) {
                ((ToggleImageLabeledButton) foldView).setState(state);
            } else if (foldView instanceof SwitchCompat) {
                ((SwitchCompat) foldView).setChecked(state);
            }
        }
    }

    private boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}

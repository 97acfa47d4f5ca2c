/*
 * Displays a full-size dimmed overlay with a list of menu items placed next to a target view;
 * tapping the overlay hides it. show records the target's bounds relative to this view, then
 * onLayout positions the list below or above them. items is forwarded to the adapter, which
 * rebinds the list. The view starts with two sample items until items is replaced.
 */
package com.evvofen.WarThunderCompanion.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.R
import com.evvofen.WarThunderCompanion.utils.Utils

open class PopupMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    var items: List<Item>? = null
        set(value) {
            field = value
            adapter.items = value
        }
    private val adapter: PopupMenuAdapter = PopupMenuAdapter()
    private lateinit var list: RecyclerView
    private var targetRect: Rect? = null

    init {
        isClickable = true
        isFocusable = true

        setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                hide()
            }
        })
        background = ColorDrawable(Utils.getSimpleColor(R.color.black_overlay))

        inflate(context, R.layout.common_popup_menu, this)
        list = findViewById(R.id.popup_menu_list)!!
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(context)

        items = arrayListOf(
            Item("Hello") {},
            Item("Title is important") {}
        )
    }

    /**
     * Walks up to the topmost ViewGroup ancestor and maps both the target and this view into its
     * coordinates. tempRect starts empty at 0,0, so after mapping it holds this view's origin.
     * Subtracting that origin gives the target's bounds in this view's coordinates. Both views
     * must share that ancestor.
     */
    private fun computeViewRect(view: View): Rect {
        val rect = Rect()
        val tempRect = Rect()
        view.getDrawingRect(rect)
        var parent: ViewParent = view.parent
        while (parent.parent is ViewGroup) {
            parent = parent.parent
        }
        val parentView = parent as ViewGroup
        parentView.offsetDescendantRectToMyCoords(view, rect)
        parentView.offsetDescendantRectToMyCoords(this, tempRect)
        rect.offset(-tempRect.left, -tempRect.top)
        return rect
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * Until show has set targetRect, the list is not laid out at all. The list is centred
     * horizontally and clipped to the padding. It opens below the target when there is more room
     * below than above, otherwise above it. It is then shifted to stay inside the padding.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val rect = targetRect ?: return
        val minL = paddingStart
        val minT = paddingTop
        val maxR = right - left - paddingRight
        val maxB = bottom - top - paddingBottom

        val center = measuredWidth / 2
        val listLeft = Math.max(center - list.measuredWidth / 2, minL)
        val listRight = Math.min(center + list.measuredWidth / 2, maxR)
        if (measuredHeight - rect.bottom > rect.top) {
            var listTop = rect.bottom
            var listBottom = listTop + list.measuredHeight
            // For example, with height 1000, no padding, a target at 300..350 and a list 800 high,
            // the list opens below at 350..1150. It is then shifted by -150 to 200..1000.
            if (listBottom > maxB) {
                val offset = maxB - listBottom
                listTop += offset
                listBottom += offset
            }
            list.layout(listLeft, listTop, listRight, listBottom)
        } else {
            var listBottom = rect.top
            var listTop = listBottom - list.measuredHeight
            if (listTop < minT) {
                val offset = minT - listTop
                listTop += offset
                listBottom += offset
            }
            list.layout(listLeft, listTop, listRight, listBottom)
        }
    }

    /**
     * The view always takes the full size offered. The list is capped with AT_MOST to that size
     * minus padding, so onLayout can use its measured size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        list.measure(
            MeasureSpec.makeMeasureSpec(w - paddingLeft - paddingEnd, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(h - paddingTop - paddingBottom, MeasureSpec.AT_MOST)
        )
        setMeasuredDimension(w, h)
    }

    /**
     * requestLayout is needed so onLayout runs again with the new target bounds.
     */
    fun show(view: View) {
        targetRect = computeViewRect(view)
        requestLayout()
        visibility = View.VISIBLE
    }

    class Item(
        val title: String,
        val listener: (position: Int) -> Unit
    ) {
        /**
         * The string resource is resolved once, through the app context, when the item is built.
         */
        constructor(@StringRes id: Int, listener: (position: Int) -> Unit) : this(
            CompanionApp.context.getString(id), listener
        )
    }

}

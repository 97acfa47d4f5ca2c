/*
 * Hosts a collapsible filter panel built on an AppBarLayout, with a header in the toolbar and
 * swappable content in the collapsing area. Its own offset callback tracks how far the bar is
 * scrolled. From that it shows an overlay while the panel is not fully collapsed; tapping the
 * overlay collapses it. Registered listeners are told only when the state switches between
 * expanded and collapsed. show and hide drive the bar, and callers observe the result through
 * those listeners.
 */
package com.evvofen.WarThunderCompanion.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.evvofen.WarThunderCompanion.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlin.math.abs

class TopFilter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), AppBarLayout.OnOffsetChangedListener {
    private var appBar: AppBarLayout? = null
    private var collapsing: CollapsingToolbarLayout? = null
    private var content: ViewGroup? = null
    private var toolbar: ViewGroup? = null
    private var overlay: View? = null
    private val toolbarChildren: ArrayList<View> = ArrayList()
    private val contentChildren: ArrayList<View> = ArrayList()
    /**
     * Stays 0 until the first offset callback. Until then isCollapsed is true only when the scroll
     * range is 0.
     */
    private var appBarOffset: Int = 0
    /**
     * Held in a set, so adding a listener twice registers it once. The notification order is
     * unspecified.
     */
    private val expandListeners: HashSet<OnExpandChangedListener> = HashSet()

    init {
        inflate(context, R.layout.common_top_filter, this)
        toolbar = findViewById(R.id.top_filter_toolbar)
        content = findViewById(R.id.top_filter_content)
        appBar = findViewById(R.id.top_filter_app_bar)
        collapsing = findViewById(R.id.top_filter_collapsing_layout)
        overlay = findViewById(R.id.top_filter_overlay)
        appBar?.addOnOffsetChangedListener(this)

        overlay?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                hide()
            }
        })
    }

    fun addOnExpandChangedListener(listener: OnExpandChangedListener) {
        expandListeners.add(listener)
    }

    fun hide() {
        hide(true)
    }

    fun hide(animated: Boolean) {
        appBar?.setExpanded(false, animated)
    }

    fun isCollapsed(): Boolean {
        // Collapsed means the bar has scrolled its whole range. For example, range 200 and offset
        // -200 is collapsed, while -150 is not. With no app bar the range is 0, so this is always
        // true.
        return (appBar?.totalScrollRange ?: 0) <= abs(appBarOffset)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // The state is read before the new offset is stored, so the comparison below detects only
        // transitions. Repeated offsets in the same state notify no one.
        val isCollapsed = isCollapsed()
        appBarOffset = verticalOffset
        if (isCollapsed()) {
            overlay?.visibility = View.GONE
        } else {
            overlay?.visibility = View.VISIBLE
        }
        if (isCollapsed != isCollapsed()) {
            if (isCollapsed()) {
                for (listener in expandListeners) {
                    listener.onCollapse()
                }
            } else {
                for (listener in expandListeners) {
                    listener.onExpand()
                }
            }

        }
    }

    fun removeOnExpandChangedListener(listener: OnExpandChangedListener) {
        expandListeners.remove(listener)
    }

    /**
     * Inflating against the content container gives the child layout params of that container's
     * type without attaching it. The overload below then attaches it.
     */
    fun setContent(@LayoutRes id: Int): View {
        val child = LayoutInflater.from(context).inflate(id, content, false)
        setContent(child)
        return child
    }

    fun setContent(child: View) {
        // Existing layout params are kept, and only a child without any gets MATCH_PARENT in both
        // directions. Any previous content is removed, so the area holds one child at a time.
        child.layoutParams = child.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        content?.removeAllViews()
        content?.addView(child)
    }

    fun setHeader(@LayoutRes id: Int): View {
        val child = LayoutInflater.from(context).inflate(id, toolbar, false)
        setHeader(child)
        return child
    }

    fun setHeader(child: View) {
        // Same rule as setContent, applied to the toolbar. Each call replaces the previous header.
        child.layoutParams = child.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        toolbar?.removeAllViews()
        toolbar?.addView(child)
    }

    fun show() {
        show(true)
    }

    fun show(animated: Boolean) {
        appBar?.setExpanded(true, animated)
    }

    interface OnExpandChangedListener {
        fun onExpand()
        fun onCollapse()
    }
}

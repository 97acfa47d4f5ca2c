/*
 * Wraps a RecyclerView inflated from a layout and sets it up as a vertical list with dividers. The
 * adapter property forwards to the list, whether it is assigned before or after construction.
 */
package com.evvofen.WarThunderCompanion.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvofen.WarThunderCompanion.R

open class TopFilterListContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    var adapter: RecyclerView.Adapter<*>? = null
        set(value) {
            field = value
            list?.adapter = adapter
        }

    /**
     * Protected so that subclasses can reach the inflated RecyclerView directly.
     */
    protected var list : RecyclerView? = null

    init {
        inflate(context, R.layout.common_top_filter_list_content, this)

        list = findViewById(R.id.list_filter)
        list?.layoutManager = LinearLayoutManager(context)
        list?.addItemDecoration(SimpleDividerItemDecoration(context, R.drawable.common_recycler_divider))
        // Applies the initial null adapter; the setter handles later assignments.
        list?.adapter = adapter
    }
}

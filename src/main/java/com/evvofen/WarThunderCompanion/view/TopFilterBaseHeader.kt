/*
 * Shows a header with a title text, an icon and a progress indicator. Each of the three properties
 * stores its value and then pushes it to the matching child view. The init block applies the
 * current values once after the child views are looked up. A null icon falls back to a default
 * filter drawable.
 */
package com.evvofen.WarThunderCompanion.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

import com.evvofen.WarThunderCompanion.R

open class TopFilterBaseHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private val defaultDrawableId = R.drawable.common_icon_filter
    }

    private var textView : TextView? = null
    private var imageView : ImageView? = null
    private var progressBar: View? = null

    var icon: Drawable? = null
        set(value) {
            field = value
            // Assigning null does not clear the image; it shows the default filter drawable
            // instead.
            imageView?.setImageDrawable(value ?: context.getDrawable(defaultDrawableId))
        }
    var text: String = ""
        set(value) {
            field = value
            textView?.text = value
        }

    var isLoading: Boolean = false
        set(value) {
            field = value
            progressBar?.visibility = if(value) VISIBLE else GONE
        }

    init {
        inflate(context, R.layout.common_top_filter_base_header, this)

        textView = findViewById(R.id.bottom_filter_title_text)
        imageView = findViewById(R.id.top_filter_title_icon)
        progressBar = findViewById(R.id.top_filter_progress_bar)

        // Property initializers set backing fields without running the setters, and the views were
        // still null then, so the initial values are applied here.
        textView?.text = text
        imageView?.setImageDrawable(icon ?: context.getDrawable(defaultDrawableId))
        progressBar?.visibility = if(isLoading) VISIBLE else GONE
    }
}

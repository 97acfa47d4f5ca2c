/*
 * Builds Material Snackbars whose stock content is hidden and replaced by a custom layout showing
 * the message on a custom background. Both make overloads create the bar with Snackbar.make and
 * then pass it through beautify. The string-resource overload resolves its text through the
 * application context first.
 */
package com.evvofen.WarThunderCompanion.view

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.R
import com.google.android.material.snackbar.Snackbar

class WTSnackbar {

    companion object {

        private fun beautify(snackbar : Snackbar, message : String) : Snackbar {
            val snackView = snackbar.view as Snackbar.SnackbarLayout

            // INVISIBLE rather than GONE, so the hidden stock views still take up layout space.
            for(i in 0 until snackView.childCount) {
                snackView.getChildAt(i).visibility = View.INVISIBLE
            }

            snackView.setBackgroundResource(R.drawable.common_snackbar_background)
            val inflater = LayoutInflater.from(CompanionApp.context)
            // attachToRoot is false, so the view is attached explicitly below at a chosen index.
            val view = inflater.inflate(R.layout.common_custom_snackbar, snackView, false)

            // The !! throws if the custom layout has no view with this id.
            val text = view.findViewById<TextView>(R.id.snack_text_id)!!
            text.text = message

            // Index 0 puts the custom view before the hidden stock children.
            snackView.addView(view, 0)

            return snackbar
        }

        fun make(view: View, @StringRes message : Int, length : Int) : Snackbar {
            val mess = CompanionApp.context.resources.getString(message)
            return make(view, mess, length)
        }

        fun make(view: View, message : String, length : Int) : Snackbar {
            val snack = Snackbar.make(view, message, length)
            return beautify(snack, message)
        }
    }
}

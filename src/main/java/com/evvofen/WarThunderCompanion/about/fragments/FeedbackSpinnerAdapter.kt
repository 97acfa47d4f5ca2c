/*
 * Adapter for the feedback category spinner that inflates the closed-spinner layout for each row
 * and fills its text from items. The position equal to count, which lies one past the last item,
 * is drawn blank with the subject hint.
 */
package com.evvofen.WarThunderCompanion.about.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.evvofen.WarThunderCompanion.R

class FeedbackSpinnerAdapter(context: Context, var items: Array<String>) : ArrayAdapter<String>(
    context,
    R.layout.common_spinner_close, R.id.close_spinner_text, items) {

    fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
        val mySpinner = LayoutInflater.from(getContext())
            .inflate(R.layout.common_spinner_close, parent, false)

        val main_text = mySpinner.findViewById<TextView>(R.id.close_spinner_text)!!

        // This guard leaves the text untouched for the hint position, which falls outside items.
        if (position < items.size && position >= 0) {
            main_text.text = items[position]
        }

        return mySpinner
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = getCustomView(position, convertView, parent)

        // the position past the last item shows the subject hint instead of a value
        if (position == count) {
            // The text is cleared first so that the hint shows.
            view.findViewById<TextView>(R.id.close_spinner_text)!!.text = ""
            view.findViewById<TextView>(R.id.close_spinner_text)!!.hint = context.resources.getString(R.string.subject)
        }
        return view
    }
}

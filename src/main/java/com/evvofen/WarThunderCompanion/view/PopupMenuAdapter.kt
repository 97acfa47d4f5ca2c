/*
 * Binds a list of popup menu items to rows that show a title. Tapping a row passes the row's
 * position to that item's listener.
 */
package com.evvofen.WarThunderCompanion.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvofen.WarThunderCompanion.R

class PopupMenuAdapter : RecyclerView.Adapter<PopupMenuAdapter.PopupItemViewHolder>() {
    /**
     * Replacing the list triggers a full rebind. A null list shows zero rows.
     */
    var items: List<PopupMenuView.Item>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: PopupItemViewHolder, position: Int) {
        // The `!!` cannot fail here, because getItemCount is 0 whenever items is null. The
        // position is captured at bind time, so the listener receives the position the row had
        // when it was bound.
        val item = items!![position]
        holder.title.text = item.title
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                item.listener(position)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopupItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.common_popup_menu_item, parent, false)
        return PopupItemViewHolder(view)
    }

    class PopupItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.popup_item_title)!!
    }
}

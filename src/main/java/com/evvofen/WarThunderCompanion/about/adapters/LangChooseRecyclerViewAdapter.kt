/*
 * Shows each language code as a row with a flag and a localized name, and checks the radio button
 * of the row whose code equals currentLang. Tapping a row makes its code current, saves it under
 * PREF_LANGUAGE in the default shared preferences and rebinds every row, so the check moves to the
 * tapped row.
 */
package com.evvofen.WarThunderCompanion.about.adapters

import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.CountryLanguageMatching
import com.evvofen.WarThunderCompanion.R
import com.evvofen.WarThunderCompanion.about.AppSettingsPresenter
import com.evvofen.WarThunderCompanion.utils.Utils

class LangChooseRecyclerViewAdapter(
        var langs: ArrayList<String>,
        private val appSettingsPresenter: AppSettingsPresenter
) : RecyclerView.Adapter<LangChooseRecyclerViewAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return langs.size
    }

    /**
     * Starts as the app locale's language code, such as "en", and must match the form of the
     * entries in langs for any row to show as checked.
     */
    var currentLang: String = CountryLanguageMatching.GetLocaleApp().language

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.about_settings_lang_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = langs[position]
        holder.tvTitle.text = item
        val resources = CompanionApp.context.resources
        // Only "ru" and "en" get a flag and a translated name, and any other code shows as its raw
        // text with no image set here.
        if (item == "ru") {
            holder.ivLogo.setImageDrawable(Utils.getSimpleDrawable(R.drawable.common_icon_flag_ru))
            holder.tvTitle.text = resources.getString(R.string.russian_language)
        } else if (item == "en") {
            holder.ivLogo.setImageDrawable(Utils.getSimpleDrawable(R.drawable.common_icon_flag_gb))
            holder.tvTitle.text = resources.getString(R.string.english_language)
        }
        holder.rbIsChecked.isChecked = item == currentLang
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivLogo: ImageView = itemView.findViewById(R.id.stat_img)!!
        val tvTitle: TextView = itemView.findViewById(R.id.stat_label_txt)!!
        val rbIsChecked: RadioButton = itemView.findViewById(R.id.stat_check_box)!!

        init {
            itemView.setOnClickListener { v ->

                val pos = adapterPosition
                val rb = v.findViewById<AppCompatRadioButton>(R.id.stat_check_box)!!
                rb.isChecked = !rb.isChecked;
                currentLang = langs[pos]
                PreferenceManager.getDefaultSharedPreferences(CompanionApp.context).edit().putString("PREF_LANGUAGE", currentLang).apply()
                // A full rebind is needed so that the row checked before is unchecked by the
                // comparison in onBindViewHolder.
                notifyDataSetChanged()
            }
        }
    }
}

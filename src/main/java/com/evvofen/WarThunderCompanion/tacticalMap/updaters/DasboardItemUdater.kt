/*
 * Writes a formatted value into a dashboard label and, optionally, swaps in a matching icon,
 * driven by a fixed table of draw settings keyed by name. Each key also serves as a resource-name
 * prefix: "<key>_text_label" (view id), "<key>_text" (format string) and "<key>_img" (image view
 * id) are resolved by name, so every key needs those resources. updateDashboardItemWithImage runs
 * updateDashboardItem first and only touches the icon when that succeeds.
 */
package com.evvofen.WarThunderCompanion.tacticalMap.updaters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.R
import com.evvofen.WarThunderCompanion.tacticalMap.DashboardItem
import com.evvofen.WarThunderCompanion.utils.Utils

/**
 * Заполняет подписи и иконки элементов приборной панели по их настройкам отображения.
 */
object DasboardItemUdater {

    private val DEGREE = "º"
    private val PERCENT = "%"

    val KREN = "kren"
    val CHASSIS = "chassis"
    val FLAPS = "flaps"
    val SLADE = "slade"
    val TANGAJ = "tangaj"
    val RUDER = "ruder"
    val ELERON = "eleron"
    val ELEVATOR = "elevator"




    /**
     * Only keys present here are handled; any other name makes both update methods return false
     * without touching views. KREN and TANGAJ have an empty icon name, so only their text is ever
     * updated.
     */
    private val dashboardItemDrawDataMap: HashMap<String, DashboardItemDrawData> = object : HashMap<String, DashboardItemDrawData>() {
        init {
            put(KREN, DashboardItemDrawData(1, DEGREE, ""))
            put(TANGAJ, DashboardItemDrawData(1, DEGREE, ""))
            put(CHASSIS, DashboardItemDrawData(0, PERCENT, "tacticalmap_icon_shasi"))
            put(FLAPS, DashboardItemDrawData(0, PERCENT, "zakrilki"))
            put(SLADE, DashboardItemDrawData(1, DEGREE, "tacticalmap_icon_slide"))
            put(RUDER, DashboardItemDrawData(1, DEGREE, "tacticalmap_icon_ruder"))
            put(ELERON, DashboardItemDrawData(0, PERCENT, "tacticalmap_icon_eleron"))
            put(ELEVATOR, DashboardItemDrawData(0, PERCENT, "tacticalmap_icon_elevator"))
        }
    }

    fun updateDashboardItem(parent: View, item: DashboardItem?, drawDataName: String): Boolean {
        if (!dashboardItemDrawDataMap.containsKey(drawDataName)) return false
        val drawData = dashboardItemDrawDataMap[drawDataName]!!
        val labelId = Utils.getResourceIdByName("$drawDataName" + "_text_label", "id")
        val labelText = CompanionApp.context!!.getString(Utils.getResourceIdByName("$drawDataName" + "_text", "string"))
        val label: TextView = parent.findViewById(labelId)!!
        // For a valid item, e.g. decimalPlace 1 and postfix "º" with a value rounded to 12.3, the
        // string "12.3º" is substituted into the label's format string.
        if (item != null && item!!.isValid) {
            label.setTextColor((Utils.getSimpleColor(R.color.flat_gray_text)))
            val value = item!!.value
            val rawOutText = Utils.round(value, drawData.decimalPlace).toString() + drawData.postfix
            val outText = String.format(labelText, rawOutText)
            label.text = outText

        } else {
            // A null or invalid item only recolors the label, so its previous text stays visible.
            label.setTextColor(Utils.getSimpleColor(R.color.flat_status_color))
        }
        return true
    }

    fun updateDashboardItemWithImage(parent: View, item: DashboardItem?, drawDataName: String): Boolean {
        val updated = updateDashboardItem(parent, item, drawDataName)
        if (!updated) return false
        val drawData = dashboardItemDrawDataMap[drawDataName]
        // An empty iconName marks a text-only item, and then the image view is never looked up.
        if (drawData?.iconName != null && drawData?.iconName != "") {
            val imgId = Utils.getResourceIdByName("$drawDataName" + "_img", "id")
            val img: ImageView = parent.findViewById(imgId)!!
            var iconName = drawData?.iconName
            if (item != null && item!!.isValid) {
                iconName = drawData?.iconName
            } else {
                // A null or invalid item switches to the "_block" drawable, e.g. "zakrilki"
                // becomes "zakrilki_block", which must exist as a resource.
                iconName = drawData?.iconName + "_block"
            }
            val iconPath = Utils.getResourceIdByName("$iconName", "drawable")
            img.setImageResource(iconPath)
        }
        return true
    }

}

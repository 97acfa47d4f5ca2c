/*
 * Shows a dialog about the tactical map with yes and no buttons and a tutorial switch. The switch
 * is kept in step with a method-channel value: its state is loaded when the view is built, and
 * each change is sent back. Yes closes this dialog and opens TacticalMapInitDialog; no only closes
 * it.
 */
package com.evvofen.WarThunderCompanion.tacticalMap

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import com.evvofen.WarThunderCompanion.R
import com.evvofen.WarThunderCompanion.channels.MethodChannelFilter
import com.evvofen.WarThunderCompanion.channels.MethodChannelListener
import com.evvofen.WarThunderCompanion.channels.MethodChannelManager

/**
 * This class provides dialog for information messages concerning tactical map
 */
class TacticalMapMessageDialog : DialogFragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Sends the new switch state over the method channel under the isChecked key.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        MethodChannelManager.instance.invokeMethod(
                MethodChannelFilter.Utils_isTacticalMapTutorialEnabled,
                mapOf("isChecked" to isChecked)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.tacticalmap_message_dialog, container)
        val yesButton = rootView.findViewById<Button>(R.id.message_dialog_yes_btn)!!
        val noButton = rootView.findViewById<Button>(R.id.message_dialog_no_btn)!!
        yesButton.setOnClickListener(this)
        noButton.setOnClickListener(this)

        val dialogSwitch = rootView.findViewById<SwitchCompat>(R.id.message_dialog_switch)!!
        dialogSwitch.setOnCheckedChangeListener(this)
        // Asks for the stored value and sets the switch from the isChecked entry of the reply. The
        // listener is already attached, so if this changes the switch, onCheckedChanged fires and
        // sends the same value back.
        MethodChannelManager.instance.invokeMethod(
                MethodChannelFilter.Utils_isTacticalMapTutorialEnabled,
                null,
                MethodChannelListener({ map -> dialogSwitch.isChecked = map!!["isChecked"] as Boolean }),
                null
        )

        return rootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature is removed here because a window feature must be requested before
        // content is added.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    /**
     * @param view Button that was clicked.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.message_dialog_no_btn -> {
                dismiss()
            }
            R.id.message_dialog_yes_btn -> {
                dismiss()
                // Without an attached activity the dialog is closed and nothing else is shown.
                val fragmentManager = activity?.supportFragmentManager ?: return
                // The init dialog gets the TmDialog style with no title and is shown with an empty
                // tag.
                val fragment: DialogFragment = TacticalMapInitDialog()
                fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TmDialog)
                fragment.show(fragmentManager, "")
            }
        }
    }

}

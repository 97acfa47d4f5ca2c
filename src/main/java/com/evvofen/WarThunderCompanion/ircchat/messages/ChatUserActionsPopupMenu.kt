/*
 * Shows a popup menu of actions for one chat user's contact, with the list built by a
 * ContactActionHandler that is bound to this view as its listener. Each item carries a string
 * resource title from a fixed map. Choosing an item passes the contact and action back to the
 * handler and closes the menu. The handler then calls the listener methods, and each one ends by
 * hiding the popup.
 */
package com.evvofen.WarThunderCompanion.ircchat.messages

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.evvofen.WarThunderCompanion.MainActivity
import com.evvofen.WarThunderCompanion.R
import com.evvofen.WarThunderCompanion.channels.MethodChannelFilter
import com.evvofen.WarThunderCompanion.channels.MethodChannelManager
import com.evvofen.WarThunderCompanion.contacts.manager.ContactActionHandler
import com.evvofen.WarThunderCompanion.contacts.manager.ContactActionHandler.ContactAction
import com.evvofen.WarThunderCompanion.contacts.manager.IContactManagerViewListener
import com.evvofen.WarThunderCompanion.native_bd_support.models.Contact
import com.evvofen.WarThunderCompanion.view.PopupMenuView

class ChatUserActionsPopupMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : PopupMenuView(context, attrs, defStyleAttr, defStyleRes), IContactManagerViewListener
{
    private val handler = ContactActionHandler(this)

    // Any action the handler returns must have an entry here, or getValue throws; two actions
    // share the same add-to-friends title.
    private val actionsTitles: Map<ContactAction, Int> = mapOf(
        ContactAction.CONTACT_SHOW_PROFILE to R.string.profile_header,
        ContactAction.CONTACT_ADD_TO_FRIENDS to R.string.contacts_add_btn,
        ContactAction.CONTACT_ADD_TO_BLACK_LIST to R.string.contacts_block_btn,
        ContactAction.CONTACT_MOVE_TO_FRIENDS to R.string.contacts_add_btn,
        ContactAction.CONTACT_REMOVE_CONTACT to R.string.contact_delete_btn
    )

    fun show(view: View, targetContact: Contact) {
        // multiSelect is false and addProfile is true, so the list offers single-contact actions
        // plus a profile entry. The contact is wrapped in a list because handleEvent takes a list.
        items = handler.getContactActions(targetContact, multiSelect = false, addProfile = true).map { action ->
            Item(actionsTitles.getValue(action)) { handler.handleEvent(arrayListOf(targetContact), action); hide() }
        }
        show(view)
    }

    override fun showProfile(userId: String?) {
        val params: HashMap<String, String?> = HashMap()
        // The value may be null when the handler passes no user id.
        params["userId"] = userId
        MainActivity.ensureAtTop()
        MethodChannelManager.instance.invokeMethod(MethodChannelFilter.Profile_showProfile, params)
        hide()
    }

    override fun onApply() {
        hide()
    }

    override fun onCancel() {
        hide()
    }
}

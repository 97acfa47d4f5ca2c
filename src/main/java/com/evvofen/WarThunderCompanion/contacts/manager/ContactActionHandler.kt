/*
 * Works out which actions a selection of contacts allows and carries out the chosen one.
 * fillActionButtons gets the actions shared by every selected contact and has the drawer make a
 * control for each in the parent view. handleEvent looks the chosen action up in handlerByActionId
 * and runs it on the same selection, or calls listener.onCancel. The list handlers queue changes
 * on the contacts worker and then call onApply, while showProfile opens the first contact's
 * profile.
 */
package com.evvofen.WarThunderCompanion.contacts.manager

import android.view.ViewGroup

import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.contacts.manager.drawers.IDrawer
import com.evvofen.WarThunderCompanion.native_bd_support.models.Contact
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactType
import com.evvofen.WarThunderCompanion.preference.UserPreferences

class ContactActionHandler(
    private val listener: IContactManagerViewListener
) {
    /**
     * Only five of the nine actions have handlers, so any other action, or null, ends in onCancel.
     * ADD_TO_FRIENDS and MOVE_TO_FRIENDS both set the type to Friend.
     */
    private val handlerByActionId: Map<ContactAction, (ArrayList<Contact>) -> Unit>

    init {
        handlerByActionId = mapOf(
            ContactAction.CONTACT_SHOW_PROFILE to this::showProfile,
            ContactAction.CONTACT_ADD_TO_FRIENDS to this::addContactsToFriends,
            ContactAction.CONTACT_ADD_TO_BLACK_LIST to this::addContactsToBlackList,
            ContactAction.CONTACT_REMOVE_CONTACT to this::deleteUserDB,
            ContactAction.CONTACT_MOVE_TO_FRIENDS to this::addContactsToFriends
        )
    }

    /**
     * Each contact is stored again as a copy with type Block, and onApply runs once after the loop
     * has queued every copy.
     */
    private fun addContactsToBlackList(selectedPositions: ArrayList<Contact>) {
        for (contact in selectedPositions) {
            CompanionApp.instance!!.contactsWorker!!.addContactAsync(
                contact.copyWith(
                    type = ContactType.Block
                )
            )
        }
        listener.onApply()
    }

    private fun addContactsToFriends(selectedPositions: ArrayList<Contact>) {
        for (contact in selectedPositions) {
            CompanionApp.instance!!.contactsWorker!!.addContactAsync(
                contact.copyWith(
                    type = ContactType.Friend
                )
            )
        }
        listener.onApply()
    }

    private fun deleteUserDB(selectedPositions: ArrayList<Contact>) {
        for (contact in selectedPositions) {
            CompanionApp.instance!!.contactsWorker!!.deleteContactAsync(contact)
        }
        listener.onApply()
    }

    /**
     * Returns the actions that all the selected contacts offer, in the first contact's order, and
     * an empty list for an empty selection. For example, a Friend offers [ADD_TO_BLACK_LIST,
     * REMOVE_CONTACT] and a Block offers [MOVE_TO_FRIENDS, REMOVE_CONTACT], so selecting both
     * leaves [REMOVE_CONTACT].
     */
    private fun getAvailableActions(selectedPositions: ArrayList<Contact>, addProfile: Boolean): ArrayList<ContactAction> {
        var action = ArrayList<ContactAction>()
        if (selectedPositions.isNotEmpty()) {
            action =
                getContactActions(selectedPositions[0], selectedPositions.size > 1, addProfile)
        }

        for (selectPositionContact in selectedPositions) {
            val contactPositionAction =
                getContactActions(selectPositionContact, selectedPositions.size > 1, addProfile)
            val currentAction = ArrayList<ContactAction>()
            for (act in action) {
                if (contactPositionAction.contains(act)) {
                    currentAction.add(act)
                }
            }
            action = currentAction
        }

        return action
    }

    private fun showProfile(selectedPositions: ArrayList<Contact>) {
        // Only the first selected contact is used, and an empty list throws.
        listener.showProfile(selectedPositions[0].contactId.toString())
    }

    fun fillActionButtons(selectedPositions: ArrayList<Contact>, parent: ViewGroup, drawer: IDrawer, addProfile: Boolean) {
        val action = getAvailableActions(selectedPositions, addProfile)
        for (act in action) drawer.makeAction(act, parent)
    }

    /**
     * SHOW_PROFILE is added only for a single selection with addProfile set, and a contact whose
     * id equals the signed-in user's id gets nothing else. Type None or a foreign userId gives
     * ADD_TO_FRIENDS and ADD_TO_BLACK_LIST. An owned Friend gives ADD_TO_BLACK_LIST and
     * REMOVE_CONTACT, and an owned Block gives MOVE_TO_FRIENDS and REMOVE_CONTACT.
     */
    fun getContactActions(
        currentContact: Contact,
        multiSelect: Boolean,
        addProfile: Boolean
    ): ArrayList<ContactAction> {
        val action: ContactAction
        val contactAction: ArrayList<ContactAction> = ArrayList<ContactAction>()

        val selfUserId: String = UserPreferences.instance.user!!.getUserId().toString()
        val positionContactType: ContactType = currentContact.type
        if (!multiSelect && addProfile) {
            contactAction.add(ContactAction.CONTACT_SHOW_PROFILE)
        }

        if (selfUserId != currentContact.contactId.toString()) {
            if (positionContactType == ContactType.None || currentContact.userId != selfUserId) {
                contactAction.add(ContactAction.CONTACT_ADD_TO_FRIENDS)
                action = ContactAction.CONTACT_ADD_TO_BLACK_LIST
            } else {
                if (positionContactType == ContactType.Friend) {
                    contactAction.add(ContactAction.CONTACT_ADD_TO_BLACK_LIST)
                }
                if (positionContactType == ContactType.Block) {
                    contactAction.add(ContactAction.CONTACT_MOVE_TO_FRIENDS)
                }
                action = ContactAction.CONTACT_REMOVE_CONTACT
            }
            contactAction.add(action)
        }

        return contactAction
    }

    fun handleEvent(selectedPositions: ArrayList<Contact>, id: ContactAction?) {
        if (id != null && handlerByActionId.containsKey(id)) {
            handlerByActionId.getValue(id).invoke(selectedPositions)
        } else {
            listener.onCancel()
        }
    }

    enum class ContactAction {
        CONTACT_SHOW_PROFILE,
        CONTACT_ADD_TO_FRIENDS,
        CONTACT_ADD_TO_BLACK_LIST,
        CONTACT_REMOVE_CONTACT,
        CONTACT_MOVE_TO_FRIENDS,
        CONTACT_APPEAL,
        CONTACT_MUTE,
        CONTACT_BAN,
        CONTACT_GO_TO_BAN_SITE
    }

    class ContactMenuItem(
        var id: Int,
        var imageId: Int,
        var action: ContactAction
    )
}

/*
 * Routes contact changes either through the method channel or the local DB. Add and delete check
 * the channel connection at call time. When connected, they send the contact's fields as a map
 * inside a GlobalScope Deferred; otherwise they return the DB's own Deferred. Updates and lookups
 * always go to the DB. getContact adapts the Deferred lookup for callers that take a callback.
 */
package com.evvofen.WarThunderCompanion.workers

import com.evvofen.WarThunderCompanion.channels.MethodChannelFilter
import com.evvofen.WarThunderCompanion.channels.MethodChannelManager
import com.evvofen.WarThunderCompanion.native_bd_support.DB
import com.evvofen.WarThunderCompanion.native_bd_support.models.Contact
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactFull
import com.evvofen.WarThunderCompanion.proto.ProfileProto

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ContactsWorker {

    fun addContactAsync(contact: Contact): Deferred<Unit> {
        if(MethodChannelManager.instance.isConnected()) {
            // The Deferred completes when invokeMethod returns, and DB is not called on this path.
            return GlobalScope.async {
                MethodChannelManager.instance.invokeMethod(MethodChannelFilter.Profile_addContact,
                mapOf(Pair("userId", contact.userId),
                    Pair("contactId", contact.contactId),
                    Pair("type", contact.type.value),
                    Pair("nick", contact.nick),
                    Pair("clanTag", contact.clanTag))
                )
            }
        }

        // Fallback used whenever the channel reports it is not connected.
        return DB.addContact(contact)
    }

    fun deleteContactAsync(contact: Contact) : Deferred<Unit> {
        if(MethodChannelManager.instance.isConnected()) {
            return GlobalScope.async {
                MethodChannelManager.instance.invokeMethod(MethodChannelFilter.Profile_removeContact,
                    mapOf(Pair("userId", contact.userId),
                        Pair("contactId", contact.contactId),
                        Pair("type", contact.type.value),
                        Pair("nick", contact.nick),
                        Pair("clanTag", contact.clanTag)))
            }
        }

        return DB.deleteContact(contact)
    }

    fun updateContactsAsync(profile : ProfileProto.ProfileV5) : Deferred<Unit> {
        // Always writes through DB, whatever the channel state.
        return DB.updateContacts(profile)
    }

    fun getContactAsync(userId : String, contactId : Int) : Deferred<ContactFull?> {
        return DB.getContact(userId, contactId)
    }

    fun getContact(userId : String, contactId: Int, callback : (ContactFull?) -> Unit) {
        // Each call starts a fresh scope on the main dispatcher, so the callback runs on the main
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            val contact = getContactAsync(userId, contactId).await()
            // Receives null when DB finds no matching contact.
            callback(contact)
        }
    }
}

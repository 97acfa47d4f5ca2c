package com.evvofen.WarThunderCompanion.native_bd_support

import android.content.Context
import androidx.room.Room

import com.evvofen.WarThunderCompanion.CompanionApp
import com.evvofen.WarThunderCompanion.native_bd_support.models.Contact
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactFull
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactSync
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactType
import com.evvofen.WarThunderCompanion.native_bd_support.models.push_localization_tag
import com.evvofen.WarThunderCompanion.native_bd_support.models.push_tag
import com.evvofen.WarThunderCompanion.native_bd_support.models.reason_localization
import com.evvofen.WarThunderCompanion.proto.ProfileProto

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * The app's Room database. Every call runs on the IO dispatcher and hands back a Deferred.
 * Contacts changed here wait, marked New or Removed, until they are synced.
 */
object DB {
    private const val NAME = "wiki_database"

    private var builtFor: Context? = null
    private lateinit var database: WikiDatabase

    /** One database per application instance. */
    private val db: WikiDatabase
        @Synchronized get() {
            if (builtFor !== CompanionApp.context) {
                database = Room.databaseBuilder(CompanionApp.context, WikiDatabase::class.java, NAME).build()
                builtFor = CompanionApp.context
            }
            return database
        }

    fun addContact(contact: Contact): Deferred<Unit> = GlobalScope.async(Dispatchers.IO) {
        db.contactDao().insertOrUpdate(contact.copyWith(sync = ContactSync.New))
    }

    fun deleteContact(contact: Contact): Deferred<Unit> = GlobalScope.async(Dispatchers.IO) {
        db.contactDao().insertOrUpdate(contact.copyWith(sync = ContactSync.Removed))
    }

    /** The profile's contacts replace the ones stored for its user. */
    fun updateContacts(profile: ProfileProto.ProfileV5): Deferred<Unit> = GlobalScope.async(Dispatchers.IO) {
        val userId = profile.baseInfo.userid
        val dao = db.contactDao()
        db.runInTransaction {
            dao.deleteAll(dao.getAll(userId).map { Contact(it) })
            dao.insertOrUpdateAll(profile.contactsList.map {
                Contact(userId, it.uid, it.nick, it.clanTag, ContactType.fromProto(it.type), ContactSync.Synced)
            })
        }
    }

    /** The user's stored contact with this id, or null; a contact marked Removed is none. */
    fun getContact(userId: String, contactId: Int): Deferred<ContactFull?> = GlobalScope.async(Dispatchers.IO) {
        db.contactDao().get(userId, contactId).firstOrNull { it.sync != ContactSync.Removed }
    }

    /** The push tags and their texts in this language, by tag and by reason. */
    fun getPushTags(lang: String): Deferred<Triple<List<push_tag>, List<push_localization_tag>, List<reason_localization>>> =
        GlobalScope.async(Dispatchers.IO) {
            val dao = db.pushDao()
            Triple(dao.getTagsData(), dao.getTagsTexts(lang), dao.getReasonsData(lang))
        }

    /** Clears the time the user's profile was last fetched, so it is fetched again. */
    fun resetUserUpdateTime(userId: String): Deferred<Unit> = GlobalScope.async(Dispatchers.IO) {
        db.profileDao().update("0", userId)
    }
}

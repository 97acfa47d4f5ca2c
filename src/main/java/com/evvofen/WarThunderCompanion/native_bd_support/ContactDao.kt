/*
 * Room DAO that reads contacts joined with their avatar id and writes, replaces and deletes
 * contact and avatar rows. Every contact query filters by the owning user id. The LEFT JOIN keeps
 * contacts that have no avatar row, with a null avatarId. Inserts replace rows on primary-key
 * conflict. insertOrUpdateAvatar clears a contact's avatar rows before inserting within one
 * transaction.
 */
package com.evvofen.WarThunderCompanion.native_bd_support

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.evvofen.WarThunderCompanion.native_bd_support.models.Contact
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactAvatar
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactFull
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactType

@Dao
interface ContactDao {
    /**
     * Gives one ContactFull per contact row of the user. A contact with several avatar rows
     * appears once per row, since the avatar key is uid_ plus avatarId_.
     */
    @Query("""
        SELECT contact.*, avatar.avatarId_ FROM contact 
        LEFT JOIN avatar_table avatar ON avatar.uid_ = contact.uid_ 
        WHERE contact.userid_ = :userId
        """)
    fun getAll(userId: String): List<ContactFull>

    @Query("""
        SELECT contact.*, avatar.avatarId_ FROM contact 
        LEFT JOIN avatar_table avatar ON avatar.uid_ = contact.uid_ 
        WHERE contact.userid_ = :userId and contact.uid_ = :contactId
        """)
    /**
     * Returns a list because the contact key includes type_, so one contactId can have a row for
     * each type.
     */
    fun get(userId: String, contactId: Int): List<ContactFull>

    @Query("""
        SELECT contact.*, avatar.avatarId_ FROM contact 
        LEFT JOIN avatar_table avatar ON avatar.uid_ = contact.uid_ 
        WHERE contact.userid_ = :userId and contact.uid_ = :contactId and contact.type_ = :type 
        """)
    /**
     * All three key columns are fixed, so at most one contact matches; null when none does.
     */
    fun getByType(userId: String, contactId: Int, type: ContactType) : ContactFull?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateAll(contacts: List<Contact>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(contact: Contact)

    /**
     * Room matches rows by the primary key (userid_, uid_, type_) and ignores the other fields.
     */
    @Delete
    fun deleteAll(contacts: List<Contact>)

    @Insert(onConflict= OnConflictStrategy.REPLACE)
    fun insertAvatar(avatar: ContactAvatar)

    @Query("DELETE FROM avatar_table WHERE uid_ = :contactId")
    fun deleteAvatar(contactId: String)

    /**
     * Returns the number of deleted rows, 0 when nothing matched.
     */
    @Query("DELETE FROM contact WHERE userid_ = :userId and uid_ = :contactId and type_ = :type")
    fun delete(userId: String, contactId: Int, type: ContactType): Int

    // Replaces any existing avatar of the contact with the given one
    @Transaction
    fun insertOrUpdateAvatar(avatar: ContactAvatar) {
        // Deleting first is required because the avatar key includes avatarId_. REPLACE alone
        // would add a second row for a new avatar id instead of overwriting the old one.
        deleteAvatar(avatar.contactId)
        insertAvatar(avatar)
    }
}

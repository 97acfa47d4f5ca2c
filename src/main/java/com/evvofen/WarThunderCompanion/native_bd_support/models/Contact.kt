/*
 * Room entity for one contact row, keyed by owning user, contact id and type together. Its helpers
 * build it from a joined ContactFull and make modified copies.
 */
package com.evvofen.WarThunderCompanion.native_bd_support.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore

@Entity(tableName = "contact", primaryKeys = ["userid_", "uid_", "type_"])
data class Contact(
    @ColumnInfo(name = "userid_") val userId: String,
    @ColumnInfo(name = "uid_") val contactId: Int,
    @ColumnInfo(name = "nick_") val nick: String,
    @ColumnInfo(name = "clanTag_") val clanTag: String,
    @ColumnInfo(name = "type_") val type: ContactType,
    @ColumnInfo(name = "sync_") val sync: ContactSync
) {
    /**
     * Drops avatarId, which lives in avatar_table, so a ContactFull read from the DAO can be
     * written back as a Contact.
     */
    @Ignore
    constructor(contactFull: ContactFull) : this(
        contactFull.userId,
        contactFull.contactId,
        contactFull.nick,
        contactFull.clanTag,
        contactFull.type,
        contactFull.sync
    )

    /**
     * Null arguments keep current values, so copyWith(sync = ContactSync.Removed) changes only
     * sync.
     */
    @Ignore
    fun copyWith(
        userId: String? = null,
        contactId: Int? = null,
        nick: String? = null,
        clanTag: String? = null,
        type: ContactType? = null,
        sync: ContactSync? = null
    ): Contact {
        return Contact(
            userId ?: this.userId,
            contactId ?: this.contactId,
            nick ?: this.nick,
            clanTag ?: this.clanTag,
            type ?: this.type,
            sync ?: this.sync
        )
    }
}

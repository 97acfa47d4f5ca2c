/*
 * Row shape of the ContactDao join queries: all contact columns plus avatarId_, null without an
 * avatar row.
 */
package com.evvofen.WarThunderCompanion.native_bd_support.models

import androidx.room.ColumnInfo

data class ContactFull(
    @ColumnInfo(name="userid_") val userId: String,
    @ColumnInfo(name="uid_") val contactId: Int,
    @ColumnInfo(name="nick_") val nick: String,
    @ColumnInfo(name="clanTag_") val clanTag: String,
    @ColumnInfo(name="type_") val type: ContactType,
    @ColumnInfo(name="sync_") val sync: ContactSync,
    @ColumnInfo(name="avatarId_") val avatarId: String?,
)

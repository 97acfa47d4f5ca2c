/*
 * Room entity linking a contact id to an avatar id; the pair forms the key.
 */
package com.evvofen.WarThunderCompanion.native_bd_support.models

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "avatar_table", primaryKeys = ["uid_","avatarId_"])
data class ContactAvatar(
    @ColumnInfo(name = "uid_") val contactId: String,
    @ColumnInfo(name = "avatarId_") val avatarId: String,
) {
}

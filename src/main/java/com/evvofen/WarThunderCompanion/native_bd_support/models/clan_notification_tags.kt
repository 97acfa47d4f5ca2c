package com.evvofen.WarThunderCompanion.native_bd_support.models

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A clan notification tag a user has.
 */
@Entity(tableName = "clan_notification_tags", primaryKeys = ["userid_", "tag_"])
data class clan_notification_tags(
    @ColumnInfo(name = "userid_") val userId: String,
    @ColumnInfo(name = "tag_") val tag: String
)

package com.evvofen.WarThunderCompanion.native_bd_support.models

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The text, in one language, of a reason a push tag is not available.
 */
@Entity(tableName = "reason_localization", primaryKeys = ["reason_", "lang"])
data class reason_localization(
    @ColumnInfo(name = "reason_") val reason: String,
    @ColumnInfo(name = "lang") val lang: String,
    @ColumnInfo(name = "name") val name: String
)

package com.evvofen.WarThunderCompanion.native_bd_support.models

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A push tag's text in one language.
 */
@Entity(tableName = "push_localization_tag", primaryKeys = ["tag_", "lang"])
data class push_localization_tag(
    @ColumnInfo(name = "tag_") val tag: String,
    @ColumnInfo(name = "lang") val lang: String,
    @ColumnInfo(name = "name") val name: String
)

package com.evvofen.WarThunderCompanion.native_bd_support.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One push tag the user can subscribe to; an unavailable one names the reason (reason_localization).
 */
@Entity(tableName = "push_tag")
data class push_tag(
    @PrimaryKey @ColumnInfo(name = "tag_") val tag: String,
    @ColumnInfo(name = "is_unavailable") val isUnavailable: Boolean,
    @ColumnInfo(name = "reason_") val reason: String?
)

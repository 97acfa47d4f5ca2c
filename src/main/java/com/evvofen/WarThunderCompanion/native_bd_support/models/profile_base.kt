package com.evvofen.WarThunderCompanion.native_bd_support.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A user's profile row; lastUpdateTime_ is the time, as text, the profile was last fetched.
 */
@Entity(tableName = "profile_base")
data class profile_base(
    @PrimaryKey @ColumnInfo(name = "userid_") val userId: String,
    @ColumnInfo(name = "lastUpdateTime_") val lastUpdateTime: String?
)

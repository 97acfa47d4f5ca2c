/*
 * Room DAO for per-user profile data: updates the last-update time in profile_base and lists the
 * user's clan notification tags.
 */
package com.evvofen.WarThunderCompanion.native_bd_support

import androidx.room.Dao
import androidx.room.Query

import com.evvofen.WarThunderCompanion.native_bd_support.models.clan_notification_tags

@Dao
interface ProfileDao {
    @Query("UPDATE profile_base SET lastUpdateTime_=:newTime WHERE userid_ = :userId")
    fun update(newTime: String, userId: String)

    @Query("SELECT * FROM clan_notification_tags WHERE userid_=:userId")
    fun getNotificationTags(userId: String): List<clan_notification_tags>
}

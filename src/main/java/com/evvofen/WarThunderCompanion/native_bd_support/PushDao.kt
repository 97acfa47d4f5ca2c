/*
 * Read-only Room DAO for the push lookup tables: all push tags, plus tag texts and reason texts
 * for one language.
 */
package com.evvofen.WarThunderCompanion.native_bd_support

import androidx.room.Dao
import androidx.room.Query

import com.evvofen.WarThunderCompanion.native_bd_support.models.push_localization_tag
import com.evvofen.WarThunderCompanion.native_bd_support.models.push_tag
import com.evvofen.WarThunderCompanion.native_bd_support.models.reason_localization

@Dao
interface PushDao {
    @Query("SELECT * FROM push_tag")
    fun getTagsData(): List<push_tag>

    /**
     * Returns an empty list when no rows have this lang value.
     */
    @Query("SELECT * FROM push_localization_tag WHERE lang=:lang")
    fun getTagsTexts(lang: String): List<push_localization_tag>

    @Query("SELECT * FROM reason_localization WHERE lang=:lang")
    fun getReasonsData(lang: String): List<reason_localization>
}

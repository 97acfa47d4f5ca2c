/*
 * Declares the Room database with seven entity tables and one DAO accessor per area, and Room
 * generates the implementation. ContactConverters is registered for the whole database, so
 * ContactType and ContactSync fields are stored as Int columns.
 */
package com.evvofen.WarThunderCompanion.native_bd_support

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.evvofen.WarThunderCompanion.native_bd_support.models.Contact
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactAvatar
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactConverters
import com.evvofen.WarThunderCompanion.native_bd_support.models.clan_notification_tags
import com.evvofen.WarThunderCompanion.native_bd_support.models.profile_base
import com.evvofen.WarThunderCompanion.native_bd_support.models.push_localization_tag
import com.evvofen.WarThunderCompanion.native_bd_support.models.push_tag
import com.evvofen.WarThunderCompanion.native_bd_support.models.reason_localization

/**
 * Raise the version whenever a listed entity's schema changes, or Room refuses to open the
 * existing on-disk database.
 */
@Database(
    entities = [
        profile_base::class,
        Contact::class,
        ContactAvatar::class,
        push_tag::class,
        push_localization_tag::class,
        reason_localization::class,
        clan_notification_tags::class
    ], version = 4)
@TypeConverters(ContactConverters::class)
abstract class WikiDatabase : RoomDatabase() {
    abstract fun profileDao(): ProfileDao
    abstract fun contactDao(): ContactDao
    abstract fun pushDao(): PushDao
}

/*
 * Room converters that store ContactSync and ContactType as their Int value and map stored ints
 * back.
 */
package com.evvofen.WarThunderCompanion.native_bd_support.models

import androidx.room.TypeConverter

class ContactConverters {
    @TypeConverter
    fun fromContactSync(sync: ContactSync): Int {
        return sync.value
    }

    /**
     * Gives null for an int that matches no ContactSync.
     */
    @TypeConverter
    fun toContactSync(value: Int): ContactSync? {
        return ContactSync.fromValue(value)
    }

    @TypeConverter
    fun fromContactType(type: ContactType): Int {
        return type.value
    }

    @TypeConverter
    fun toContactType(value: Int): ContactType? {
        return ContactType.fromValue(value)
    }
}

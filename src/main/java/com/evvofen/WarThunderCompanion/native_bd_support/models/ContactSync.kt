/*
 * Contact sync states, each with the Int that ContactConverters stores.
 */
package com.evvofen.WarThunderCompanion.native_bd_support.models

enum class ContactSync(val value: Int) {
    Synced(0),
    New(1),
    Removed(2);

    companion object {
        /**
         * Returns null for unknown values.
         */
        fun fromValue(value: Int): ContactSync? {
            return values().find { it.value == value }
        }
    }
}

/*
 * Immutable notification option with availability, checked state and a nullable reason.
 */
package com.evvofen.WarThunderCompanion.authentication.data

class NotificationPreference(

    val name: String,

    val tag: String,

    val isAvailable: Boolean,

    val isChecked: Boolean,

    val reason: String?

)

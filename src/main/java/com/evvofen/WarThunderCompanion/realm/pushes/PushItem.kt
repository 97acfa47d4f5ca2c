/*
 * Holds one push tag's entry: its tag, display name, an unavailability flag and the reason.
 */
package com.evvofen.WarThunderCompanion.realm.pushes

data class PushItem(
    val tag: String,
    val name: String,
    val is_unavailable: Boolean,
    val reason: String
)

package com.evvofen.WarThunderCompanion.realm.pushes

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Fields must match the PushSettings schema that Migration17 creates, with tag as the primary key.
 */
open class PushSettings : RealmObject() {
    @PrimaryKey
    var tag: String? = ""
        private set
    var enabled: Boolean? = false
        private set

}

package com.evvofen.WarThunderCompanion.realm.pushes

import io.realm.Realm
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

    companion object {
        /** Stores whether pushes of this tag are wanted. */
        fun setEnabled(realm: Realm, tag: String, enabled: Boolean) {
            realm.executeTransaction {
                it.copyToRealmOrUpdate(PushSettings().also { settings ->
                    settings.tag = tag
                    settings.enabled = enabled
                })
            }
        }

        /** The tags whose pushes are wanted, as the push registration sends them. */
        fun makeTags(): ArrayList<String> {
            val realm = Realm.getDefaultInstance()
            val tags = realm.where(PushSettings::class.java).equalTo("enabled", true).findAll()
                .mapNotNullTo(ArrayList()) { it.tag }
            realm.close()
            return tags
        }
    }
}

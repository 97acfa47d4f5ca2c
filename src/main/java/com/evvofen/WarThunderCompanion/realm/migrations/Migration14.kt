/*
 * Adds a list of strings named hangarList to UserProfile; nothing happens if the schema or
 * UserProfile is null.
 */
package com.evvofen.WarThunderCompanion.realm.migrations

import io.realm.DynamicRealm
import io.realm.RealmSchema

class Migration14: Migration {
    override fun migrate(schema: RealmSchema?, realm: DynamicRealm?) {
        val userProfile = schema?.get("UserProfile")
        userProfile?.addRealmListField("hangarList", String::class.java)
    }
}

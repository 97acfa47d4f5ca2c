/*
 * Replaces the per-profile push tag lists with an available flag on each PushNotificationConfig,
 * computed from those lists before they are dropped.
 */
package com.evvofen.WarThunderCompanion.realm.migrations

import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.RealmList
import io.realm.RealmSchema

class Migration12() : Migration {
    companion object {
        private const val TOTP = "TOTP_REQUEST"
    }

    /**
     * Linear scan; a list item whose tag is null simply fails to match.
     */
    private fun containsTag(list: RealmList<DynamicRealmObject>, tagName: String): Boolean {
        for (obj in list) {
            if (obj.getString("tag") == tagName) {
                return true
            }
        }
        return false
    }

    override fun migrate(schema: RealmSchema, realm: DynamicRealm) {
        schema.get("PushNotificationConfig")
            ?.addField("available", Boolean::class.java)
            ?.setRequired("needLogin", true)
            ?.transform { obj ->
                val needLogin: Boolean = obj.getBoolean("needLogin")
                if (!needLogin)
                    obj.setBoolean("available", true)
                else {
                    // Only the first UserProfile found is consulted; with no profile, privateInfo
                    // or list, the config ends up unavailable.
                    val myProfile: DynamicRealmObject? = realm.where("UserProfile").findFirst()
                    val pushesList: RealmList<DynamicRealmObject>? = myProfile?.getObject("privateInfo")?.getList("availablePushes")
                    obj.setBoolean("available", pushesList?.let { containsTag(it, obj.getString("tag")) } ?: false)
                }
            }
        // Runs after the transform, which still reads availablePushes; reversing the order would
        // lose that data.
        schema.get("UserPrivateInfo")?.removeField("availablePushes")?.removeField("notAvailablePushes")

        schema.remove("ProfilePushTag")
        schema.remove("ProfileNotAvailablePushTag")
    }
}

/*
 * Deletes a fixed set of classes from the Realm schema, covering push notification settings,
 * general settings and configuration, features, WarPoint, Premium, Booster and trophies. Every
 * removal is guarded by contains, so the migration succeeds whether or not a given class exists. A
 * null schema makes it return before doing anything.
 */
package com.evvofen.WarThunderCompanion.realm.migrations

import io.realm.DynamicRealm
import io.realm.RealmSchema

class Migration16: Migration {
    override fun migrate(schema: RealmSchema?, realm: DynamicRealm?) {
        // Without a schema there is nothing to change, so the migration ends here; realm is not
        // used at all.
        schema?: return
        // Each check is independent of the others. For example, if only Trophy exists, only its
        // remove call runs and every other block is skipped.
        if (schema.contains("PushNotificationConfig")) {
            schema.remove("PushNotificationConfig")
        }
        if (schema.contains("PushNotificationLocale")) {
            schema.remove("PushNotificationLocale")
        }
        if (schema.contains("PushNotificationReasonConfig")) {
            schema.remove("PushNotificationReasonConfig")
        }
        if (schema.contains("PushNotificationReasonLocale")) {
            schema.remove("PushNotificationReasonLocale")
        }
        if (schema.contains("PushNotificationReason")) {
            schema.remove("PushNotificationReason")
        }
        if (schema.contains("Settings")) {
            schema.remove("Settings")
        }
        if (schema.contains("Config")) {
            schema.remove("Config")
        }
        if (schema.contains("ConfigItem")) {
            schema.remove("ConfigItem")
        }
        if (schema.contains("Feature")) {
            schema.remove("Feature")
        }
        if (schema.contains("WarPoint")) {
            schema.remove("WarPoint")
        }
        if (schema.contains("Premium")) {
            schema.remove("Premium")
        }
        if (schema.contains("Booster")) {
            schema.remove("Booster")
        }
        if (schema.contains("Trophy")) {
            schema.remove("Trophy")
        }
        if (schema.contains("TrophyItem")) {
            schema.remove("TrophyItem")
        }
    }
}

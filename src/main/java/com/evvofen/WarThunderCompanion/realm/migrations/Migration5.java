/*
 * Moves the schema from version 4 to 5. It adds push notification config and reason classes, push
 * tag lists on UserPrivateInfo, an activity count on Clan and ClanMember, and a PushSettings table
 * that holds one enabled flag per tag, keyed by tag. Each new class is created before any class
 * that lists it.
 */
package com.evvofen.WarThunderCompanion.realm.migrations;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Migration5 implements Migration {

    private static final String TAG = "Migration5";

    @Override
    public void migrate(RealmSchema schema, DynamicRealm realm) {
        Log.d(TAG, "Start migration, old version: " + 4);
        // push notifications
        // push notification locales
        RealmObjectSchema pushNotificationLocaleSchema = schema.create("PushNotificationLocale")
                .addField("name", String.class)
                .addField("available", Boolean.class);
        // Configs are keyed by tag, and each holds a list of PushNotificationLocale entries.
        schema.create("PushNotificationConfig")
                .addField("tag", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("needLogin", Boolean.class)
                .addRealmListField("locales", pushNotificationLocaleSchema);
        // unavailable push reason
        RealmObjectSchema pushNotAvailableReasonSchema = schema.create("PushNotificationReason")
                .addField("reason", String.class);
        // Reason data nests three levels deep: a config, then its list of locales, then each
        // locale's list of reason strings.
        RealmObjectSchema pushReasonLocale = schema.create("PushNotificationReasonLocale")
                .addRealmListField("reasonList", pushNotAvailableReasonSchema)
                .addField("available", Boolean.class);
        // Reason configs are keyed by an integer id.
        schema.create("PushNotificationReasonConfig")
                .addField("id", Integer.class, FieldAttribute.PRIMARY_KEY)
                .addRealmListField("locales", pushReasonLocale);
        // profile
        RealmObjectSchema userPrivateInfoSchema = schema.get("UserPrivateInfo");
        if(userPrivateInfoSchema != null) {
            // The two tag classes are created only inside this branch, so when UserPrivateInfo is
            // missing they are not created at all.
            RealmObjectSchema availablePushesSchema = schema.create("ProfilePushTag")
                    .addField("tag", String.class);
            RealmObjectSchema notAvailablePushesSchema = schema.create("ProfileNotAvailablePushTag")
                    .addField("tag", String.class)
                    .addField("reasonIdx", Integer.class);
            userPrivateInfoSchema.addRealmListField("availablePushes", availablePushesSchema)
                    .addRealmListField("notAvailablePushes", notAvailablePushesSchema);
        }
        // activity in clan and clan member
        RealmObjectSchema clanSchema = schema.get("Clan");
        if(clanSchema != null) {
            // Integer.class makes activity a nullable field, unlike the int fields used elsewhere.
            clanSchema.addField("activity", Integer.class);
        }
        RealmObjectSchema clanMemberSchema = schema.get("ClanMember");
        if(clanMemberSchema != null) {
            clanMemberSchema.addField("activity", Integer.class);
        }
        // push settings table
        schema.create("PushSettings")
                .addField("tag", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("enabled", Boolean.class);
        Log.d(TAG, "End migration, old version: " + 4);
    }
}

/*
 * Moves the schema from version 3 to 4 with the same reset as the step before: every language
 * entry of the first Settings config gets curUpdateTime 0.
 */
package com.evvofen.WarThunderCompanion.realm.migrations;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmList;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Migration4  implements Migration {

    private static final String TAG = "Migration4";

    @Override
    public void migrate(RealmSchema schema, DynamicRealm realm) {
        Log.d(TAG, "Start migration, old version: " + 3);
        RealmObjectSchema settingsSchema = schema.get("Settings");
        if(settingsSchema != null) {
            settingsSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    RealmList<DynamicRealmObject> configs = (RealmList<DynamicRealmObject>) obj.getList("configs");
                    // Index 0 matches SettingConstants.CONFIG_WIKI. Without that entry, get(0)
                    // throws and the migration fails.
                    DynamicRealmObject wikiSettings = configs.get(0);
                    for(DynamicRealmObject item : wikiSettings.getList("byLang")) {
                        item.setLong("curUpdateTime", 0);
                    }
                }
            });
        }
        Log.d(TAG, "End migration, old version: " + 3);
    }
}

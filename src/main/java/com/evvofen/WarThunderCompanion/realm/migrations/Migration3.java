/*
 * Moves the schema from version 2 to 3 by setting curUpdateTime to 0 on every language entry of
 * the first Settings config.
 */
package com.evvofen.WarThunderCompanion.realm.migrations;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmList;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Migration3  implements Migration {

    private static final String TAG = "Migration3";

    @Override
    public void migrate(RealmSchema schema, DynamicRealm realm) {
        Log.d(TAG, "Start migration, old version: " + 2);
        RealmObjectSchema settingsSchema = schema.get("Settings");
        if(settingsSchema != null) {
            settingsSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    RealmList<DynamicRealmObject> configs = (RealmList<DynamicRealmObject>) obj.getList("configs");
                    // Index 0 matches SettingConstants.CONFIG_WIKI, and the list must have an
                    // entry there or get(0) throws. Migration4 and Migration10 repeat the same
                    // reset.
                    DynamicRealmObject wikiSettings = configs.get(0);
                    for(DynamicRealmObject item : wikiSettings.getList("byLang")) {
                        item.setLong("curUpdateTime", 0);
                    }
                }
            });
        }
        Log.d(TAG, "End migration, old version: " + 2);
    }
}

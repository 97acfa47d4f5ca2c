/*
 * Moves the schema from version 9 to 10 by setting curUpdateTime to 0 on every language entry of
 * the first Settings config.
 */
package com.evvofen.WarThunderCompanion.realm.migrations;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmList;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Migration10 implements Migration {

    private static final String TAG = "Migration10";

    @Override
    public void migrate(RealmSchema schema, DynamicRealm realm) {
        Log.d(TAG, "Start migration, old version: " + 9);
        RealmObjectSchema settingsSchema = schema.get("Settings");
        if(settingsSchema != null) {
            settingsSchema.transform(obj -> {
               RealmList<DynamicRealmObject> configs = (RealmList<DynamicRealmObject>) obj.getList("configs");
               // Index 0 matches SettingConstants.CONFIG_WIKI. The configs list must hold at least
               // one entry, or get(0) throws and the migration fails.
               DynamicRealmObject wikiSettings = configs.get(0);
               for(DynamicRealmObject item : wikiSettings.getList("byLang")) {
                   item.setLong("curUpdateTime", 0L);
               }
            });
        }
        Log.d(TAG, "End migration, old version: " + 9);
    }
}

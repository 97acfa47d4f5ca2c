/*
 * Moves the schema from version 8 to 9. It creates the WikiTagItem and WikiRoleItem classes, each
 * with an army id, a type string and a localized name, and adds objectRoleId to
 * EncyclopediaObject.
 */
package com.evvofen.WarThunderCompanion.realm.migrations;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class Migration9 implements Migration {

    private static final String TAG = "Migration9";


    /**
     * The EncyclopediaObject lookup is used directly, so that class must already exist in the
     * version 8 schema.
     */
    @Override
    public void migrate(RealmSchema schema, DynamicRealm realm) {
        Log.d(TAG, "Start migration, old version: " + 8);
        // wiki tag item
        schema.create("WikiTagItem")
            .addField("armyId", int.class)
            .addField("typeTag", String.class)
            .addField("localizedName", String.class);
        // role id of encyclopedia object
        schema
            .get("EncyclopediaObject")
            .addField("objectRoleId", String.class);
        // wiki role item
        schema.create("WikiRoleItem")
            .addField("armyId", int.class)
            .addField("typeRole", String.class)
            .addField("localizedName", String.class);
        Log.d(TAG, "End migration, old version: " + 8);
    }
}

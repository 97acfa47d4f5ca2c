/*
 * Moves the schema from version 6 to 7 by adding the NewsChecker class and dropping scriptVersion
 * from NewsIterator.
 */
package com.evvofen.WarThunderCompanion.realm.migrations;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmSchema;

public class Migration7 implements Migration {

    private static final String TAG = "Migration7";

    @Override
    public void migrate(RealmSchema schema, DynamicRealm realm) {
        Log.d(TAG, "Start migration, old version: " + 6);

        // Holds current and target hashes of styles and scripts, one field for each of the en and
        // ru languages, under an int primary key.
        schema.create("NewsChecker")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("stylesHashEnCurrent", String.class)
                .addField("stylesHashRuCurrent", String.class)
                .addField("stylesHashEnTarget", String.class)
                .addField("stylesHashRuTarget", String.class)
                .addField("scriptsHashEnCurrent", String.class)
                .addField("scriptsHashRuCurrent", String.class)
                .addField("scriptsHashEnTarget", String.class)
                .addField("scriptsHashRuTarget", String.class);

        // The result of get is used directly, which relies on NewsIterator having been created by
        // Migration6 at the version before.
        schema.get("NewsIterator")
                .removeField("scriptVersion");

        Log.d(TAG, "End migration, old version: " + 6);

    }
}

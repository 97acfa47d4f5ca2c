/*
 * Moves the schema from version 5 to 6 by creating two classes. News is keyed by an int newsId and
 * holds text, media, counters, a timestamp and an md5hash byte array. NewsIterator is keyed by an
 * int key and holds a current id, a script version and a hash. No existing class or row is
 * changed.
 */
package com.evvofen.WarThunderCompanion.realm.migrations;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmSchema;

import java.util.Date;

public class Migration6 implements Migration {

    private static final String TAG = "Migration6";

    /**
     * Both classes are created without checking for existing ones. isFavorite uses Boolean.class
     * and may be null, while the int and boolean fields may not.
     */
    @Override
    public void migrate(RealmSchema schema, DynamicRealm realm) {
        Log.d(TAG, "Start migration, old version: " + 5);
        // new news table
        schema.create("News")
                .addField("newsId", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("shortDesc", String.class)
                .addField("fileId", int.class)
                .addField("body", String.class)
                .addField("title", String.class)
                .addField("url", String.class)
                .addField("image", String.class)
                .addField("isFavorite", Boolean.class)
                .addField("category", String.class)
                .addField("date", String.class)
                .addField("lang", String.class)
                .addField("timestamp", Date.class)
                .addField("countComments", int.class)
                .addField("commentLink", String.class)
                .addField("fromEditor", boolean.class)
                .addField("md5hash", byte[].class);
        // iterator
        schema.create("NewsIterator")
                .addField("key", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("currentId", int.class)
                .addField("scriptVersion", String.class)
                .addField("hash", String.class);
        Log.d(TAG, "End migration, old version: " + 5);
    }
}

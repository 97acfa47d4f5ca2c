/*
 * Moves the database schema up from version 0. It reworks EncyclopediaObject rows, creates the
 * RequestForApproveRealm and Authentication classes, and adds equipmentId to BattleListItem.
 * Changes to classes fetched by name are skipped when that class is absent, while the two new
 * classes are created in every case. Authentication links to RequestForApproveRealm as a list, so
 * RequestForApproveRealm has to be created first.
 */
package com.evvofen.WarThunderCompanion.realm.migrations;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.HashMap;
import java.util.Map;

public class Migration1 implements Migration {

    private static final String TAG = "Migration1";
    /**
     * Old country string ids, each paired with the index it is stored as in objectCountryIndex.
     */
    private static final Map<String, Integer> countries = new HashMap<String, Integer>() {{
        put("country_usa", 0);
        put("country_germany", 1);
        put("country_ussr", 2);
        put("country_britain", 3);
        put("country_japan", 4);
    }};

    /**
     * Roman numerals for ranks 0 to 4, read after the one-based rank has been shifted down.
     */
    private static final String[] romansRank = new String[]{"I", "II", "III", "IV", "V"};

    @Override
    public void migrate(RealmSchema schema, DynamicRealm realm) {
        Log.d(TAG, "Start migration, old version: " + 0);
        RealmObjectSchema encyclopediaObjectSchema = schema.get("EncyclopediaObject");
        if(encyclopediaObjectSchema != null) {
            // The new fields must exist before transform writes them. objectCountryStringValue is
            // removed only afterwards because transform still reads it.
            encyclopediaObjectSchema.addField("objectCountryIndex", int.class)
                    .addField("objectRankText", String.class)
                    .addField("extended", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            String countryId = obj.getString("objectCountryStringValue");
                            // An unknown country id leaves objectCountryIndex at the value the new
                            // field was created with.
                            if(countries.containsKey(countryId)) {
                                obj.setInt("objectCountryIndex", countries.get(countryId));
                            }
                            // Ranks become zero-based: a stored 3 becomes 2 and gets the text
                            // "III". A stored 0 or 6 falls outside the array, so no text is set,
                            // but the shifted value is still written back.
                            int rank = obj.getInt("objectRank") - 1;
                            if(0 <= rank && rank < romansRank.length) {
                                obj.setString("objectRankText", romansRank[rank]);
                            }
                            obj.setInt("objectRank", rank);
                            obj.setBoolean("extended", false);
                            // objectType is also shifted down by one, so a stored 1 becomes 0.
                            obj.setInt("objectType", obj.getInt("objectType") - 1);
                        }
                    })
                    .removeField("objectCountryStringValue");
        }
        // RequestForApproveRealm
        schema.create("RequestForApproveRealm")
                .addField("requestId", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("type", String.class)
                .addField("time", long.class)
                .addField("location", String.class)
                .addField("device", String.class)
                .addField("action", String.class)
                .addField("userId", int.class);
        // Authentication
        schema.create("Authentication")
                .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("login", String.class)
                .addField("authSignToken", String.class)
                .addField("authSeedCode", String.class)
                .addRealmListField("requests", schema.get("RequestForApproveRealm"))
                .addField("status", String.class)
                .addField("serverStatus", String.class)
                .addField("userId", int.class)
                .addField("userNick", String.class);

        // new field in BattleListItem
        RealmObjectSchema battleListItemSchema = schema.get("BattleListItem");
        // Unlike the two classes created above, equipmentId is added only if BattleListItem
        // already exists.
        if(battleListItemSchema != null)
            battleListItemSchema.addField("equipmentId", String.class);
        Log.d(TAG, "End migration, old version: " + 0);
    }
}

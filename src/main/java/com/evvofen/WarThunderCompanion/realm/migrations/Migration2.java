/*
 * Moves the schema from version 1 to 2. It extends Contact, Settings, Achievement, BattleListItem,
 * UserPrivateInfo and UserProfile when they exist. It also creates classes for contact avatars,
 * unlock configs, profile titles and a poker leaderboard. Each new class is created before any
 * class that links to it, because addRealmListField and addRealmObjectField take the target schema
 * object; this is why UserProfile is handled last.
 */
package com.evvofen.WarThunderCompanion.realm.migrations;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmList;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Migration2 implements Migration {
    private static final String TAG = "Migration2";

    @Override
    public void migrate(RealmSchema schema, DynamicRealm realm) {
        Log.d(TAG, "Start migration, old version: " + 1);
        // contact
        RealmObjectSchema contactSchema = schema.get("Contact");
        if(contactSchema != null) {
            // Only the field is added; no clanTag value is written to existing contacts here.
            contactSchema.addField("clanTag", String.class);
        }
        // settings
        RealmObjectSchema settingsSchema = schema.get("Settings");
        if(settingsSchema != null) {
            settingsSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    RealmList<DynamicRealmObject> configs = (RealmList<DynamicRealmObject>) obj.getList("configs");
                    // Index 1 matches SettingConstants.CONFIG_UNLOCK. Each language entry of that
                    // config has its curUpdateTime reset to 0.
                    DynamicRealmObject unlockSettings = configs.get(1);
                    for(DynamicRealmObject item : unlockSettings.getList("byLang")) {
                        item.setLong("curUpdateTime", 0);
                    }
                    // Each feature copies its status value into loginStatus unchanged.
                    for(DynamicRealmObject item : obj.getList("features")) {
                        item.set("loginStatus", item.get("status"));
                    }
                }
            });
        }
        // contacts avatars
        schema.create("ContactsAvatars")
                .addField("contactId", Integer.class, FieldAttribute.PRIMARY_KEY)
                .addField("iconId", String.class);
        // unlocks
        RealmObjectSchema unlockConditionSchema = schema.create("UnlockCondition")
                .addField("value", String.class);
        RealmObjectSchema unlockRewardSchema = schema.create("UnlockReward")
                .addField("targetProgress", Long.class)
                .addField("lions", Integer.class)
                .addField("experience", Integer.class);
        // UnlockLocale holds a list of UnlockCondition, and UnlockConfig below holds lists of
        // UnlockReward and UnlockLocale, so this order of creation is required.
        RealmObjectSchema unlockLocaleSchema = schema.create("UnlockLocale")
                .addField("name", String.class)
                .addRealmListField("conditionList", unlockConditionSchema)
                .addField("multiplier", String.class)
                .addField("shortDesc", String.class)
                .addField("fullDescr", String.class)
                .addField("available", Boolean.class);
        // unlockId is the primary key, so no two configs can share an id.
        schema.create("UnlockConfig")
                .addField("unlockId", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("type", Integer.class)
                .addField("groupName", String.class)
                .addRealmListField("rewards", unlockRewardSchema)
                .addRealmListField("locales", unlockLocaleSchema)
                .addField("hideUntilUnlocked", Boolean.class);
        // achievement
        RealmObjectSchema achievementSchema = schema.get("Achievement");
        if(achievementSchema != null) {
            // Besides dropping five fields, this changes progress from int to Long. The value is
            // copied into temp, the old field is removed, and temp is renamed to progress, so a
            // progress of 7 ends up as 7L under the same name.
            achievementSchema
                    .removeField("unlock")
                    .removeField("targetProgress")
                    .removeField("freeExp")
                    .removeField("lion")
                    .removeField("stage")
                    .addField("temp", Long.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // The int is widened to long before it is stored in the Long field.
                            obj.setLong("temp",(long) obj.getInt("progress"));
                        }
                    })
                    .removeField("progress")
                    .renameField("temp", "progress");
        }
        // user profile
        RealmObjectSchema profileTitlesSchema = schema.create("ProfileTitles")
                .addField("value", String.class);
        // battle list item
        RealmObjectSchema battleListSchema = schema.get("BattleListItem");
        // Drops four fields from every battle list item; their values are not copied anywhere.
        if(battleListSchema != null) {
            battleListSchema
                    .removeField("country")
                    .removeField("equipmentType")
                    .removeField("name")
                    .removeField("rank");
        }
        // userPrivateInfo
        RealmObjectSchema userPrivateInfoSchema = schema.get("UserPrivateInfo");
        // Drops two fields from UserPrivateInfo without copying their values.
        if(userPrivateInfoSchema != null) {
            userPrivateInfoSchema
                    .removeField("allowPoker")
                    .removeField("unlockConfLastModified");
        }
        //poker
        RealmObjectSchema pokerLeaderBoardItem = schema.create("PokerLeaderBoardItem")
                .addField("valueMonth", Double.class)
                .addField("placeMonth", Integer.class)
                .addField("valueTotal", Double.class)
                .addField("placeTotal", Integer.class)
                .addField("notActiveMonth", Boolean.class)
                .addField("notActiveTotal", Boolean.class);
        // Each of the nine fields links to one PokerLeaderBoardItem, which holds month and total
        // values and places.
        RealmObjectSchema pokerLeaderBoard = schema.create("PokerLeaderBoard")
                .addRealmObjectField("lim1Winrate", pokerLeaderBoardItem)
                .addRealmObjectField("lim2Winrate", pokerLeaderBoardItem)
                .addRealmObjectField("lim3Winrate", pokerLeaderBoardItem)
                .addRealmObjectField("lim4Winrate", pokerLeaderBoardItem)
                .addRealmObjectField("lim5Winrate", pokerLeaderBoardItem)
                .addRealmObjectField("maxTime", pokerLeaderBoardItem)
                .addRealmObjectField("maxWin", pokerLeaderBoardItem)
                .addRealmObjectField("chipBalance", pokerLeaderBoardItem)
                .addRealmObjectField("score", pokerLeaderBoardItem);
        //user profile
        RealmObjectSchema userProfileSchema = schema.get("UserProfile");
        // Both link targets were created above. If UserProfile is absent, ProfileTitles and
        // PokerLeaderBoard still exist but nothing links to them.
        if(userProfileSchema != null) {
            userProfileSchema.addRealmListField("titles", profileTitlesSchema)
                    .addRealmObjectField("pokerLeaderBoard", pokerLeaderBoard);
        }
        Log.d(TAG, "End migration, old version: " + 1);
    }
}

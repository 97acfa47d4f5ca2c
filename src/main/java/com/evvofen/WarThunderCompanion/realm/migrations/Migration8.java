/*
 * Moves the schema from version 7 to 8 and splits statistics by army. It adds naval fields and
 * creates ArmyStatistic together with a CommonStatistic armies list. Then, for every UserProfile,
 * it rebuilds each old CommonStatistic entry as an ArmyStatistic placed in the entry chosen by
 * game type. The old per-entry stat fields are removed only after the transform, because the
 * transform still reads them.
 */
package com.evvofen.WarThunderCompanion.realm.migrations;

import android.util.Log;

import com.evvofen.WarThunderCompanion.realm.migrations.legacy.ProfileConstants;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmList;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Migration8 implements Migration {

    private static final String TAG = "Migration8";

    @Override
    public void migrate(RealmSchema schema, DynamicRealm realm) {
        Log.d(TAG, "Start migration, old version: " + 7);
        // leader board
        schema.get("LeaderBoard")
                .addRealmObjectField("navalKills", schema.get("LeaderBoardItem"));
        schema.get("BattleListItem")
                .addField("navalKills", int.class);
        schema.get("BattleStatisticPVP")
                .addField("timeShip", int.class)
                .addField("timeTorpedoBoat", int.class)
                .addField("timeGunBoat", int.class)
                .addField("timeTorpedoGunBoat", int.class)
                .addField("timeSubmarineChaser", int.class)
                .addField("timeDestroyer", int.class)
                .addField("timeNavalFerryBarge", int.class)
                .addField("targetNaval", int.class);
        // army stats
        RealmObjectSchema armyStatisticSchema = schema.create("ArmyStatistic")
                .addField("armyId", int.class)
                .addRealmObjectField("leaderboard", schema.get("LeaderBoard"))
                .addField("effectiveness", double.class)
                .addField("rating", double.class)
                .addField("deaths", double.class)
                .addField("kills", double.class);
        // The armies list must exist before the transform below fills it.
        schema.get("CommonStatistic").addRealmListField("armies", armyStatisticSchema);

        // migrate old stats
        schema.get("UserProfile").transform(userProfile -> {
            // A profile with no commonStatistic list is left as it is.
            RealmList<DynamicRealmObject> oldCommonStatistics = (RealmList<DynamicRealmObject>)userProfile.getList("commonStatistic");
            // check
            if(oldCommonStatistics == null) return;
            // migrate
            for(DynamicRealmObject oldCommonStatistic : oldCommonStatistics) {
                // Both lookups are keyed by the entry's battleType. A battleType missing from
                // either map yields null, and unboxing that null to int throws.
                int gameType = ProfileConstants.transformBattleTypeToGameType.get(oldCommonStatistic.getInt("battleType"));
                int armyId = ProfileConstants.transformBattleTypeToArmyType.get(oldCommonStatistic.getInt("battleType"));
                // set new army
                DynamicRealmObject commonStatistic = oldCommonStatistics.get(gameType);
                // A fresh ArmyStatistic copies the four stat doubles from the old entry.
                DynamicRealmObject armyStatistic = realm.createObject("ArmyStatistic");
                armyStatistic.set("armyId", armyId);
                armyStatistic.set("effectiveness", oldCommonStatistic.getDouble("effectiveness"));
                armyStatistic.set("rating", oldCommonStatistic.getDouble("rating"));
                armyStatistic.set("deaths", oldCommonStatistic.getDouble("deaths"));
                armyStatistic.set("kills", oldCommonStatistic.getDouble("kills"));
                // fill leaderBoard
                DynamicRealmObject oldLeaderBoard = oldCommonStatistic.getObject("leaderboard");
                DynamicRealmObject leaderBoard = realm.createObject("LeaderBoard");
                // Each field of the old leaderboard that holds an object is copied, under the same
                // field name, into a new LeaderBoardItem with four fields. Fields with no object
                // are skipped and stay unset.
                for(String fieldName : oldLeaderBoard.getFieldNames()) {
                    DynamicRealmObject oldLeaderBoardItem = oldLeaderBoard.getObject(fieldName);
                    if(oldLeaderBoardItem == null) continue;
                    DynamicRealmObject leaderBoardItem = realm.createObject("LeaderBoardItem");
                    leaderBoardItem.set("placeMonth", oldLeaderBoardItem.getInt("placeMonth"));
                    leaderBoardItem.set("valueMonth", oldLeaderBoardItem.getDouble("valueMonth"));
                    leaderBoardItem.set("placeTotal", oldLeaderBoardItem.getInt("placeTotal"));
                    leaderBoardItem.set("valueTotal", oldLeaderBoardItem.getDouble("valueTotal"));
                    leaderBoard.set(fieldName, leaderBoardItem);
                }
                armyStatistic.set("leaderboard", leaderBoard);
                //  set new army for land and naval
                RealmList<DynamicRealmObject> armies = (RealmList<DynamicRealmObject>)commonStatistic.getList("armies");
                // Pads armies to four slots with blank ArmyStatistic objects so that set(armyId)
                // has a slot to replace; for example, a list of size 1 gets three blanks added.
                // This requires armyId to be 0 to 3.
                if(armies.size() != 4) {
                    for(int i = armies.size(); i < 4; ++i) {
                        armies.add(realm.createObject("ArmyStatistic"));
                    }

                }
                armies.set(armyId, armyStatistic);
                // Writes the updated list back onto the destination entry.
                commonStatistic.setList("armies", armies);
            }
        });

        // Runs after the transform, which read leaderboard and the four stat fields from the old
        // entries.
        schema.get("CommonStatistic")
                .removeField("leaderboard")
                .removeField("effectiveness")
                .removeField("rating")
                .removeField("deaths")
                .removeField("kills");

        Log.d(TAG, "End migration, old version: " + 7);
    }

}

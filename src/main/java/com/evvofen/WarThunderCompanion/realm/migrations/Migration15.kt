/*
 * Strips statistics, leaderboard, news, unlock, encyclopedia and wiki data from the Realm schema.
 * Fields on UserProfile are removed first, including the hangarList list that Migration14 adds,
 * and then the standalone classes are deleted. A null schema turns every call into a no-op, while
 * a missing UserProfile skips only the field removals. Unlike Migration16, no call checks whether
 * a class or field exists before removing it.
 */
package com.evvofen.WarThunderCompanion.realm.migrations

import io.realm.DynamicRealm
import io.realm.RealmSchema

class Migration15: Migration {
    override fun migrate(schema: RealmSchema?, realm: DynamicRealm?) {
        val userProfile = schema?.get("UserProfile")
        // Each removeField drops the column together with any values stored in it for every
        // UserProfile object.
        userProfile?.removeField("equipmentStatistic")
        userProfile?.removeField("commonStatistic")
        userProfile?.removeField("battleList")
        userProfile?.removeField("achievements")
        userProfile?.removeField("hangarList")
        userProfile?.removeField("pokerLeaderBoard")
        userProfile?.removeField("titles")
        userProfile?.removeField("levelInfo")
        userProfile?.removeField("baseInfo")
        // From here on, each call deletes a whole class together with its stored objects.
        schema?.remove("UnlockConfig")
        schema?.remove("PokerLeaderBoard")
        schema?.remove("PokerLeaderBoardItem")
        schema?.remove("Achievement")
        schema?.remove("EquipmentStatistic")
        schema?.remove("CommonStatistic")
        schema?.remove("ArmyStatistic")
        schema?.remove("LeaderBoard")
        schema?.remove("LeaderBoardItem")
        schema?.remove("BattleListItem")
        schema?.remove("BattleStatistic")
        schema?.remove("BattleStatisticPVP")
        schema?.remove("ProfileTitles")
        schema?.remove("News")
        schema?.remove("NewsChecker")
        schema?.remove("NewsIterator")
        schema?.remove("UnlockReward")
        schema?.remove("UnlockLocale")
        schema?.remove("UnlockCondition")
        schema?.remove("UserLevelInfo")
        schema?.remove("EncyclopediaObject")
        schema?.remove("EncyclopediaObjectParameter")
        schema?.remove("WikiRoleItem")
        schema?.remove("WikiTagItem")
        schema?.remove("BaseUserInfo")
    }
}

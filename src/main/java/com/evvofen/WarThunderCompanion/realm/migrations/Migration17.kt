/*
 * Upgrades the Realm schema in two phases: it adds three classes for push preferences and login
 * approval, then deletes a long list of cached classes outright. Every creation and removal checks
 * contains first, so classes already present are left alone and absent ones are skipped. Order
 * matters in two places: RequestForApproveRealm must exist before Authentication links to it, and
 * the removals follow the link order described below. Only the schema is changed, and each removed
 * class loses all of its stored objects.
 */
package com.evvofen.WarThunderCompanion.realm.migrations

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmSchema

class Migration17 : Migration {
    /**
     * With a null realmSchema the let block never runs and the schema is left unchanged.
     */
    override fun migrate(realmSchema: RealmSchema?, dynamicRealm: DynamicRealm?) {
        realmSchema?.let { realmSchema ->
            // PUSH
            if (!realmSchema.contains("PushSettings")) {
                // Matches the PushSettings RealmObject: a nullable String primary key tag and a
                // nullable Boolean enabled. javaObjectType gives the boxed Boolean, whereas
                // Boolean::class.java would make a required column.
                realmSchema.create("PushSettings").apply {
                    addField("tag", String::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("enabled", Boolean::class.javaObjectType)
                }
            }

            // AUTH Approve
            if (!realmSchema.contains("RequestForApproveRealm")) {
                realmSchema.create("RequestForApproveRealm").apply {
                    // Long::class.java and Int::class.java give primitive, required columns, so
                    // time and userId can never hold null, while the String columns stay nullable.
                    addField("requestId", String::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("type", String::class.java)
                        .addField("time", Long::class.java)
                        .addField("location", String::class.java)
                        .addField("device", String::class.java)
                        .addField("action", String::class.java)
                        .addField("userId", Int::class.java)
                }
            }

            // The requests list takes its element type from realmSchema["RequestForApproveRealm"],
            // which the block above guarantees is present, so this block must stay after it.
            if (!realmSchema.contains("Authentication")) {
                realmSchema.create("Authentication").apply {
                    addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("login", String::class.java)
                        .addField("authSignToken", String::class.java)
                        .addField("authSeedCode", String::class.java)
                        .addRealmListField("requests", realmSchema["RequestForApproveRealm"])
                        .addField("status", String::class.java)
                        .addField("serverStatus", String::class.java)
                        .addField("userId", Int::class.java)
                        .addField("userNick", String::class.java)
                }
            }

            //Clear realm extra objects caches
            //UserProfile
            // UserProfile links to UserPrivateInfo, PokerLeaderBoard and ProfileTitles, and an old
            // UserPrivateInfo to the two push tag classes, so these two go before them.
            if (realmSchema.contains("UserProfile")) {
                // Removing a class drops its definition together with every stored object of it,
                // and nothing is copied elsewhere first.
                realmSchema.remove("UserProfile")
            }
            if (realmSchema.contains("UserPrivateInfo")) {
                realmSchema.remove("UserPrivateInfo")
            }
            // Each class name is checked before removal, so a file that never had, say,
            // ProfilePushTag simply moves on to the next class.
            if (realmSchema.contains("ProfilePushTag")) {
                realmSchema.remove("ProfilePushTag")
            }
            if (realmSchema.contains("ProfileNotAvailablePushTag")) {
                realmSchema.remove("ProfileNotAvailablePushTag")
            }
            if (realmSchema.contains("UnlockConfig")) {
                realmSchema.remove("UnlockConfig")
            }
            if (realmSchema.contains("PokerLeaderBoard")) {
                realmSchema.remove("PokerLeaderBoard")
            }
            if (realmSchema.contains("PokerLeaderBoardItem")) {
                realmSchema.remove("PokerLeaderBoardItem")
            }
            if (realmSchema.contains("Achievement")) {
                realmSchema.remove("Achievement")
            }
            if (realmSchema.contains("EquipmentStatistic")) {
                realmSchema.remove("EquipmentStatistic")
            }
            if (realmSchema.contains("CommonStatistic")) {
                realmSchema.remove("CommonStatistic")
            }
            if (realmSchema.contains("ArmyStatistic")) {
                realmSchema.remove("ArmyStatistic")
            }
            if (realmSchema.contains("LeaderBoard")) {
                realmSchema.remove("LeaderBoard")
            }
            if (realmSchema.contains("LeaderBoardItem")) {
                realmSchema.remove("LeaderBoardItem")
            }
            if (realmSchema.contains("BattleListItem")) {
                realmSchema.remove("BattleListItem")
            }
            if (realmSchema.contains("BattleStatistic")) {
                realmSchema.remove("BattleStatistic")
            }
            if (realmSchema.contains("BattleStatisticPVP")) {
                realmSchema.remove("BattleStatisticPVP")
            }
            if (realmSchema.contains("ProfileTitles")) {
                realmSchema.remove("ProfileTitles")
            }
            if (realmSchema.contains("News")) {
                realmSchema.remove("News")
            }
            if (realmSchema.contains("NewsChecker")) {
                realmSchema.remove("NewsChecker")
            }
            if (realmSchema.contains("NewsIterator")) {
                realmSchema.remove("NewsIterator")
            }
            // Unlocks
            if (realmSchema.contains("UnlockReward")) {
                realmSchema.remove("UnlockReward")
            }
            if (realmSchema.contains("UnlockLocale")) {
                realmSchema.remove("UnlockLocale")
            }
            if (realmSchema.contains("UnlockCondition")) {
                realmSchema.remove("UnlockCondition")
            }
            // Level Info
            if (realmSchema.contains("UserLevelInfo")) {
                realmSchema.remove("UserLevelInfo")
            }
            if (realmSchema.contains("EncyclopediaObject")) {
                realmSchema.remove("EncyclopediaObject")
            }
            if (realmSchema.contains("EncyclopediaObjectParameter")) {
                realmSchema.remove("EncyclopediaObjectParameter")
            }
            if (realmSchema.contains("WikiRoleItem")) {
                realmSchema.remove("WikiRoleItem")
            }
            if (realmSchema.contains("WikiTagItem")) {
                realmSchema.remove("WikiTagItem")
            }
            if (realmSchema.contains("BaseUserInfo")) {
                realmSchema.remove("BaseUserInfo")
            }
            if (realmSchema.contains("PushNotificationConfig")) {
                realmSchema.remove("PushNotificationConfig")
            }
            if (realmSchema.contains("PushNotificationLocale")) {
                realmSchema.remove("PushNotificationLocale")
            }
            if (realmSchema.contains("PushNotificationReasonConfig")) {
                realmSchema.remove("PushNotificationReasonConfig")
            }
            if (realmSchema.contains("PushNotificationReasonLocale")) {
                realmSchema.remove("PushNotificationReasonLocale")
            }
            if (realmSchema.contains("PushNotificationReason")) {
                realmSchema.remove("PushNotificationReason")
            }
            // Settings is a separate class from the PushSettings created above, so dropping it
            // leaves PushSettings untouched.
            if (realmSchema.contains("Settings")) {
                realmSchema.remove("Settings")
            }
            if (realmSchema.contains("Config")) {
                realmSchema.remove("Config")
            }
            if (realmSchema.contains("ConfigItem")) {
                realmSchema.remove("ConfigItem")
            }
            if (realmSchema.contains("Feature")) {
                realmSchema.remove("Feature")
            }
            if (realmSchema.contains("WarPoint")) {
                realmSchema.remove("WarPoint")
            }
            if (realmSchema.contains("Premium")) {
                realmSchema.remove("Premium")
            }
            if (realmSchema.contains("Booster")) {
                realmSchema.remove("Booster")
            }
            if (realmSchema.contains("Trophy")) {
                realmSchema.remove("Trophy")
            }
            if (realmSchema.contains("TrophyItem")) {
                realmSchema.remove("TrophyItem")
            }

            //CLAN
            if (realmSchema.contains("Clan")) {
                // None of the three classes created at the top of this method appears in the
                // removal list, so PushSettings, RequestForApproveRealm and Authentication all
                // survive the migration.
                realmSchema.remove("Clan")
            }
            if (realmSchema.contains("ClanInvitation")) {
                realmSchema.remove("ClanInvitation")
            }
            if (realmSchema.contains("ClanMember")) {
                realmSchema.remove("ClanMember")
            }
            if (realmSchema.contains("ClanStat")) {
                realmSchema.remove("ClanStat")
            }
        }
    }
}

/*
 * Checks that starting MainActivity upgrades a Realm store written at an older schema version (16,
 * or 11 in one test) to version 17. The old store is built through DynamicRealm with the builder's
 * default configuration. The app is then started with a Host created first, and the test idles. A
 * getNativeSettings call through Host shows the app reads the upgraded store, and storeAt17
 * reopens the same file to check its version and which classes remain.
 */
package com.evvofen.WarThunderCompanion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;


import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmConfiguration;
import io.realm.RealmSchema;

/** The app's start brings a Realm store written at schema 16 to schema 17. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RealmUpgradeTest {
    /**
     * The reply Host gives for getNativeSettings when the tactical map instructions flag is at its
     * default of true and no PushSettings object is enabled.
     */
    private static final String NO_TAGS = "reply {\"showTacticalMapInstructions\":true,\"enabledTags\":[]}";

    /** A store as schema 16 left it: a user profile with its private info and clan. */
    private static void writeStoreAt16() {
        // With lazy loading on, this call creates the application before the first Realm is
        // opened.
        RuntimeEnvironment.getApplication();
        // No name is set, so this builder uses Realm's default file name, the same file storeAt17
        // opens.
        DynamicRealm old = DynamicRealm.getInstance(new RealmConfiguration.Builder().schemaVersion(16).build());
        // Realm allows schema changes through a DynamicRealm only inside a write transaction.
        old.beginTransaction();
        RealmSchema schema = old.getSchema();
        schema.create("UserPrivateInfo").addField("ircUrl", String.class);
        // Clan's int primary key is why createObject below passes 7 as the key.
        schema.create("Clan").addField("id", int.class, FieldAttribute.PRIMARY_KEY).addField("name", String.class);
        schema.create("UserProfile").addField("userId", String.class, FieldAttribute.PRIMARY_KEY)
                .addRealmObjectField("privateInfo", schema.get("UserPrivateInfo"))
                .addRealmObjectField("clan", schema.get("Clan"));
        // UserPrivateInfo has no primary key, so the object is created without one, unlike Clan
        // (key 7) and UserProfile (key "42").
        DynamicRealmObject info = old.createObject("UserPrivateInfo");
        info.setString("ircUrl", "irc://chat");
        DynamicRealmObject clan = old.createObject("Clan", 7);
        clan.setString("name", "Falcons");
        DynamicRealmObject profile = old.createObject("UserProfile", "42");
        profile.set("privateInfo", info);
        profile.set("clan", clan);
        old.commitTransaction();
        // The old instance is released before the app starts and opens the file at version 17.
        old.close();
    }

    /** The app started on a store at schema 16, as on a device that had that version; no push tag is on yet. */
    private static Host startOnStoreAt16() {
        // Host stands in for the Dart side: call sends a channel method to the native handlers and
        // returns the answer as text starting with "reply", "error" or "notImplemented".
        Host dart = new Host(null);
        writeStoreAt16();
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.idle(100);
        // An answer equal to NO_TAGS shows the app started on the upgraded store and found no
        // enabled tag.
        assertEquals(NO_TAGS, dart.call("init", "getNativeSettings", null));
        return dart;
    }

    private static DynamicRealm storeAt17() {
        // getVersion on this instance reports the version stored in the file, so the asserts see
        // what the app's start wrote.
        return DynamicRealm.getInstance(new RealmConfiguration.Builder().schemaVersion(17).build());
    }

    @Test
    public void storeAt16IsUpgradedTo17AtStart() {
        startOnStoreAt16();
        DynamicRealm realm = storeAt17();
        RealmSchema schema = realm.getSchema();
        assertEquals(17, realm.getVersion());
        // The classes added for version 17 must be present and the three profile classes written
        // at 16 must be gone.
        assertTrue(schema.contains("PushSettings") && schema.contains("RequestForApproveRealm")
                && schema.contains("Authentication"));
        assertFalse(schema.contains("UserProfile") || schema.contains("UserPrivateInfo") || schema.contains("Clan"));
        realm.close();
    }

    /** An older store's profile still links its titles, poker board and private info, and that its push tags. */
    @Test
    public void storeAt11WithLinkedProfileClassesIsUpgradedTo17AtStart() {
        Host dart = new Host(null);
        RuntimeEnvironment.getApplication();
        // Unlike the test above, this store holds only a schema and no objects. UserProfile links
        // three classes, and UserPrivateInfo holds a list of ProfilePushTag.
        DynamicRealm old = DynamicRealm.getInstance(new RealmConfiguration.Builder().schemaVersion(11).build());
        old.beginTransaction();
        RealmSchema schema = old.getSchema();
        schema.create("ProfilePushTag").addField("tag", String.class);
        schema.create("ProfileTitles").addField("title", String.class);
        schema.create("PokerLeaderBoard").addField("place", int.class);
        // A list field, so the chain runs UserProfile to UserPrivateInfo to a list of
        // ProfilePushTag.
        schema.create("UserPrivateInfo").addRealmListField("availablePushes", schema.get("ProfilePushTag"));
        schema.create("UserProfile").addField("userId", String.class, FieldAttribute.PRIMARY_KEY)
                .addRealmObjectField("privateInfo", schema.get("UserPrivateInfo"))
                .addRealmObjectField("titles", schema.get("ProfileTitles"))
                .addRealmObjectField("pokerLeaderBoard", schema.get("PokerLeaderBoard"));
        old.commitTransaction();
        old.close();
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.idle(100);
        assertEquals(NO_TAGS, dart.call("init", "getNativeSettings", null));
        DynamicRealm realm = storeAt17();
        assertEquals(17, realm.getVersion());
        schema = realm.getSchema();
        // UserPrivateInfo is not checked here; only the profile and the three classes it or its
        // private info linked are.
        assertFalse(schema.contains("UserProfile") || schema.contains("ProfilePushTag")
                || schema.contains("ProfileTitles") || schema.contains("PokerLeaderBoard"));
        realm.close();
    }

    @Test
    public void pushTagEnabledAfterTheUpgradeIsReadByTheApp() {
        Host dart = startOnStoreAt16();
        // Opened after the app's start, so the store is already at 17 and this write needs no
        // migration.
        DynamicRealm realm = storeAt17();
        realm.beginTransaction();
        // PushSettings is keyed by its tag string; setting enabled makes "squad" the one enabled
        // tag.
        realm.createObject("PushSettings", "squad").set("enabled", true);
        realm.commitTransaction();
        realm.close();
        // The app reads the new row on the next call with no restart, so enabledTags lists
        // "squad".
        assertEquals("reply {\"showTacticalMapInstructions\":true,\"enabledTags\":[\"squad\"]}",
                dart.call("init", "getNativeSettings", null));
    }
}

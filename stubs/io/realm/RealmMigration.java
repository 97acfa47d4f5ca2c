// Stand-in for Realm (RealmMigration). The real Realm is a native library that is not served as a
// jar, so this plain-Java stand-in replaces it on the JVM.
package io.realm;

/**
 * Called when a stored Realm has an older schema version than the configuration asks for. It runs
 * inside a write transaction on the given DynamicRealm.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}

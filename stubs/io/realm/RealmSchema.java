// Stand-in for Realm (RealmSchema, the classes of a Realm as seen by a DynamicRealm). The real
// Realm is a native library that is not served as a jar, so this plain-Java stand-in replaces it.
package io.realm;

/**
 * The stored classes by name. Changes need a write transaction (a migration runs in one).
 */
public class RealmSchema {
    private final DynamicRealm realm;

    RealmSchema(DynamicRealm realm) {
        this.realm = realm;
    }

    /** The class, or null if it does not exist. */
    public RealmObjectSchema get(String className) {
        realm.checkOpen();
        synchronized (realm.store) {
            return realm.store.classes.containsKey(className) ? new RealmObjectSchema(realm, className) : null;
        }
    }

    public boolean contains(String className) {
        realm.checkOpen();
        synchronized (realm.store) {
            return realm.store.classes.containsKey(className);
        }
    }

    /** Creates an empty class; it must not exist yet. */
    public RealmObjectSchema create(String className) {
        realm.checkOpen();
        realm.checkInTransaction();
        synchronized (realm.store) {
            realm.store.createClass(className);
            realm.store.validated.remove(className);
        }
        return new RealmObjectSchema(realm, className);
    }

    /**
     * Removes a class and all its objects. The class must exist, and no other class may still link
     * to it.
     */
    public void remove(String className) {
        realm.checkOpen();
        realm.checkInTransaction();
        synchronized (realm.store) {
            realm.store.removeClass(className);
        }
    }
}

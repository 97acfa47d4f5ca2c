/*
 * Contract for fetching an object's stored copy from a given Realm, as UserProfile does by userId.
 */
package com.evvofen.WarThunderCompanion.realm.profile;

import io.realm.Realm;
import io.realm.RealmObject;

public interface BaseRealmObject {
    RealmObject getCurrentVersionByPrimaryKey(Realm currentRealm);
}

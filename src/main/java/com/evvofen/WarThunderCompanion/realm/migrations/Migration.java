/*
 * Contract for one schema step, applied through the given schema and dynamic realm.
 */
package com.evvofen.WarThunderCompanion.realm.migrations;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public interface Migration {
	void migrate(final RealmSchema schema, final DynamicRealm realm);
}

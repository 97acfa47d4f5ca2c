/*
 * Realm migration hook that applies one schema step, Migration17, when it opens a database older
 * than the requested version.
 */
package com.evvofen.WarThunderCompanion.realm.migrations;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class RealmDataBaseMigration implements RealmMigration {
	public final static long SCHEMA_VERSION = 17;
	private static final String TAG = "RealmDataBaseMigration";

	@Override
	public void migrate(final DynamicRealm realm, final long oldVersion, final long newVersion) {
		if (oldVersion < newVersion) {
			final RealmSchema schema = realm.getSchema();

			// Every upgrade, from any older version, goes through this one step; for example, 15
			// to 17 also runs only Migration17.
			new Migration17().migrate(schema, realm);
		} else {
			Log.d(TAG, "Not migration for database version " + Long.toString(oldVersion));
		}
	}
}

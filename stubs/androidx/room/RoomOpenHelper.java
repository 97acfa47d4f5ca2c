// Stand-in for androidx.room:room-runtime (RoomOpenHelper); the real library is an AAR that is not
// served as a jar here.
package androidx.room;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The open-helper callback of a Room database. It creates the tables through the generated
 * {@link Delegate}, stores the schema's identity hash in room_master_table and checks it on every
 * open. A version change drops and re-creates all tables when destructive migration is allowed
 * and fails otherwise (this stand-in has no Migration objects).
 */
public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
    private final DatabaseConfiguration configuration;
    private final Delegate delegate;
    private final String identityHash;
    private final String legacyHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate,
            String identityHash, String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate,
            String identityHash) {
        this(configuration, delegate, identityHash, identityHash);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        delegate.createAllTables(db);
        writeIdentityHash(db);
        delegate.onCreate(db);
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        if (configuration != null && configuration.isMigrationRequired(oldVersion, newVersion)) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                    + " was required but not found. Please provide the necessary Migration path"
                    + " via RoomDatabase.Builder.addMigration(Migration ...) or allow for"
                    + " destructive migrations via one of the"
                    + " RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
        }
        delegate.dropAllTables(db);
        delegate.createAllTables(db);
        writeIdentityHash(db);
    }

    @Override
    public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        checkIdentity(db);
        delegate.onOpen(db);
    }

    private void checkIdentity(SupportSQLiteDatabase db) {
        if (hasRoomMasterTable(db)) {
            String found = null;
            try (Cursor cursor = db.query(RoomMasterTable.READ_QUERY)) {
                if (cursor.moveToFirst()) {
                    found = cursor.getString(0);
                }
            }
            if (!identityHash.equals(found) && !legacyHash.equals(found)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like"
                        + " you've changed schema but forgot to update the version number. You can"
                        + " simply fix this by increasing the version number. Expected identity"
                        + " hash: " + identityHash + ", found: " + found);
            }
        } else {
            // A database that Room did not create (e.g. made by other code with the same version):
            // its schema must pass the delegate's check before Room records its hash.
            ValidationResult result = delegate.onValidateSchema(db);
            if (!result.isValid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: "
                        + result.expectedFoundMsg);
            }
            writeIdentityHash(db);
        }
    }

    private void writeIdentityHash(SupportSQLiteDatabase db) {
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(identityHash));
    }

    private static boolean hasRoomMasterTable(SupportSQLiteDatabase db) {
        try (Cursor cursor = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
                new Object[] {RoomMasterTable.TABLE_NAME})) {
            return cursor.moveToFirst();
        }
    }

    /** The generated part: the schema's SQL for one database version. */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        /** Creates every table, index and view (CREATE ... IF NOT EXISTS). */
        public abstract void createAllTables(SupportSQLiteDatabase db);

        /** Drops every table and view the schema has (DROP ... IF EXISTS). */
        public abstract void dropAllTables(SupportSQLiteDatabase db);

        /** Called after the tables of a new database were created. */
        public void onCreate(SupportSQLiteDatabase db) {
        }

        /** Called each time the database is opened, after the identity check. */
        public void onOpen(SupportSQLiteDatabase db) {
        }

        /**
         * Checks the tables of a database that has no room_master_table. The default accepts it;
         * override to compare the tables found with the expected ones.
         */
        public ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return new ValidationResult(true, null);
        }
    }

    /** The outcome of {@link Delegate#onValidateSchema}. */
    public static class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}

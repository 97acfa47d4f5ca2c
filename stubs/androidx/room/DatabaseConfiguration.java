// Stand-in for androidx.room:room-runtime (DatabaseConfiguration); the real library is an AAR that
// is not served as a jar here.
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** What RoomDatabase.Builder collected, handed to the generated database's createOpenHelper. */
public class DatabaseConfiguration {
    public final Context context;
    /** The database file name, or null for an in-memory database. */
    public final String name;
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final boolean allowMainThreadQueries;
    /** False when fallbackToDestructiveMigration() was called. */
    public final boolean requireMigration;

    public DatabaseConfiguration(Context context, String name,
            SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory,
            boolean allowMainThreadQueries, boolean requireMigration) {
        this.context = context;
        this.name = name;
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.requireMigration = requireMigration;
    }

    /**
     * True when going from one version to another needs a migration. This stand-in has no
     * Migration objects, so that is every version change unless destructive migration is allowed.
     */
    public boolean isMigrationRequired(int fromVersion, int toVersion) {
        return requireMigration && fromVersion != toVersion;
    }
}

// Stand-in for androidx.room:room-runtime (InvalidationTracker); the real library is an AAR that
// is not served as a jar here.
package androidx.room;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Records which tables a database has. This stand-in does not watch the tables for changes:
 * nothing in the app observes them (no LiveData or Flow queries).
 */
public class InvalidationTracker {
    private final RoomDatabase database;
    private final Set<String> tableNames;

    public InvalidationTracker(RoomDatabase database, String... tableNames) {
        this.database = database;
        this.tableNames = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(tableNames)));
    }

    public RoomDatabase getDatabase() {
        return database;
    }

    public Set<String> getTableNames() {
        return tableNames;
    }
}

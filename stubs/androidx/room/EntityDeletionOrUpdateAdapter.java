// Stand-in for androidx.room:room-runtime (EntityDeletionOrUpdateAdapter); the real library is an
// AAR that is not served as a jar here.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes or updates entities with a DELETE or UPDATE statement whose arguments bind() fills from
 * each entity.
 */
public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {
    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    /** Binds the entity's values into the DELETE or UPDATE statement. */
    protected abstract void bind(SupportSQLiteStatement statement, T entity);

    /** Runs the statement for one entity and returns the number of rows changed. */
    public final int handle(T entity) {
        SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            return stmt.executeUpdateDelete();
        } finally {
            release(stmt);
        }
    }

    /** Runs the statement for each entity and returns the total number of rows changed. */
    public final int handleMultiple(Iterable<? extends T> entities) {
        SupportSQLiteStatement stmt = acquire();
        try {
            int total = 0;
            for (T entity : entities) {
                bind(stmt, entity);
                total += stmt.executeUpdateDelete();
            }
            return total;
        } finally {
            release(stmt);
        }
    }
}

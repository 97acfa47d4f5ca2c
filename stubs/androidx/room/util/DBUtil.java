// Stand-in for androidx.room:room-runtime (androidx.room.util.DBUtil); the real library is an AAR
// that is not served as a jar here.
package androidx.room.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Query helper used by generated DAO code. */
public final class DBUtil {
    private DBUtil() {
    }

    /**
     * Runs the query on the database. With maybeCopy the rows are copied into memory and the
     * database cursor closed at once, so the result no longer depends on the connection.
     */
    public static Cursor query(RoomDatabase db, SupportSQLiteQuery sqLiteQuery, boolean maybeCopy,
            CancellationSignal signal) {
        Cursor cursor = db.query(sqLiteQuery, signal);
        return maybeCopy ? CursorUtil.copyAndClose(cursor) : cursor;
    }
}

// Stand-in for androidx.sqlite:sqlite (SupportSQLiteDatabase); the real library is an AAR that is
// not served as a jar here.
package androidx.sqlite.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

/** An open SQLite database: statements, queries and transactions. */
public interface SupportSQLiteDatabase extends Closeable {
    SupportSQLiteStatement compileStatement(String sql);

    void beginTransaction();

    void beginTransactionNonExclusive();

    void endTransaction();

    void setTransactionSuccessful();

    boolean inTransaction();

    Cursor query(String query);

    Cursor query(String query, Object[] bindArgs);

    Cursor query(SupportSQLiteQuery query);

    Cursor query(SupportSQLiteQuery query, CancellationSignal cancellationSignal);

    void execSQL(String sql);

    void execSQL(String sql, Object[] bindArgs);

    int getVersion();

    void setVersion(int version);

    String getPath();

    boolean isOpen();
}

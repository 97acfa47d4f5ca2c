// Stand-in for androidx.sqlite:sqlite (SupportSQLiteProgram); the real library is an AAR that is
// not served as a jar here.
package androidx.sqlite.db;

import java.io.Closeable;

/** Something with numbered ? arguments that can be bound, starting at index 1. */
public interface SupportSQLiteProgram extends Closeable {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    void clearBindings();
}

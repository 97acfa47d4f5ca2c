/*
 * Wraps a single WorkManager DAO query as a Kotlin function of an SQLiteConnection. It captures a
 * string key and an int index and passes both, with the connection, to one of four static methods.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class SqliteConnectionFunction implements Function1 {
    public final String key;
    // Selects which DAO query this instance runs.
    public final byte type;
    public final int index;

    @Override
    public final Object invoke(Object connection) {
        // 0 and 1 go to SystemIdInfoDao_Impl, 2 goes to WorkSpecDao_Impl.f, and any other value
        // goes to WorkSpecDao_Impl.A.
        switch (this.type) {
            case 0: {
                return SystemIdInfoDao_Impl.a(this.key, this.index, (SQLiteConnection) connection);
            }
            case 1: {
                return SystemIdInfoDao_Impl.d(this.key, this.index, (SQLiteConnection) connection);
            }
            case 2: {
                return WorkSpecDao_Impl.f(this.key, this.index, (SQLiteConnection) connection);
            }
            default: {
                return WorkSpecDao_Impl.A(this.key, this.index, (SQLiteConnection) connection);
            }
        }
    }

    public SqliteConnectionFunction(String key, int index, byte b) {
        this.type = b;
        this.key = key;
        this.index = index;
    }

    /**
     * Always selects case 2, and it takes the index before the key, the reverse of the
     * three-argument constructor's order.
     */
    public SqliteConnectionFunction(int index, String key) {
        this.type = 2;
        this.index = index;
        this.key = key;
    }
}

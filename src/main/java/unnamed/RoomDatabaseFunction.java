/*
 * A Kotlin one-argument function bound to a RoomDatabase, forwarding the database and the invoked
 * argument to one of three static methods. Selectors 0 and default expect a SupportSQLiteDatabase
 * argument, while 1 expects a DatabaseConfiguration. Passing the wrong type fails with
 * ClassCastException at invoke.
 */
package unnamed;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class RoomDatabaseFunction implements Function1 {
    public final byte kind;
    /**
     * Always passed as the first argument, ahead of the invoked value.
     */
    public final RoomDatabase database;

    public RoomDatabaseFunction(RoomDatabase roomDatabase, byte b2) {
        this.kind = b2;
        this.database = roomDatabase;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        RoomDatabase roomDatabase = this.database;
        switch (i) {
            case 0:
                return RoomDatabase.b(roomDatabase, (SupportSQLiteDatabase) obj);
            case 1:
                return RoomDatabase.c(roomDatabase, (DatabaseConfiguration) obj);
            default:
                return RoomDatabase.a(roomDatabase, (SupportSQLiteDatabase) obj);
        }
    }
}

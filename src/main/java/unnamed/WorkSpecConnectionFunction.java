/*
 * Function on a SQLiteConnection that calls one of seven WorkSpecDao_Impl static methods with a
 * stored string and DAO, and returns whatever that method returns. The id byte picks the method: 0
 * N, 1 G, 2 Q, 3 P, 4 J, 5 m, and any other value S.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class WorkSpecConnectionFunction implements Function1 {
    public final byte id;
    public final WorkSpecDao_Impl dao;
    public final String argument;

    /**
     * Takes the string before the DAO, the same order the static callees receive them in.
     */
    public WorkSpecConnectionFunction(String argument, WorkSpecDao_Impl dao, byte id) {
        this.id = id;
        this.dao = dao;
        this.argument = argument;
    }

    /**
     * The connection is cast to SQLiteConnection, so any other type throws ClassCastException
     * before a DAO method runs. Example: id 6 matches no case and reaches S.
     */
    public final Object invoke(Object connection) {
        switch (this.id) {
            case 0:
                return WorkSpecDao_Impl.N(this.argument, this.dao, (SQLiteConnection) connection);
            case 1:
                return WorkSpecDao_Impl.G(this.argument, this.dao, (SQLiteConnection) connection);
            case 2:
                return WorkSpecDao_Impl.Q(this.argument, this.dao, (SQLiteConnection) connection);
            case 3:
                return WorkSpecDao_Impl.P(this.argument, this.dao, (SQLiteConnection) connection);
            case 4:
                return WorkSpecDao_Impl.J(this.argument, this.dao, (SQLiteConnection) connection);
            case 5:
                return WorkSpecDao_Impl.m(this.argument, this.dao, (SQLiteConnection) connection);
            default:
                return WorkSpecDao_Impl.S(this.argument, this.dao, (SQLiteConnection) connection);
        }
    }
}

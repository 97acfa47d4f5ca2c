/*
 * Function on a SQLiteConnection that passes a stored string, a List and a DAO to
 * WorkSpecDao_Impl.K for id 0, L for id 1, or M for any other id, and returns that method's
 * result.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WorkSpecQueryFunction implements Function1 {
    public final byte id;
    public final WorkSpecDao_Impl dao;
    /**
     * A raw List whose element type is not checked here; the chosen DAO method decides what the
     * elements must be.
     */
    public final List values;
    public final String argument;

    public WorkSpecQueryFunction(String argument, List values, WorkSpecDao_Impl dao, byte id) {
        this.id = id;
        this.dao = dao;
        this.values = values;
        this.argument = argument;
    }

    /**
     * Arguments go out in a fixed order: string, list, DAO, then the connection cast to
     * SQLiteConnection.
     */
    public final Object invoke(Object connection) {
        switch (this.id) {
            case 0:
                return WorkSpecDao_Impl.K(this.argument, this.values, this.dao, (SQLiteConnection) connection);
            case 1:
                return WorkSpecDao_Impl.L(this.argument, this.values, this.dao, (SQLiteConnection) connection);
            default:
                return WorkSpecDao_Impl.M(this.argument, this.values, this.dao, (SQLiteConnection) connection);
        }
    }
}

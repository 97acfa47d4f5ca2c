/*
 * Stateless Function1 that runs one of two static WorkSpecDao_Impl methods on the SQLiteConnection
 * it is given and returns the result; kind picks the method.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class SQLiteConnectionAction implements Function1 {
    // Selects which query is run on the connection.
    public final byte kind;

    public SQLiteConnectionAction(byte kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return WorkSpecDao_Impl.v((SQLiteConnection) obj);
            // Any kind other than 0 lands here.
            default:
                return WorkSpecDao_Impl.i((SQLiteConnection) obj);
        }
    }
}

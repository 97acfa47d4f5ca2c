/*
 * Function1 that binds a string at construction and, when invoked with a SQLiteConnection, passes
 * both to one of two static WorkTagDao_Impl methods chosen by kind, returning that method's
 * result.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkTagDao_Impl;

import kotlin.jvm.functions.Function1;

public final class SQLiteConnectionTagAction implements Function1 {
    // Selects which query is run on the connection.
    public final byte kind;
    /**
     * Passed to either method ahead of the connection.
     */
    public final String argument;

    public SQLiteConnectionTagAction(String str, byte kind) {
        this.kind = kind;
        this.argument = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return WorkTagDao_Impl.d(this.argument, (SQLiteConnection) obj);
            default:
                return WorkTagDao_Impl.b(this.argument, (SQLiteConnection) obj);
        }
    }
}

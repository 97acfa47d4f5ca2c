/*
 * Supplies one member of a WorkDatabase_Impl as a Kotlin Function0, with the byte choosing which
 * static accessor receives the database.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class WorkDatabaseSupplier implements Function0 {
    public final WorkDatabase_Impl database;
    // Selects which database member this instance supplies.
    public final byte type;

    @Override
    public final Object invoke() {
        // The cases are listed out of numeric order, but selection is by value: 0 goes to f, 1 to
        // h, 2 to d, 3 to i, 4 to e, 5 to j, 6 to g, and any other value, such as 7, goes to k.
        switch (this.type) {
            case 3: {
                return WorkDatabase_Impl.i(this.database);
            }
            case 5: {
                return WorkDatabase_Impl.j(this.database);
            }
            case 2: {
                return WorkDatabase_Impl.d(this.database);
            }
            case 4: {
                return WorkDatabase_Impl.e(this.database);
            }
            case 0: {
                return WorkDatabase_Impl.f(this.database);
            }
            case 1: {
                return WorkDatabase_Impl.h(this.database);
            }
            case 6: {
                return WorkDatabase_Impl.g(this.database);
            }
            default: {
                return WorkDatabase_Impl.k(this.database);
            }
        }
    }

    public WorkDatabaseSupplier(WorkDatabase_Impl database, byte b) {
        this.type = b;
        this.database = database;
    }
}

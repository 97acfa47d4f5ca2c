/*
 * Binds a WorkSpec DAO and a WorkSpec into a Kotlin Function1, so a DAO operation can run once a
 * database connection is supplied. invoke() receives that connection and calls one of two static
 * DAO methods chosen by kind.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class WorkSpecDaoFunction implements Function1 {
  // Selects which DAO operation invoke() runs.
  public final byte kind;
  public final WorkSpecDao_Impl dao;
  public final WorkSpec workSpec;

  public WorkSpecDaoFunction(final WorkSpecDao_Impl dao, final WorkSpec workSpec, final byte kind) {
    this.kind = kind;
    this.dao = dao;
    this.workSpec = workSpec;
  }

  @Override
  public final Object invoke(final Object input) {
    // The cast happens before the switch, so an input that is not a connection fails at once,
    // whatever the kind.
    SQLiteConnection connection = (SQLiteConnection) input;
    switch (kind) {
      case 0:
        return WorkSpecDao_Impl.b(dao, workSpec, connection);

      default:
        return WorkSpecDao_Impl.t(dao, workSpec, connection);
    }
  }
}

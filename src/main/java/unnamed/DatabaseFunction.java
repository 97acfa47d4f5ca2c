/*
 * Wraps an int argument into a Kotlin Function1, so a database call can be passed along as a
 * lambda. invoke() receives the database handle and, by kind, forwards the int and the handle to
 * one of five static methods. Kinds 0 to 2 cast the input to SupportSQLiteDatabase and the rest
 * cast it to SQLiteConnection, so the input's type must match the kind.
 */
package unnamed;

import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class DatabaseFunction implements Function1 {
  // Selects which database operation invoke() runs.
  public final byte kind;
  public final int value;

  public DatabaseFunction(final int value, final byte kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke(final Object input) {
    switch (kind) {
      case 0:
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.h(value, (SupportSQLiteDatabase) input);

      case 1:
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.j(value, (SupportSQLiteDatabase) input);

      case 2:
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.k(value, (SupportSQLiteDatabase) input);

      case 3:
        return WorkSpecDao_Impl.g(value, (SQLiteConnection) input);

      // Any kind other than 0 to 3 ends here and casts the input to SQLiteConnection.
      default:
        return WorkSpecDao_Impl.C(value, (SQLiteConnection) input);
    }
  }
}

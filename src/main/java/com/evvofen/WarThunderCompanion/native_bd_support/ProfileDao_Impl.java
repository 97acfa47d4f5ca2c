/*
 * Runs the two profile queries on the Room database: update writes a profile's last-fetch time
 * inside a transaction, and getNotificationTags reads a user's clan notification tags into a list.
 * Both refuse to run inside a suspending transaction and bind a null argument as SQL NULL.
 */
package com.evvofen.WarThunderCompanion.native_bd_support;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evvofen.WarThunderCompanion.native_bd_support.models.clan_notification_tags;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the profile_base and clan_notification_tags tables.
 */
@SuppressWarnings("unchecked")
public final class ProfileDao_Impl implements ProfileDao {
  private final RoomDatabase __db;

  /**
   * One compiled UPDATE statement kept for the life of this DAO and reused between calls; each
   * acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE profile_base SET lastUpdateTime_=? WHERE userid_ = ?";
        return _query;
      }
    };
  }

  @Override
  public void update(final String newTime, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    // Placeholders are bound in order, 1 the new time and 2 the user id; a user id with no
    // profile_base row, or a null one, which equals nothing in SQL, matches no row, so nothing
    // changes and nothing is reported.
    int _argIndex = 1;
    if (newTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newTime);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // The write commits only if executeUpdateDelete returns; if it throws, endTransaction rolls it
    // back, and the statement is released in either case.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public List<clan_notification_tags> getNotificationTags(final String userId) {
    final String _sql = "SELECT * FROM clan_notification_tags WHERE userid_=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Rows are read eagerly into a list sized by the cursor's row count; a user with no tags gives
    // an empty list, and cursor and query are freed even when reading throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid_");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_");
      final List<clan_notification_tags> _result = new ArrayList<clan_notification_tags>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final clan_notification_tags _item;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        _item = new clan_notification_tags(_tmpUserId,_tmpTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

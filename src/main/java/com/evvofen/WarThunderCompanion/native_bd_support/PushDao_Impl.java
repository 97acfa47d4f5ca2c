/*
 * Reads the push subscription tables through Room into model lists: every push tag, and the tag
 * names and unavailability reason texts for one language. DB.getPushTags calls the three in turn
 * on the IO dispatcher and bundles the results. Each query maps columns by name, builds one object
 * per row and frees cursor and query in finally, so an empty table gives an empty list.
 */
package com.evvofen.WarThunderCompanion.native_bd_support;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evvofen.WarThunderCompanion.native_bd_support.models.push_localization_tag;
import com.evvofen.WarThunderCompanion.native_bd_support.models.push_tag;
import com.evvofen.WarThunderCompanion.native_bd_support.models.reason_localization;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the push_tag, push_localization_tag and reason_localization tables.
 */
@SuppressWarnings("unchecked")
public final class PushDao_Impl implements PushDao {
  private final RoomDatabase __db;

  public PushDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<push_tag> getTagsData() {
    final String _sql = "SELECT * FROM push_tag";
    // No arguments are bound: the whole table is read, with no language filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws
      // IllegalArgumentException instead of reading the wrong column.
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_");
      final int _cursorIndexOfIsUnavailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unavailable");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_");
      final List<push_tag> _result = new ArrayList<push_tag>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final push_tag _item;
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final boolean _tmpIsUnavailable;
        // SQLite keeps the flag as an integer, and any non-zero value reads as true, so 1 gives an
        // unavailable tag and 0 an available one.
        _tmpIsUnavailable = _cursor.getInt(_cursorIndexOfIsUnavailable) != 0;
        final String _tmpReason;
        // reason_ is the only nullable column of push_tag, so it is tested with isNull and kept as
        // null instead of being read as text.
        _tmpReason = _cursor.isNull(_cursorIndexOfReason) ? null : _cursor.getString(_cursorIndexOfReason);
        _item = new push_tag(_tmpTag,_tmpIsUnavailable,_tmpReason);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<push_localization_tag> getTagsTexts(final String lang) {
    // Only rows whose lang equals the argument match; a null lang binds NULL, which equals nothing
    // in SQL, so the list comes back empty.
    final String _sql = "SELECT * FROM push_localization_tag WHERE lang=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Sized to the row count up front, so the list does not grow while rows are added.
      final List<push_localization_tag> _result = new ArrayList<push_localization_tag>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final push_localization_tag _item;
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final String _tmpLang;
        _tmpLang = _cursor.getString(_cursorIndexOfLang);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new push_localization_tag(_tmpTag,_tmpLang,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<reason_localization> getReasonsData(final String lang) {
    // Same lang filter and null behaviour as getTagsTexts, but each row holds a reason's text in
    // that language rather than a tag's.
    final String _sql = "SELECT * FROM reason_localization WHERE lang=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<reason_localization> _result = new ArrayList<reason_localization>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final reason_localization _item;
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        final String _tmpLang;
        _tmpLang = _cursor.getString(_cursorIndexOfLang);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new reason_localization(_tmpReason,_tmpLang,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, so the query object goes back to Room's
      // shared pool only once its results are no longer read.
      _cursor.close();
      _statement.release();
    }
  }
}

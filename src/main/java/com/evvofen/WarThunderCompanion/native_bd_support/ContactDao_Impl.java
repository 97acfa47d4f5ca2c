/*
 * Implements ContactDao on the SQLite tables contact and avatar_table through a Room database. The
 * constructor builds reusable statement helpers once: insert-or-replace adapters for contacts and
 * avatars, a contact delete adapter keyed on userid_, uid_ and type_, and two shared delete
 * statements. Every write runs between beginTransaction and endTransaction and is marked
 * successful only after the statement finishes, so an exception rolls it back. Reads left-join
 * avatar_table on uid_, so each contact row becomes a ContactFull whose avatar id may be null. One
 * ContactConverters instance maps the ContactType and ContactSync enums to stored integers for
 * every read and write.
 */
package com.evvofen.WarThunderCompanion.native_bd_support;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evvofen.WarThunderCompanion.native_bd_support.models.Contact;
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactAvatar;
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactConverters;
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactFull;
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactSync;
import com.evvofen.WarThunderCompanion.native_bd_support.models.ContactType;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ContactDao_Impl implements ContactDao {
  /**
   * Database that all statements run against; it also supplies the transactions and the
   * suspending-transaction check.
   */
  private final RoomDatabase __db;

  /**
   * Turns enums into the integers stored in type_ and sync_ and back again; reads and deletes only
   * match rows written with this same mapping.
   */
  private final ContactConverters __contactConverters = new ContactConverters();

  /**
   * Binds a Contact to the six placeholders of an insert-or-replace on the contact table.
   */
  private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;

  /**
   * Binds a ContactAvatar to the two placeholders of an insert-or-replace on avatar_table.
   */
  private final EntityInsertionAdapter<ContactAvatar> __insertionAdapterOfContactAvatar;

  /**
   * Deletes the contact row matching a given Contact's owner, id and type.
   */
  private final EntityDeletionOrUpdateAdapter<Contact> __deletionAdapterOfContact;

  /**
   * A shared statement is acquired and released on each call, so one compiled delete can serve
   * repeated calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAvatar;

  /**
   * Builds every adapter and shared statement up front; each holds only its SQL text and binding
   * logic.
   */
  public ContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts with an existing key or unique constraint
        // replaces the old row, so one call both adds new contacts and updates stored ones.
        return "INSERT OR REPLACE INTO `contact` (`userid_`,`uid_`,`nick_`,`clanTag_`,`type_`,`sync_`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contact value) {
        // Nullable string fields bind SQL NULL when the getter returns null, because bindString
        // does not accept null.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        // The contact id and the two converted enums are bound as integers without a null branch.
        stmt.bindLong(2, value.getContactId());
        if (value.getNick() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNick());
        }
        if (value.getClanTag() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClanTag());
        }
        // Placeholder 5 gets the integer the converter yields for the type, and placeholder 6 the
        // integer for the sync state.
        stmt.bindLong(5, __contactConverters.fromContactType(value.getType()));
        stmt.bindLong(6, __contactConverters.fromContactSync(value.getSync()));
      }
    };
    this.__insertionAdapterOfContactAvatar = new EntityInsertionAdapter<ContactAvatar>(__db) {
      @Override
      public String createQuery() {
        // Replacement happens only when a new row conflicts with a key or unique constraint of
        // avatar_table.
        return "INSERT OR REPLACE INTO `avatar_table` (`uid_`,`avatarId_`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactAvatar value) {
        // Here the contact id is a String bound to uid_, while Contact binds uid_ as an integer;
        // the read queries join the two uid_ columns.
        if (value.getContactId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContactId());
        }
        if (value.getAvatarId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatarId());
        }
      }
    };
    this.__deletionAdapterOfContact = new EntityDeletionOrUpdateAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        // Matching on all three columns removes only the row with the same owner, id and type; for
        // example, deleting a contact of one type leaves rows of other types for that id in place.
        return "DELETE FROM `contact` WHERE `userid_` = ? AND `uid_` = ? AND `type_` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contact value) {
        // Binding order follows the three placeholders userid_, uid_ and type_; the passed
        // Contact's nick, clan tag and sync state are ignored.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getContactId());
        stmt.bindLong(3, __contactConverters.fromContactType(value.getType()));
      }
    };
    // Same condition as the deletion adapter, but bound from separate arguments, so callers need
    // no Contact object.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contact WHERE userid_ = ? and uid_ = ? and type_ = ?";
        return _query;
      }
    };
    // Removes avatar rows for one contact id; contact rows stay untouched.
    this.__preparedStmtOfDeleteAvatar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM avatar_table WHERE uid_ = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(final Contact contact) {
    // This Room check fails fast when a blocking DAO call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContact.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateAll(final List<Contact> contactList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContact.insert(contactList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAvatar(final ContactAvatar contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactAvatar.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Contact> contactList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContact.handleMultiple(contactList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final String userId, final int uid, final ContactType type) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in finally, after endTransaction, so
    // it can be reused even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null userId binds NULL, and since userid_ = NULL is never true in SQL, nothing is deleted.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uid);
    _argIndex = 3;
    // Converts the type with the same mapping used on insert, or no stored row would match.
    _stmt.bindLong(_argIndex, __contactConverters.fromContactType(type));
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAvatar(final String contactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAvatar.acquire();
    int _argIndex = 1;
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAvatar.release(_stmt);
    }
  }

  @Override
  public ContactFull getByType(final String userId, final int uid, final ContactType type) {
    final String _sql = "\n"
            + "        SELECT contact.*, avatar.avatarId_ FROM contact \n"
            + "        LEFT JOIN avatar_table avatar ON avatar.uid_ = contact.uid_ \n"
            + "        WHERE contact.userid_ = ? and contact.uid_ = ? and contact.type_ = ? \n"
            + "        ";
    // The pooled query is sized for the three placeholders and handed back by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, __contactConverters.fromContactType(type));
    __db.assertNotSuspendingTransaction();
    // Querying happens outside any explicit transaction, so the cursor must be closed in the
    // finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read; getColumnIndexOrThrow
      // fails if the select list lacks a column.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid_");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid_");
      final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_");
      final int _cursorIndexOfClanTag = CursorUtil.getColumnIndexOrThrow(_cursor, "clanTag_");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type_");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_");
      // avatarId_ comes from the left join, so it is null for a contact without an avatar row.
      final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarId_");
      final ContactFull _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpContactId;
        _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
        final String _tmpNick;
        _tmpNick = _cursor.getString(_cursorIndexOfNick);
        final String _tmpClanTag;
        _tmpClanTag = _cursor.getString(_cursorIndexOfClanTag);
        final ContactType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        // The stored integer goes back into an enum through the same converter used on write.
        _tmpType = __contactConverters.toContactType(_tmp);
        final ContactSync _tmpSync;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = __contactConverters.toContactSync(_tmp_1);
        final String _tmpAvatarId;
        _tmpAvatarId = _cursor.getString(_cursorIndexOfAvatarId);
        _result = new ContactFull(_tmpUserId,_tmpContactId,_tmpNick,_tmpClanTag,_tmpType,_tmpSync,_tmpAvatarId);
      } else {
        // No matching row returns null, not an empty object, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContactFull> get(final String userId, final int uid) {
    final String _sql = "\n"
            + "        SELECT contact.*, avatar.avatarId_ FROM contact \n"
            + "        LEFT JOIN avatar_table avatar ON avatar.uid_ = contact.uid_ \n"
            + "        WHERE contact.userid_ = ? and contact.uid_ = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid_");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid_");
      final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_");
      final int _cursorIndexOfClanTag = CursorUtil.getColumnIndexOrThrow(_cursor, "clanTag_");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type_");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_");
      final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarId_");
      // The cursor's row count presizes the list.
      final List<ContactFull> _result = new ArrayList<ContactFull>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final ContactFull _item;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpContactId;
        _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
        final String _tmpNick;
        _tmpNick = _cursor.getString(_cursorIndexOfNick);
        final String _tmpClanTag;
        _tmpClanTag = _cursor.getString(_cursorIndexOfClanTag);
        final ContactType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        _tmpType = __contactConverters.toContactType(_tmp);
        final ContactSync _tmpSync;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = __contactConverters.toContactSync(_tmp_1);
        final String _tmpAvatarId;
        _tmpAvatarId = _cursor.getString(_cursorIndexOfAvatarId);
        _item = new ContactFull(_tmpUserId,_tmpContactId,_tmpNick,_tmpClanTag,_tmpType,_tmpSync,_tmpAvatarId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContactFull> getAll(final String userId) {
    final String _sql = "\n"
            + "        SELECT contact.*, avatar.avatarId_ FROM contact \n"
            + "        LEFT JOIN avatar_table avatar ON avatar.uid_ = contact.uid_ \n"
            + "        WHERE contact.userid_ = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid_");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid_");
      final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_");
      final int _cursorIndexOfClanTag = CursorUtil.getColumnIndexOrThrow(_cursor, "clanTag_");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type_");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_");
      final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarId_");
      // One ContactFull per joined row; a contact with two avatar rows appears twice.
      final List<ContactFull> _result = new ArrayList<ContactFull>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactFull _item;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpContactId;
        _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
        final String _tmpNick;
        _tmpNick = _cursor.getString(_cursorIndexOfNick);
        final String _tmpClanTag;
        _tmpClanTag = _cursor.getString(_cursorIndexOfClanTag);
        final ContactType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        _tmpType = __contactConverters.toContactType(_tmp);
        final ContactSync _tmpSync;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = __contactConverters.toContactSync(_tmp_1);
        final String _tmpAvatarId;
        _tmpAvatarId = _cursor.getString(_cursorIndexOfAvatarId);
        _item = new ContactFull(_tmpUserId,_tmpContactId,_tmpNick,_tmpClanTag,_tmpType,_tmpSync,_tmpAvatarId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertOrUpdateAvatar(final ContactAvatar info) {
    __db.beginTransaction();
    try {
      // This DAO is passed as the receiver, so DAO calls made by the default body run on this
      // instance and their own transactions nest inside this one.
      ContactDao.DefaultImpls.insertOrUpdateAvatar(ContactDao_Impl.this, info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}

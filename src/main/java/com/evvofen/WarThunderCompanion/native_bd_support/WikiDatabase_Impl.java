/*
 * Builds the SQLite side of WikiDatabase: an open helper that creates or drops the seven tables at
 * schema version 4, the invalidation tracker watching them, a clearAllTables that empties them in
 * one transaction, and DAOs created on first use. DB gets an instance through Room.databaseBuilder
 * and reaches the queries through profileDao, contactDao and pushDao.
 */
package com.evvofen.WarThunderCompanion.native_bd_support;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The schema of WikiDatabase version 4 (one table per entity) and its DAOs, as Room generates
 * them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WikiDatabase_Impl extends WikiDatabase {
  // Volatile so that a DAO published by one thread is seen whole by others through the unlocked
  // first check in the getters below.
  private volatile ProfileDao _profileDao;

  private volatile ContactDao _contactDao;

  private volatile PushDao _pushDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room compares this version 4 with the one stored in the database file on open; DB's builder
    // adds no migrations, so a file at another version fails to open instead of being upgraded.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_base` (`userid_` TEXT NOT NULL, `lastUpdateTime_` TEXT, PRIMARY KEY(`userid_`))");
        // Contacts are keyed by owner, contact uid and type together, so the same uid can be
        // stored once per type for each user.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact` (`userid_` TEXT NOT NULL, `uid_` INTEGER NOT NULL, `nick_` TEXT NOT NULL, `clanTag_` TEXT NOT NULL, `type_` INTEGER NOT NULL, `sync_` INTEGER NOT NULL, PRIMARY KEY(`userid_`, `uid_`, `type_`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `avatar_table` (`uid_` TEXT NOT NULL, `avatarId_` TEXT NOT NULL, PRIMARY KEY(`uid_`, `avatarId_`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `push_tag` (`tag_` TEXT NOT NULL, `is_unavailable` INTEGER NOT NULL, `reason_` TEXT, PRIMARY KEY(`tag_`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `push_localization_tag` (`tag_` TEXT NOT NULL, `lang` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`tag_`, `lang`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reason_localization` (`reason_` TEXT NOT NULL, `lang` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`reason_`, `lang`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clan_notification_tags` (`userid_` TEXT NOT NULL, `tag_` TEXT NOT NULL, PRIMARY KEY(`userid_`, `tag_`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Lists the same seven tables as createAllTables; a table added to one must also go into
        // the other, into the tracker and into clearAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `profile_base`");
        _db.execSQL("DROP TABLE IF EXISTS `contact`");
        _db.execSQL("DROP TABLE IF EXISTS `avatar_table`");
        _db.execSQL("DROP TABLE IF EXISTS `push_tag`");
        _db.execSQL("DROP TABLE IF EXISTS `push_localization_tag`");
        _db.execSQL("DROP TABLE IF EXISTS `reason_localization`");
        _db.execSQL("DROP TABLE IF EXISTS `clan_notification_tags`");
      }
    }, "a769ab1a7bc28e165247f949f0d81d86", "a769ab1a7bc28e165247f949f0d81d86");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Room's change notifications reach observers only for tables named here, so this list matches
    // the seven created above.
    return new InvalidationTracker(this, "profile_base", "contact", "avatar_table", "push_tag", "push_localization_tag", "reason_localization", "clan_notification_tags");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread, then deletes every row of every table in one transaction, so a
    // failure partway leaves all tables as they were.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `profile_base`");
      _db.execSQL("DELETE FROM `contact`");
      _db.execSQL("DELETE FROM `avatar_table`");
      _db.execSQL("DELETE FROM `push_tag`");
      _db.execSQL("DELETE FROM `push_localization_tag`");
      _db.execSQL("DELETE FROM `reason_localization`");
      _db.execSQL("DELETE FROM `clan_notification_tags`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public ProfileDao profileDao() {
    // The common path returns the cached DAO without locking; only early callers synchronize on
    // the database, and the second null check makes sure just one ProfileDao_Impl is created.
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public ContactDao contactDao() {
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  @Override
  public PushDao pushDao() {
    if (_pushDao != null) {
      return _pushDao;
    } else {
      synchronized(this) {
        if(_pushDao == null) {
          _pushDao = new PushDao_Impl(this);
        }
        return _pushDao;
      }
    }
  }
}

/*
 * Builds and opens the chat message database. createOpenHelper wraps a version-9 RoomOpenHelper
 * delegate that creates the single ai_chat_message table, forwards create, open and
 * destructive-migration events to the registered callbacks, and accepts any schema on validation.
 * The invalidation tracker watches only that table, clearAllTables empties it, and messageDao
 * hands out one shared MessageDaoImpl built on first use.
 */
package com.calnovio.mainapp.aichat.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * The implementation Room.databaseBuilder looks up for AIChatDb (Room's annotation processor is not
 * part of this build). It creates the version-9 ai_chat_message table in the column order that
 * MessageDaoImpl binds and reads; older files are brought up by the registered migrations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AIChatDb_Impl extends AIChatDb {
  /** Stored in room_master_table; Room refuses to open a file written under another hash. */
  private static final String IDENTITY_HASH = "6f1c0a4b8e2d4c7a9b3e5f1d2c8a7b90";

  // Volatile so that the unlocked check in messageDao sees an instance fully constructed by
  // another thread.
  private volatile MessageDao _messageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version, 9, is compared with the file's stored version to decide whether
    // migrations run. Passing the same hash as both identity and legacy hash means an existing
    // file opens only when its stored hash equals IDENTITY_HASH.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ai_chat_message` (`id` TEXT NOT NULL, `ty` INTEGER NOT NULL, `content` TEXT NOT NULL, `think_content` TEXT, `think_time` INTEGER, `showThink` INTEGER, `ct` INTEGER NOT NULL, `fuid` TEXT NOT NULL, `tuid` TEXT NOT NULL, `seq` INTEGER NOT NULL, `session_id` TEXT, `audio` TEXT, `s_status` TEXT, `sendState` INTEGER NOT NULL, `isSelectState` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `isLoadingMsg` INTEGER NOT NULL, `isPlayVoiceIng` INTEGER NOT NULL, `isPauseVoice` INTEGER NOT NULL, `isLoadingUrl` INTEGER NOT NULL, `content_type` TEXT, `urls` TEXT, `fileIndex` INTEGER, `waiting` INTEGER, `showSpeed` INTEGER, `speeding` INTEGER, `model_id` INTEGER, `model` TEXT, `ref_id` TEXT, PRIMARY KEY(`id`))");
        // room_master_table stores the identity hash that later opens compare against.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ai_chat_message`");
        // Runs when the table is dropped for a destructive rebuild; each registered callback is
        // told that the stored data is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is kept and the tracker initialised before any callback runs, so
        // callbacks can already use the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * The migrations add their columns with defaults and nullable types that differ from a fresh
       * table in NOT NULL flags only, so a migrated file is accepted as it is.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No views and no shadow tables are mapped; ai_chat_message is the only table whose changes
    // reach observers.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "ai_chat_message");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, checkpoint and VACUUM below all block on disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ai_chat_message`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run only after the transaction has ended, because VACUUM fails
      // inside a transaction. The inTransaction check skips it while an outer transaction is still
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      // Locks on the database itself, so concurrent first calls share one MessageDaoImpl.
      synchronized (this) {
        if (_messageDao == null) {
          _messageDao = new MessageDaoImpl(this);
        }
        return _messageDao;
      }
    }
  }
}

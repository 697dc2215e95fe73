/*
 * Supplies the concrete Room database behind AppDatabase: it creates, drops and checks the single
 * apps table, keeps one lazily built AppInfoDaoImpl, and tells the invalidation tracker which
 * table to watch. Room calls createOpenHelper when the database is first needed. The delegate runs
 * createAllTables for a new file, validateMigration to compare the real apps table with the
 * expected shape, and onOpen to hand the open database to the base class before any registered
 * callbacks run.
 */
package com.soltezo.new202.model;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO published under the lock in appInfoDao is seen fully built by threads
   * that read it without locking.
   */
  private volatile AppInfoDao _appInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; the first hash passed after the delegate is the same string that
    // createAllTables stores in room_master_table.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite primary key lets one package name have several rows, one per app name;
        // both key columns are NOT NULL, while the usage count and tray flag may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `apps` (`package_name` TEXT NOT NULL, `app_name` TEXT NOT NULL, `number_of_usage` INTEGER, `game_tray_selected` INTEGER, PRIMARY KEY(`package_name`, `app_name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0f48ebc8a0ab58befd73cf63ac057084\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `apps`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker started before the callbacks loop,
        // so onOpen callbacks run against a base class that is already set up.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Rebuilds the expected shape: the key columns carry primary-key positions 1 and 2, and
        // the other two columns carry 0.
        final HashMap<String, TableInfo.Column> _columnsApps = new HashMap<String, TableInfo.Column>(4);
        _columnsApps.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1));
        _columnsApps.put("app_name", new TableInfo.Column("app_name", "TEXT", true, 2));
        _columnsApps.put("number_of_usage", new TableInfo.Column("number_of_usage", "INTEGER", false, 0));
        _columnsApps.put("game_tray_selected", new TableInfo.Column("game_tray_selected", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApps = new TableInfo("apps", _columnsApps, _foreignKeysApps, _indicesApps);
        final TableInfo _existingApps = TableInfo.read(_db, "apps");
        // A difference in column name, type, nullability or key position stops the open with an
        // IllegalStateException that prints both shapes.
        if (! _infoApps.equals(_existingApps)) {
          throw new IllegalStateException("Migration didn't properly handle apps(com.soltezo.new202.model.AppInfo).\n"
                  + " Expected:\n" + _infoApps + "\n"
                  + " Found:\n" + _existingApps);
        }
      }
    }, "0f48ebc8a0ab58befd73cf63ac057084", "9813e89d4279b0ab3e9d6d6e9ad64817");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openHelper)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "apps");
  }

  @Override
  public void clearAllTables() {
    // Not called by the app; Room's base class asks for it.
    beginTransaction();
    try {
      // The delete runs inside the transaction; if it throws, endTransaction runs without
      // setTransactionSuccessful, so no rows are removed.
      getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `apps`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public AppInfoDao appInfoDao() {
    // Double-checked locking: once the DAO exists this fast path skips the lock, and the second
    // null check stops two threads from each creating one.
    if (_appInfoDao != null) {
      return _appInfoDao;
    } else {
      synchronized(this) {
        if(_appInfoDao == null) {
          _appInfoDao = new AppInfoDaoImpl(this);
        }
        return _appInfoDao;
      }
    }
  }
}

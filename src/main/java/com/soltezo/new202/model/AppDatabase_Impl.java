package com.soltezo.new202.model;

import androidx.room.g;
import androidx.room.j;
import androidx.room.l;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
  private volatile AppInfoDao _appInfoDao;

  @Override
  protected androidx.i.a.c b(androidx.room.a_2 configuration) {
    // Schema version 1; the two hashes passed below must match the schema, or opening an existing
    // file is rejected.
    final l _openHelper = new l(configuration, new l.a_2(1) {
      @Override
      public void b(androidx.i.a.b_2 _db) {
        // The primary key spans package_name and app_name, so one package may have several rows if
        // names differ.
        _db.c("CREATE TABLE IF NOT EXISTS `apps` (`package_name` TEXT NOT NULL, `app_name` TEXT NOT NULL, `number_of_usage` INTEGER, `game_tray_selected` INTEGER, PRIMARY KEY(`package_name`, `app_name`))");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 stores the identity hash Room checks on later opens to detect a schema change.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0f48ebc8a0ab58befd73cf63ac057084\")");
      }

      @Override
      public void a(androidx.i.a.b_2 _db) {
        // Dropping the table loses all stored usage counts and tray selections.
        _db.c("DROP TABLE IF EXISTS `apps`");
      }

      @Override
      protected void d(androidx.i.a.b_2 _db) {
        // Callbacks may be absent, hence the null check before iterating.
        if (AppDatabase_Impl.this.c_3 != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.c_3.size(); _i < _size; _i++) {
            ((j.b_2) AppDatabase_Impl.this.c_3.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void c(androidx.i.a.b_2 _db) {
        // The open database must be recorded before callbacks run, since they may query through
        // it.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.a(_db);
        if (AppDatabase_Impl.this.c_3 != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.c_3.size(); _i < _size; _i++) {
            ((j.b_2) AppDatabase_Impl.this.c_3.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void e(androidx.i.a.b_2 _db) {
        // Expected layout of apps; the numbers are primary-key positions, 1 and 2 for the
        // composite key, 0 for non-key columns.
        final HashMap<String, androidx.room.b.d.a_2> _columnsApps = new HashMap<String, androidx.room.b.d.a_2>(4);
        _columnsApps.put("package_name", new androidx.room.b.d.a_2("package_name", "TEXT", true, 1));
        _columnsApps.put("app_name", new androidx.room.b.d.a_2("app_name", "TEXT", true, 2));
        _columnsApps.put("number_of_usage", new androidx.room.b.d.a_2("number_of_usage", "INTEGER", false, 0));
        _columnsApps.put("game_tray_selected", new androidx.room.b.d.a_2("game_tray_selected", "INTEGER", false, 0));
        final HashSet<androidx.room.b.d.b_2> _foreignKeysApps = new HashSet<androidx.room.b.d.b_2>(0);
        final HashSet<androidx.room.b.d.d_2> _indicesApps = new HashSet<androidx.room.b.d.d_2>(0);
        final androidx.room.b.d _infoApps = new androidx.room.b.d("apps", _columnsApps, _foreignKeysApps, _indicesApps);
        final androidx.room.b.d _existingApps = androidx.room.b.d.a(_db, "apps");
        // Any column, type, nullability or key difference from the expected layout aborts opening
        // instead of running on a mismatched table.
        if (! _infoApps.equals(_existingApps)) {
          throw new IllegalStateException("Migration didn't properly handle apps(com.soltezo.new202.model.AppInfo).\n"
                  + " Expected:\n" + _infoApps + "\n"
                  + " Found:\n" + _existingApps);
        }
      }
    }, "0f48ebc8a0ab58befd73cf63ac057084", "9813e89d4279b0ab3e9d6d6e9ad64817");
    final androidx.i.a.c.b_2 _sqliteConfig = androidx.i.a.c.b_2.a(configuration.b)
            .a(configuration.c)
            .a(_openHelper)
            .a();
    final androidx.i.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected g c() {
    // Invalidation tracking watches only the apps table.
    return new g(this, "apps");
  }

  @Override
  public AppInfoDao appInfoDao() {
    // Double-checked lazy creation; the volatile field makes the fast unsynchronized read see a
    // fully built DAO.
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

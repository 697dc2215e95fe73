/*
 * Runs the SQL behind AppInfoDao against the apps table of the Room database passed in. The
 * constructor prepares the statement objects once so that calls can reuse them. insertAll and
 * updateTraySelected wrap their writes in a transaction, while the two lookups bind a package
 * name, read at most one row and map its columns onto a new AppInfo. Booleans are stored as 1, 0
 * or NULL and are read back as true for any nonzero value. Each method that takes a cursor, pooled
 * query or shared statement gives it back in a finally block, even when the SQL fails.
 */
package com.soltezo.new202.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

@SuppressWarnings("unchecked")
public final class AppInfoDaoImpl implements AppInfoDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<AppInfo> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<AppInfo> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<AppInfo> updateAdapter;

  private final SharedSQLiteStatement updateUsageQuery;

  private final SharedSQLiteStatement updateTraySelectedQuery;

  public AppInfoDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AppInfo>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row with the same package and app name. For example,
        // inserting (p, a, null, true) over (p, a, 5, false) leaves the usage count NULL, not 5.
        return "INSERT OR REPLACE INTO `apps`(`package_name`,`app_name`,`number_of_usage`,`game_tray_selected`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfo value) {
        // Nulls are bound as SQL NULL, so a null package or app name breaks the NOT NULL
        // constraint when the statement runs.
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppName());
        }
        if (value.getNumberOfUsage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNumberOfUsage());
        }
        final Integer _tmp;
        // Maps true to 1, false to 0 and null to NULL, the encoding that getSelectedAppInfo
        // depends on when it matches game_tray_selected = 1.
        _tmp = value.getGameTraySelected() == null ? null : (value.getGameTraySelected() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AppInfo>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `apps` WHERE `package_name` = ? AND `app_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfo value) {
        // Both key columns are NOT NULL.
        stmt.bindString(1, value.getPackageName());
        stmt.bindString(2, value.getAppName());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AppInfo>(database) {
      @Override
      public String createQuery() {
        // The WHERE clause matches the old key and the SET writes the same key back, so in effect
        // only the usage and tray columns change; OR ABORT undoes the statement on a constraint
        // failure.
        return "UPDATE OR ABORT `apps` SET `package_name` = ?,`app_name` = ?,`number_of_usage` = ?,`game_tray_selected` = ? WHERE `package_name` = ? AND `app_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfo value) {
        stmt.bindString(1, value.getPackageName());
        stmt.bindString(2, value.getAppName());
        if (value.getNumberOfUsage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNumberOfUsage());
        }
        if (value.getGameTraySelected() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getGameTraySelected() ? 1 : 0);
        }
        stmt.bindString(5, value.getPackageName());
        stmt.bindString(6, value.getAppName());
      }
    };
    this.updateUsageQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The WHERE clause uses package_name alone, so the update reaches every app-name row of
        // that package.
        final String _query = "UPDATE apps SET number_of_usage =? WHERE package_name =?";
        return _query;
      }
    };
    this.updateTraySelectedQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE apps SET game_tray_selected =? WHERE package_name =?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<AppInfo> appInfo) {
    // The whole list goes in one transaction: if any insert throws, endTransaction runs without
    // setTransactionSuccessful and none of the rows are kept.
    database.beginTransaction();
    try {
      insertionAdapter.insert(appInfo);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateTraySelected(String packageName, Boolean selected) {
    // The shared statement is acquired before the transaction and released in finally only after
    // the transaction ends, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = updateTraySelectedQuery.acquire();
    database.beginTransaction();
    try {
      final Integer _tmp;
      // Uses the same 1, 0 or NULL encoding as inserts; binding NULL leaves the matching rows with
      // no tray choice.
      _tmp = selected == null ? null : (selected ? 1 : 0);
      if (_tmp == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindLong(1, _tmp);
      }
      if (packageName == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, packageName);
      }
      // Changes every row with this package name, whatever its app name; for example, rows (p, a1)
      // and (p, a2) both change. A null packageName binds NULL, and package_name = NULL matches no
      // row.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateTraySelectedQuery.release(_stmt);
    }
  }

  @Override
  public AppInfo getAppInfo(String packageName) {
    // LIMIT 1 has no ORDER BY, so when a package has several app-name rows, the code does not fix
    // which row comes back.
    final String _sql = "SELECT * FROM apps WHERE package_name =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (packageName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, packageName);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      // Each column index is looked up by name, so the mapping does not depend on the column order
      // that SELECT * returns.
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("package_name");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("app_name");
      final int _cursorIndexOfNumberOfUsage = _cursor.getColumnIndexOrThrow("number_of_usage");
      final int _cursorIndexOfGameTraySelected = _cursor.getColumnIndexOrThrow("game_tray_selected");
      final AppInfo _result;
      // When no row matches, the method returns null rather than an empty AppInfo.
      if(_cursor.moveToFirst()) {
        _result = new AppInfo();
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _result.setPackageName(_tmpPackageName);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _result.setAppName(_tmpAppName);
        final Integer _tmpNumberOfUsage;
        if (_cursor.isNull(_cursorIndexOfNumberOfUsage)) {
          _tmpNumberOfUsage = null;
        } else {
          _tmpNumberOfUsage = _cursor.getInt(_cursorIndexOfNumberOfUsage);
        }
        _result.setNumberOfUsage(_tmpNumberOfUsage);
        final Boolean _tmpGameTraySelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfGameTraySelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfGameTraySelected);
        }
        // Any nonzero stored value reads as true, and NULL stays null.
        _tmpGameTraySelected = _tmp == null ? null : _tmp != 0;
        _result.setGameTraySelected(_tmpGameTraySelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AppInfo getSelectedAppInfo(String packageName) {
    // Only rows whose tray flag was stored as 1 (true) match; rows holding false or NULL are
    // skipped, so a non-null result means the package is selected.
    final String _sql = "SELECT * FROM apps WHERE package_name =? AND game_tray_selected = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (packageName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, packageName);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("package_name");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("app_name");
      final int _cursorIndexOfNumberOfUsage = _cursor.getColumnIndexOrThrow("number_of_usage");
      final int _cursorIndexOfGameTraySelected = _cursor.getColumnIndexOrThrow("game_tray_selected");
      final AppInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new AppInfo();
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _result.setPackageName(_tmpPackageName);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _result.setAppName(_tmpAppName);
        final Integer _tmpNumberOfUsage;
        if (_cursor.isNull(_cursorIndexOfNumberOfUsage)) {
          _tmpNumberOfUsage = null;
        } else {
          _tmpNumberOfUsage = _cursor.getInt(_cursorIndexOfNumberOfUsage);
        }
        _result.setNumberOfUsage(_tmpNumberOfUsage);
        final Boolean _tmpGameTraySelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfGameTraySelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfGameTraySelected);
        }
        _tmpGameTraySelected = _tmp == null ? null : _tmp != 0;
        _result.setGameTraySelected(_tmpGameTraySelected);
      } else {
        _result = null;
      }
      // Returns null both when the package is unknown and when it is present but not selected.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

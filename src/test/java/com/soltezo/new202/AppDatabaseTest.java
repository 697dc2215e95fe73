/*
 * Tests AppDatabase across simulated restarts through newProcess, which drops the singleton so the
 * file is opened again from disk. Stored rows and the tray flag must survive. A file whose table
 * layout differs must be refused with an IllegalStateException naming the table, and so must a
 * file whose Room identity hash was changed.
 */
package com.soltezo.new202;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.soltezo.new202.model.AppDatabase;
import com.soltezo.new202.model.AppInfoDao;

import org.junit.Test;

public class AppDatabaseTest extends AppTestBase {

    @Test
    public void rowsAndSelectionSurviveARestart() throws Exception {
        store("com.example.racer", "Racer", false);
        store("com.example.chess", "Chess", false);
        AppInfoDao dao = AppDatabase.getInstance(app).appInfoDao();
        assertNull(dao.getSelectedAppInfo("com.example.chess"));
        dao.updateTraySelected("com.example.chess", true);

        // Without this the cached instance would answer and nothing would be read back from the
        // file.
        newProcess();
        dao = AppDatabase.getInstance(app).appInfoDao();
        assertEquals("Chess", dao.getSelectedAppInfo("com.example.chess").getAppName());
        assertNull(dao.getSelectedAppInfo("com.example.racer"));
        assertFalse(dao.getAppInfo("com.example.racer").getGameTraySelected());
        // An unknown package gives null rather than an exception.
        assertNull(dao.getAppInfo("com.example.unknown"));
    }

    @Test
    public void refusesAFileWithAnotherAppsLayout() {
        // The file is made before the app first opens its database, under the name the app uses.
        SQLiteDatabase file = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("app-info-db"), null);
        file.execSQL("CREATE TABLE apps (package_name TEXT PRIMARY KEY, app_name TEXT)");
        file.close();

        // The message must name the "apps" table of the other layout.
        assertTrue(assertThrows(IllegalStateException.class,
                () -> AppDatabase.getInstance(app).appInfoDao().getAppInfo("com.example.racer")).getMessage().contains("apps"));
    }

    @Test
    public void refusesAFileWithAnotherIdentityHash() throws Exception {
        store("com.example.racer", "Racer", false);
        SQLiteDatabase file = SQLiteDatabase.openDatabase(app.getDatabasePath("app-info-db").getPath(), null, 0);
        // Room keeps its schema hash in room_master_table, in the row with id 42. Changing it
        // makes the hash differ from the schema the app expects.
        file.execSQL("UPDATE room_master_table SET identity_hash = ? WHERE id = 42", new Object[]{"another"});
        file.close();

        // A fresh open is needed, because the instance created by store has already validated the
        // file.
        newProcess();
        assertThrows(IllegalStateException.class,
                () -> AppDatabase.getInstance(app).appInfoDao().getAppInfo("com.example.racer"));
    }
}

// Stand-in (stubs/) for Room's database base class under the name the app calls: opens lazily through its helper, on android.database.sqlite.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.Looper;

import java.util.List;

public abstract class j {
    protected volatile androidx.i.a.b_2 a;
    protected List<b_2> c_3;
    private androidx.i.a.c helper;
    private boolean allowMainThread;

    public abstract static class b_2 {
        public void a(androidx.i.a.b_2 db) {
        }

        public void b(androidx.i.a.b_2 db) {
        }
    }

    protected abstract androidx.i.a.c b(a_2 configuration);

    protected abstract g c();

    void init(a_2 configuration, boolean allowMainThread) {
        this.allowMainThread = allowMainThread;
        helper = b(configuration);
        c();
    }

    // Called on open; nothing observes tables here, so there is nothing to set up.
    protected void a(androidx.i.a.b_2 db) {
    }

    androidx.i.a.b_2 open() {
        return helper.getWritableDatabase();
    }

    private void checkThread() {
        if (!allowMainThread && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void g() {
        checkThread();
        open().sqlite.beginTransaction();
    }

    public void j() {
        open().sqlite.setTransactionSuccessful();
    }

    public void h() {
        open().sqlite.endTransaction();
    }

    public Cursor a(final m query) {
        checkThread();
        return open().sqlite.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery program) {
                query.bind(program);
                return new SQLiteCursor(driver, editTable, program);
            }
        }, query.sql, null, null);
    }
}

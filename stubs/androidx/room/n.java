// Stand-in (stubs/) for Room's shared statement under the name the app calls: one compiled android.database.sqlite.SQLiteStatement reused while free.
package androidx.room;

import androidx.i.a.f;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class n {
    private final j database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private f statement;

    public n(j database) {
        this.database = database;
    }

    public abstract String a();

    public f c() {
        if (inUse.compareAndSet(false, true)) {
            if (statement == null) {
                statement = database.open().compile(a());
            }
            return statement;
        }
        return database.open().compile(a());
    }

    public void a(f stmt) {
        if (stmt == statement) {
            inUse.set(false);
        }
    }
}

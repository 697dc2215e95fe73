// Stand-in (stubs/) for support-SQLite's statement under the name the app calls: hands on to android.database.sqlite.SQLiteStatement.
package androidx.i.a;

import android.database.sqlite.SQLiteStatement;

public class f {
    private final SQLiteStatement statement;

    f(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void a(int index) {
        statement.bindNull(index);
    }

    public void a(int index, String value) {
        statement.bindString(index, value);
    }

    public void a(int index, long value) {
        statement.bindLong(index, value);
    }

    public void a() {
        statement.execute();
    }
}

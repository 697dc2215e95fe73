// Stand-in (stubs/) for support-SQLite's open database under the name the app calls: hands on to android.database.sqlite.SQLiteDatabase.
package androidx.i.a;

import android.database.sqlite.SQLiteDatabase;

public class b_2 {
    public final SQLiteDatabase sqlite;

    b_2(SQLiteDatabase sqlite) {
        this.sqlite = sqlite;
    }

    public void c(String sql) {
        sqlite.execSQL(sql);
    }

    public f compile(String sql) {
        return new f(sqlite.compileStatement(sql));
    }
}

// Stand-in (stubs/) for Room's query with bound arguments under the name the app calls: binds them into an android.database.sqlite.SQLiteProgram.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

public class m {
    final String sql;
    private final String[] args;

    private m(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static m a(String sql, int argCount) {
        return new m(sql, argCount);
    }

    public void a(int index) {
        args[index - 1] = null;
    }

    public void a(int index, String value) {
        args[index - 1] = value;
    }

    public void a() {
        Arrays.fill(args, null);
    }

    void bind(SQLiteProgram program) {
        for (int k = 0; k < args.length; k++) {
            if (args[k] == null) {
                program.bindNull(k + 1);
            } else {
                program.bindString(k + 1, args[k]);
            }
        }
    }
}

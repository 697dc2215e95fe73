// Stand-in (stubs/) for support-SQLite's open helper, its configuration, factory and callback under the names the app calls: hands on to android.database.sqlite.SQLiteOpenHelper.
package androidx.i.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class c {
    private final SQLiteOpenHelper helper;

    c(final b_2 configuration) {
        final a_2 callback = configuration.callback;
        helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new androidx.i.a.b_2(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(new androidx.i.a.b_2(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(new androidx.i.a.b_2(db));
            }
        };
    }

    // Opens the file on first use (onCreate/onUpgrade, then onOpen run here).
    public androidx.i.a.b_2 getWritableDatabase() {
        return new androidx.i.a.b_2(helper.getWritableDatabase());
    }

    public abstract static class a_2 {
        final int version;

        protected a_2(int version) {
            this.version = version;
        }

        public abstract void onCreate(androidx.i.a.b_2 db);

        public abstract void onUpgrade(androidx.i.a.b_2 db, int oldVersion, int newVersion);

        public abstract void onOpen(androidx.i.a.b_2 db);
    }

    // The configuration, built in place: a(Context), then a(name), a(callback), a().
    public static class b_2 {
        final Context context;
        String name;
        a_2 callback;

        private b_2(Context context) {
            this.context = context;
        }

        public static b_2 a(Context context) {
            return new b_2(context);
        }

        public b_2 a(String name) {
            this.name = name;
            return this;
        }

        public b_2 a(a_2 callback) {
            this.callback = callback;
            return this;
        }

        public b_2 a() {
            return this;
        }
    }

    public static class c_2 {
        public c a(b_2 configuration) {
            return new c(configuration);
        }
    }
}

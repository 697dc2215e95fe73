// Stand-in (stubs/) for Room's open helper callback and its delegate under the names the app calls: creates, validates and checks the identity hash on android.database.sqlite.
package androidx.room;

import android.database.Cursor;
import android.database.DatabaseUtils;

public class l extends androidx.i.a.c.a_2 {
    private final a_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    public l(androidx.room.a_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(androidx.i.a.b_2 db) {
        final boolean hadTables = DatabaseUtils.longForQuery(db.sqlite, "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'sqlite_sequence')", null) > 0;
        delegate.b(db);
        if (hadTables) {
            delegate.e(db);
        }
        delegate.d(db);
    }

    @Override
    public void onUpgrade(androidx.i.a.b_2 db, int oldVersion, int newVersion) {
        delegate.a(db);
        delegate.b(db);
        delegate.e(db);
    }

    @Override
    public void onOpen(androidx.i.a.b_2 db) {
        String stored = null;
        if (DatabaseUtils.longForQuery(db.sqlite, "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'", null) > 0) {
            final Cursor cursor = db.sqlite.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null);
            try {
                if (cursor.moveToFirst()) {
                    stored = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
            throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. Expected identity hash: "
                    + identityHash + ", found: " + stored);
        }
        delegate.c(db);
    }

    public abstract static class a_2 {
        final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void b(androidx.i.a.b_2 db);

        public abstract void a(androidx.i.a.b_2 db);

        protected abstract void d(androidx.i.a.b_2 db);

        public abstract void c(androidx.i.a.b_2 db);

        protected abstract void e(androidx.i.a.b_2 db);
    }
}

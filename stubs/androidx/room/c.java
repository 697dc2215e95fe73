// Stand-in (stubs/) for Room's insert adapter under the name the app calls: binds each entity into the shared statement and runs it.
package androidx.room;

import androidx.i.a.f;

public abstract class c<T> extends n {
    public c(j database) {
        super(database);
    }

    public abstract void a(f stmt, T value);

    public final void a(Iterable<? extends T> entities) {
        final f stmt = c();
        try {
            for (T entity : entities) {
                a(stmt, entity);
                stmt.a();
            }
        } finally {
            a(stmt);
        }
    }
}

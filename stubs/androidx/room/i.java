// Stand-in (stubs/) for Room's entry point and database builder under the names the app calls: builds <Class>_Impl on android.database.sqlite.
package androidx.room;

import android.content.Context;

public class i<T extends j> {
    private final Context context;
    private final Class<T> type;
    private final String name;
    private boolean allowMainThread;

    private i(Context context, Class<T> type, String name) {
        this.context = context;
        this.type = type;
        this.name = name;
    }

    public static <D extends j> i<D> a(Context context, Class<D> type, String name) {
        return new i<D>(context, type, name);
    }

    public i<T> a() {
        allowMainThread = true;
        return this;
    }

    public T c() {
        final String implName = type.getName() + "_Impl";
        final T database;
        try {
            database = type.cast(Class.forName(implName, true, type.getClassLoader()).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + implName, e);
        }
        database.init(new a_2(new androidx.i.a.c.c_2(), context, name), allowMainThread);
        return database;
    }
}

// Stand-in (stubs/) for Room's database configuration under the name the app calls: the open-helper factory, context and file name.
package androidx.room;

import android.content.Context;

public class a_2 {
    public final androidx.i.a.c.c_2 a;
    public final Context b;
    public final String c;

    a_2(androidx.i.a.c.c_2 a, Context b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

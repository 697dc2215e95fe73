// Stand-in (stubs/) for Room's delete/update adapter under the name the app calls: a shared statement the DAO only declares.
package androidx.room;

public abstract class b_2<T> extends n {
    public b_2(j database) {
        super(database);
    }
}

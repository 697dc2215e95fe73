// Stand-in (stubs/) for Room's invalidation tracker under the name the app calls: nothing in the app observes tables, so it only exists.
package androidx.room;

public class g {
    public g(j database, String... tables) {
    }
}

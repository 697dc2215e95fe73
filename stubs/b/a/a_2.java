// Stand-in (stubs/) for the app's logging helper under the name it calls: writes to android.util.Log.
package b.a;

import android.util.Log;

public class a_2 {

    public static void a(String message) {
        Log.d("App", message);
    }
}

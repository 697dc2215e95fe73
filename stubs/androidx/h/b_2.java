// Stand-in (stubs/) for the multidex Application base under the name App extends: the served androidx.multidex.MultiDexApplication.
package androidx.h;

import androidx.multidex.MultiDexApplication;

public class b_2 extends MultiDexApplication {
}

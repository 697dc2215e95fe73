// Stand-in (stubs/) for RxAndroid's AndroidSchedulers under the name the app calls: hands on to io.reactivex.android.schedulers.AndroidSchedulers.
package io.reactivex.a.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class a_2 {

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}

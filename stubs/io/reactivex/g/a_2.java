// Stand-in (stubs/) for RxJava's Schedulers under the name the app calls: hands on to io.reactivex.schedulers.Schedulers.
package io.reactivex.g;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class a_2 {

    public static Scheduler b() {
        return Schedulers.io();
    }
}

// Stand-in (stubs/) for RxJava's Disposable under the name the app calls: holds an io.reactivex.disposables.Disposable.
package io.reactivex.b;

import io.reactivex.disposables.Disposable;

public class b_2 {

    final Disposable disposable;

    public b_2(Disposable disposable) {
        this.disposable = disposable;
    }
}

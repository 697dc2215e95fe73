// Stand-in (stubs/) for RxJava's CompositeDisposable under the name the app calls: hands on to io.reactivex.disposables.CompositeDisposable.
package io.reactivex.b;

import io.reactivex.disposables.CompositeDisposable;

public class a_2 {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void a(b_2 d) {
        disposables.add(d.disposable);
    }

    public void c() {
        disposables.dispose();
    }
}

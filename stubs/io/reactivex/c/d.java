// Stand-in (stubs/) for RxJava's Consumer under the name the app calls.
package io.reactivex.c;

public interface d<T> {
    void a(T t) throws Exception;
}

// Stand-in (stubs/) for RxJava's Function under the name the app calls.
package io.reactivex.c;

public interface e<T, R> {
    R a(T t) throws Exception;
}

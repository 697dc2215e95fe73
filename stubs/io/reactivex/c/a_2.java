// Stand-in (stubs/) for RxJava's Action under the name the app calls.
package io.reactivex.c;

public interface a_2 {
    void a() throws Exception;
}

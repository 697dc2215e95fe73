// Stand-in (stubs/) for the billing client type BaseActivity keeps: the billing service is not rebuilt, so nothing is ever subscribed.
package com.a.a.a.a;

public class c {

    public boolean b(String productId) {
        return false;
    }
}

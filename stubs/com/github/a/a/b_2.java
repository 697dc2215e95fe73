// Stand-in (stubs/) for the view-animation chain's listener interfaces under the names the app calls.
package com.github.a.a;

public class b_2 {

    // Runs when a step starts.
    public interface a_2 {
        void a();
    }

    // Runs when a step ends (not after a cancel).
    public interface b_3 {
        void a();
    }
}

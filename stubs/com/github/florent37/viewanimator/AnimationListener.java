// Stand-in (stubs/) for ViewAnimator's listener interfaces.
package com.github.florent37.viewanimator;

public interface AnimationListener {

    // Runs when a step starts.
    interface Start {
        void onStart();
    }

    // Runs when a step ends (not after a cancel).
    interface Stop {
        void onStop();
    }
}

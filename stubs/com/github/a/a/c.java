// Stand-in (stubs/) for the view-animation chain's entry and handle: plays its steps one after another on android.animation.
package com.github.a.a;

import android.animation.Animator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class c {

    private final List<a_2> steps = new ArrayList<>();
    private Animator running;
    boolean cancelled;

    public static a_2 a(View... views) {
        return new c().add(views);
    }

    a_2 add(View[] views) {
        a_2 step = new a_2(this, views);
        steps.add(step);
        return step;
    }

    c start() {
        play(0);
        return this;
    }

    void play(int index) {
        if (cancelled || index >= steps.size()) {
            return;
        }
        Animator animator = steps.get(index).animator(index);
        running = animator;
        animator.start();
    }

    // Cancels the running step; no stop listener or later step runs after this.
    public void c() {
        cancelled = true;
        if (running != null) {
            running.cancel();
        }
    }
}

// Stand-in (stubs/) for ViewAnimator, the view-animation chain's entry and handle: plays its steps one after another on android.animation.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {

    private final List<AnimationBuilder> steps = new ArrayList<>();
    private Animator running;
    boolean cancelled;

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().add(views);
    }

    AnimationBuilder add(View[] views) {
        AnimationBuilder step = new AnimationBuilder(this, views);
        steps.add(step);
        return step;
    }

    ViewAnimator start() {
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
    public void cancel() {
        cancelled = true;
        if (running != null) {
            running.cancel();
        }
    }
}

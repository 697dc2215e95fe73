// Stand-in (stubs/) for Lottie's base value animator under the name the app calls: a ValueAnimator
// that keeps its own listeners and notifies them when the subclass reports start, end, repeat,
// cancel and update.
package com.airbnb.lottie.f;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Build;

import java.util.concurrent.CopyOnWriteArraySet;

public abstract class a_2 extends ValueAnimator {

    private final CopyOnWriteArraySet<ValueAnimator.AnimatorUpdateListener> j = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<Animator.AnimatorListener> k = new CopyOnWriteArraySet<>();

    @Override
    public void addUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        j.add(listener);
    }

    @Override
    public void removeUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        j.remove(listener);
    }

    @Override
    public void removeAllUpdateListeners() {
        j.clear();
    }

    @Override
    public void addListener(Animator.AnimatorListener listener) {
        k.add(listener);
    }

    @Override
    public void removeListener(Animator.AnimatorListener listener) {
        k.remove(listener);
    }

    @Override
    public void removeAllListeners() {
        k.clear();
    }

    protected void a(boolean isReverse) {
        for (Animator.AnimatorListener listener : k) {
            if (Build.VERSION.SDK_INT >= 26) {
                listener.onAnimationStart(this, isReverse);
            } else {
                listener.onAnimationStart(this);
            }
        }
    }

    protected void b(boolean isReverse) {
        for (Animator.AnimatorListener listener : k) {
            if (Build.VERSION.SDK_INT >= 26) {
                listener.onAnimationEnd(this, isReverse);
            } else {
                listener.onAnimationEnd(this);
            }
        }
    }

    protected void a() {
        for (Animator.AnimatorListener listener : k) {
            listener.onAnimationRepeat(this);
        }
    }

    protected void b() {
        for (Animator.AnimatorListener listener : k) {
            listener.onAnimationCancel(this);
        }
    }

    protected void c() {
        for (ValueAnimator.AnimatorUpdateListener listener : j) {
            listener.onAnimationUpdate(this);
        }
    }
}

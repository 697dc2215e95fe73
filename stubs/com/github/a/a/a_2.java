// Stand-in (stubs/) for one step of the view-animation chain under the name the app calls: a ValueAnimator on the step's views.
package com.github.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public class a_2 {

    private final c chain;
    private final View[] views;
    private float[] values;
    private boolean scale;
    private long duration = 1000L;
    private int repeatCount;
    private int repeatMode = ValueAnimator.RESTART;
    private b_2.a_2 startListener;
    private b_2.b_3 stopListener;

    a_2(c chain, View[] views) {
        this.chain = chain;
        this.views = views;
    }

    public a_2 d(float... alphas) {
        values = alphas;
        scale = false;
        return this;
    }

    public a_2 i() {
        values = new float[]{1f, 1.1f, 1f};
        scale = true;
        return this;
    }

    public a_2 j() {
        return d(0f, 1f);
    }

    public a_2 h() {
        return d(1f, 0f, 1f, 0f, 1f);
    }

    public a_2 a(long millis) {
        duration = millis;
        return this;
    }

    public a_2 a(int count) {
        repeatCount = count;
        return this;
    }

    public a_2 b(int mode) {
        repeatMode = mode;
        return this;
    }

    public a_2 a(b_2.a_2 listener) {
        startListener = listener;
        return this;
    }

    public a_2 a(b_2.b_3 listener) {
        stopListener = listener;
        return this;
    }

    public a_2 b(View... next) {
        return chain.add(next);
    }

    public c c() {
        return chain.start();
    }

    Animator animator(final int index) {
        final ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setDuration(duration);
        animator.setRepeatCount(repeatCount);
        animator.setRepeatMode(repeatMode);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                float v = (Float) a.getAnimatedValue();
                for (View view : views) {
                    if (scale) {
                        view.setScaleX(v);
                        view.setScaleY(v);
                    } else {
                        view.setAlpha(v);
                    }
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator a) {
                if (startListener != null) {
                    startListener.a();
                }
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (chain.cancelled) {
                    return;
                }
                if (stopListener != null) {
                    stopListener.a();
                }
                chain.play(index + 1);
            }
        });
        return animator;
    }
}

// Stand-in (stubs/) for ViewAnimator's AnimationBuilder, one step of the view-animation chain: a ValueAnimator on the step's views.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public class AnimationBuilder {

    private final ViewAnimator chain;
    private final View[] views;
    private float[] values;
    private boolean scale;
    private long duration = 1000L;
    private int repeatCount;
    private int repeatMode = ValueAnimator.RESTART;
    private AnimationListener.Start startListener;
    private AnimationListener.Stop stopListener;

    AnimationBuilder(ViewAnimator chain, View[] views) {
        this.chain = chain;
        this.views = views;
    }

    /**
     * Each property call replaces the step's values, so alpha and then pulse in one step keep only
     * the last. ViewAnimator instead animates every property asked for in a step together.
     */
    public AnimationBuilder alpha(float... alphas) {
        values = alphas;
        scale = false;
        return this;
    }

    public AnimationBuilder pulse() {
        values = new float[]{1f, 1.1f, 1f};
        scale = true;
        return this;
    }

    public AnimationBuilder fadeIn() {
        return alpha(0f, 1f);
    }

    public AnimationBuilder flash() {
        return alpha(1f, 0f, 1f, 0f, 1f);
    }

    public AnimationBuilder duration(long millis) {
        duration = millis;
        return this;
    }

    public AnimationBuilder repeatCount(int count) {
        repeatCount = count;
        return this;
    }

    public AnimationBuilder repeatMode(int mode) {
        repeatMode = mode;
        return this;
    }

    public AnimationBuilder onStart(AnimationListener.Start listener) {
        startListener = listener;
        return this;
    }

    public AnimationBuilder onStop(AnimationListener.Stop listener) {
        stopListener = listener;
        return this;
    }

    public AnimationBuilder thenAnimate(View... next) {
        return chain.add(next);
    }

    public ViewAnimator start() {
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
                    startListener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (chain.cancelled) {
                    return;
                }
                if (stopListener != null) {
                    stopListener.onStop();
                }
                chain.play(index + 1);
            }
        });
        return animator;
    }
}

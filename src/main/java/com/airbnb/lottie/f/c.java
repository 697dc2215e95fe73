package com.airbnb.lottie.f;

import android.animation.ValueAnimator;
import android.view.Choreographer;

import com.airbnb.lottie.d_2;

/**
 * Frame-driven animator: each Choreographer frame moves e_3 by the elapsed time and clamps it to
 * [k(), l()], handling repeats and reversal.
 */
public class c extends a_2 implements Choreographer.FrameCallback {

    private d_2 i;
    private float b = 1.0f;
    private boolean c = false;
    private long d = 0;
    private float e_3 = 0f;
    private int f = 0;
    /**
     * These two exact values mean no bound is set; k() and l() test for them and fall back to the
     * composition's range.
     */
    private float g = Integer.MIN_VALUE;
    private float h = Integer.MAX_VALUE;
    protected boolean a = false;

    @Override
    public Object getAnimatedValue() {
        return d();
    }

    public float d() {
        if (i == null) {
            return 0f;
        }
        return (e_3 - i.d()) / (i.e() - i.d());
    }

    @Override
    public float getAnimatedFraction() {
        if (i == null) {
            return 0f;
        }

        // With negative speed the value runs down from l(), so the fraction is measured from l()
        // and still climbs from 0 to 1.
        if (p()) {
            return (l() - e_3) / (l() - k());
        } else {
            return (e_3 - k()) / (l() - k());
        }
    }

    @Override
    public long getDuration() {
        return i == null ? 0 : (long) i.c();
    }

    public float e() {
        return e_3;
    }

    @Override
    public boolean isRunning() {
        return a;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        m();
        if (i == null || !isRunning()) {
            return;
        }
        long now = System.nanoTime();
        // o() is nanoseconds per frame. With i.f() at 60 and b at 2 it is 1e9 / 60 / 2 ≈ 8.33e6,
        // so 16.7 ms of elapsed time moves about 2 frames.
        float dFrames = (now - d) / o();
        e_3 += p() ? -dFrames : dFrames;
        // This must be taken before the clamp below, which always brings e_3 back into range.
        final boolean ended = !e.c(e_3, k(), l());
        e_3 = e.b(e_3, k(), l());

        d = now;
        c();

        if (ended) {
            if (getRepeatCount() != ValueAnimator.INFINITE && f >= getRepeatCount()) {
                e_3 = p() ? k() : l();
                n();
                b(p());
            } else {
                a();
                f++;
                if (getRepeatMode() == ValueAnimator.REVERSE) {
                    // In REVERSE mode this flips c and negates the speed, so the next pass runs
                    // toward the other bound.
                    c = !c;
                    g();
                } else {
                    e_3 = p() ? l() : k();
                }
                d = now;
            }

        }
        q();
    }

    private float o() {
        if (i == null) {
            // Without a composition, the huge divisor makes each frame move almost nothing.
            return Float.MAX_VALUE;
        }
        return (float) 1e9 / i.f() / Math.abs(b);
    }

    public void f() {
        i = null;
        g = Integer.MIN_VALUE;
        h = Integer.MAX_VALUE;
    }

    public void a(d_2 composition) {
        // With no earlier composition, bounds set beforehand are kept and narrowed to the new
        // range; otherwise they are replaced by it.
        boolean minAndMaxContains = this.i == null;
        this.i = composition;
        if (minAndMaxContains) {
            a(
                    (int) Math.max(g, composition.d()),
                    (int) Math.min(h, composition.e()));
        } else {
            a((int) composition.d(), (int) composition.e());
        }

        a((int) e_3);
        d = System.nanoTime();
    }

    public void a(int frame) {

        // An equal frame returns early, so no update notification fires.
        if (this.e_3 == frame) {
            return;
        }
        this.e_3 = e.b(frame, k(), l());
        d = System.nanoTime();
        c();
    }

    public void b(int minFrame) {
        a(minFrame, (int) this.h);
    }

    public void c(int maxFrame) {
        a((int) g, maxFrame);
    }

    public void a(int minFrame, int maxFrame) {
        float minValue = i == null ? -Float.MAX_VALUE : i.d();
        float maxValue = i == null ? Float.MAX_VALUE : i.e();
        this.g = e.b(minFrame, minValue, maxValue);
        this.h = e.b(maxFrame, minValue, maxValue);
        a((int) e.b(e_3, minFrame, maxFrame));
    }

    public void g() {
        a(-h());
    }

    public void a(float speed) {
        this.b = speed;
    }

    public float h() {
        return b;
    }

    @Override
    public void setRepeatMode(int mode) {
        super.setRepeatMode(mode);
        // Leaving REVERSE while reversed undoes the flip, so playback resumes in its original
        // direction.
        if (mode != ValueAnimator.REVERSE && c) {
            c = false;
            g();
        }
    }

    public void i() {
        a = true;
        a(p());
        // Playback starts at the end that matches the direction: l() when the speed is negative.
        a((int) (p() ? l() : k()));
        d = System.nanoTime();
        f = 0;
        m();
    }

    public void j() {
        n();
        b(p());
    }

    @Override
    public void cancel() {
        b();
        n();
    }

    private boolean p() {
        return h() < 0;
    }

    public float k() {
        if (i == null) {
            return 0f;
        }
        return g == Integer.MIN_VALUE ? i.d() : g;
    }

    public float l() {
        if (i == null) {
            return 0f;
        }
        return h == Integer.MAX_VALUE ? i.e() : h;
    }

    /**
     * Any pending callback is removed before posting, so at most one is queued. Nothing is posted
     * once stopped.
     */
    protected void m() {
        if (isRunning()) {
            c(false);
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    protected void n() {
        c(true);
    }

    protected void c(boolean stopRunning) {
        Choreographer.getInstance().removeFrameCallback(this);
        if(stopRunning) {
            a = false;
        }
    }

    private void q() {
        if (i == null) {
            return;
        }
        if (e_3 < g || e_3 > h) {
            throw new IllegalStateException(
                    String.format(
                            "Frame must be [%f,%f]. It is %f",
                            g,
                            h,
                            e_3));
        }
    }
}

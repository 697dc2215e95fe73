/*
 * Each test builds one animator on a 30-frame, 30-per-second composition and counts its repeat and
 * end callbacks. It then advances Robolectric's paused choreographer in 16 ms frames to check
 * clamping of set frames, a single forward play and a reversed repeat.
 */
package com.soltezo.new202;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Looper;

import com.airbnb.lottie.d_2;
import com.airbnb.lottie.f.c;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** The project's own frame animator, driven by the main looper's frames (30 frames a second here). */
@RunWith(RobolectricTestRunner.class)
public class LottieAnimatorTest {

    private final c animator = new c();
    private int repeats;
    private int ends;

    @Before
    public void composition() throws Exception {
        // With the choreographer paused, frames fire only when the test advances the main looper,
        // one per 16 ms, so run() decides how many frames the animator sees.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // d_2 reads ip 0, op 30 and fr 30, so its c() gives (30 - 0) / 30 * 1000 = 1000 ms for one
        // pass.
        animator.a(new d_2(new JSONObject("{\"fr\":30,\"ip\":0,\"op\":30}")));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                repeats++;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ends++;
            }
        });
    }

    @Test
    public void framesAreClampedToTheMinAndMaxFrame() {
        animator.a(5, 20);
        animator.a(100);
        assertEquals(20f, animator.e(), 0f);
        animator.a(-3);
        assertEquals(5f, animator.e(), 0f);
        // A bound outside the composition is brought back into it.
        animator.c(99);
        assertEquals(30f, animator.l(), 0f);
    }

    @Test
    public void playsOnceToTheEndFrame() {
        // About half the 1000 ms pass (run(500) idles 512 ms) is expected to land between frames
        // 10 and 20. The further 700 ms goes past the end, so the animator must stop on 30 with
        // one end callback and no repeat.
        animator.i();
        run(500);
        assertTrue(animator.isRunning());
        assertTrue(animator.e() > 10 && animator.e() < 20);

        run(700);
        assertFalse(animator.isRunning());
        assertEquals(30f, animator.e(), 0f);
        assertEquals(0, repeats);
        assertEquals(1, ends);
    }

    @Test
    public void reverseRepeatRunsBackTowardTheFirstFrame() {
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.i();
        // One repeat in REVERSE mode gives two 1000 ms passes. At about 1.5 s the second pass is
        // running, so the test expects one repeat and a negative h(). A further 1000 ms ends it at
        // 0.
        run(1500);
        assertTrue(animator.isRunning());
        assertEquals(1, repeats);
        assertTrue(animator.h() < 0);
        assertTrue(animator.e() > 5 && animator.e() < 25);

        run(1000);
        assertFalse(animator.isRunning());
        assertEquals(0f, animator.e(), 0f);
        assertEquals(1, ends);
    }

    /** Moves the clock on one frame at a time. */
    private static void run(long millis) {
        // The loop rounds up to whole 16 ms steps, so run(500) idles 32 steps, which is 512 ms.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}

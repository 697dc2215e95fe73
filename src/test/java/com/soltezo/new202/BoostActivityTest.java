/*
 * Tests BoostActivity for an installed package. The normal run must show three steps, then start
 * BoostCompletedActivity with the same package extra and finish. Ultra mode must add a fourth step
 * and clear its flag. Destroying the screen mid-run must freeze the animations and start nothing.
 */
package com.soltezo.new202;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.soltezo.new202.boost.BoostActivity;
import com.soltezo.new202.boostcompleted.BoostCompletedActivity;
import com.soltezo.new202.util.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class BoostActivityTest extends AppTestBase {

    @Test
    public void runsThreeStepsThenOpensBoostCompleted() throws Exception {
        BoostActivity boost = boost();

        assertEquals(View.VISIBLE, boost.findViewById(R.id.boosterCheckedStep3).getVisibility());
        // Without ultra mode the fourth step's container stays hidden.
        assertEquals(View.GONE, boost.findViewById(R.id.boosterContainerStep4).getVisibility());
        Intent next = nextStarted();
        assertEquals(BoostCompletedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.example.racer", next.getStringExtra("BOOSTING_APP_PACKAGE_NAME"));
    }

    @Test
    public void ultraModeAddsTheFourthStepOnce() throws Exception {
        AppPreferences.getInstance(app).setUltraMode(true);
        BoostActivity boost = boost();

        assertEquals(View.VISIBLE, boost.findViewById(R.id.boosterCheckedStep4).getVisibility());
        // The flag is used up by one boost.
        assertFalse(AppPreferences.getInstance(app).isUltraMode());
    }

    @Test
    public void animationsStopWhenTheScreenIsDestroyed() throws Exception {
        install("com.example.racer", "Racer");
        Intent intent = new Intent(app, BoostActivity.class).putExtra("BOOSTING_APP_PACKAGE_NAME", "com.example.racer");
        ActivityController<BoostActivity> boost = Robolectric.buildActivity(BoostActivity.class, intent).setup();
        View icon = boost.get().findViewById(R.id.boosterIcon);
        // After 500 ms the animations are running. The scale is then sampled after destroy and
        // must not change over the next 700 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        boost.pause().stop().destroy();
        float scale = icon.getScaleX();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // A delta of 0 demands exact equality.
        assertEquals(scale, icon.getScaleX(), 0f);
        // This runs up to 60 s of clock time, long enough for any delayed start to happen.
        // peekNextStartedActivity does not consume the intent, so nextStarted still sees it if one
        // appears.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertNull(nextStarted());
    }

    private BoostActivity boost() throws Exception {
        install("com.example.racer", "Racer");
        Intent intent = new Intent(app, BoostActivity.class).putExtra("BOOSTING_APP_PACKAGE_NAME", "com.example.racer");
        BoostActivity boost = start(BoostActivity.class, intent);
        // Finishing comes after the next screen has been started, so the assertions can check
        // both.
        idleUntil(boost::isFinishing);
        return boost;
    }
}

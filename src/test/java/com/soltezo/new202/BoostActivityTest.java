package com.soltezo.new202;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.soltezo.new202.boost.BoostActivity;
import com.soltezo.new202.boostcompleted.BoostCompletedActivity;
import com.soltezo.new202.util.AppPreferences;

import org.junit.Test;

public class BoostActivityTest extends AppTestBase {

    @Test
    public void runsThreeStepsThenOpensBoostCompleted() throws Exception {
        BoostActivity boost = boost();

        assertEquals(View.VISIBLE, boost.findViewById(R.id.boosterCheckedStep3).getVisibility());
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
        assertFalse(AppPreferences.getInstance(app).isUltraMode());
    }

    private BoostActivity boost() throws Exception {
        install("com.example.racer", "Racer");
        Intent intent = new Intent(app, BoostActivity.class).putExtra("BOOSTING_APP_PACKAGE_NAME", "com.example.racer");
        BoostActivity boost = start(BoostActivity.class, intent);
        idleUntil(boost::isFinishing);
        return boost;
    }
}

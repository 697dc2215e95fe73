/*
 * Tests BoostCompletedActivity. For an installed app with a launcher it must show the label and a
 * RAM line, start the app and finish. For an unknown package it must show the generic game label,
 * leave the RAM text empty with RAM boost off, and stay open with an error toast when launch is
 * tapped.
 */
package com.soltezo.new202;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.soltezo.new202.boostcompleted.BoostCompletedActivity;
import com.soltezo.new202.util.AppPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BoostCompletedActivityTest extends AppTestBase {

    @Test
    public void showsTheCleanedRamAndLaunchesTheBoostedApp() {
        install("com.example.racer", "Racer");
        // The launcher ResolveInfo lets getLaunchIntentForPackage find a main activity. Without it
        // the launch would return null and fall back to the toast.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.racer";
        launcher.activityInfo.name = "com.example.racer.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.racer"), launcher);

        BoostCompletedActivity screen = open("com.example.racer");
        assertEquals("Racer", ((TextView) screen.findViewById(R.id.appName)).getText().toString());
        // RAM boost is never set here, yet the line is filled, so it must be on by default.
        assertTrue(((TextView) screen.findViewById(R.id.ramText)).getText().toString().matches("RAM in use: \\d+ MB"));

        screen.findViewById(R.id.launchAppBtn).performClick();
        assertEquals("com.example.racer.Main", nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unknownAppGetsTheGameLabelAndAnErrorOnLaunch() {
        // With RAM boost off, ramText must stay empty.
        AppPreferences.getInstance(app).setRamBoost(false);
        // This package is not installed, so the label lookup fails and falls back to game_app.
        BoostCompletedActivity screen = open("abcdjaslkdjsalkdjlksa");
        assertEquals(app.getString(R.string.game_app), ((TextView) screen.findViewById(R.id.appName)).getText().toString());
        assertEquals("", ((TextView) screen.findViewById(R.id.ramText)).getText().toString());

        screen.findViewById(R.id.launchAppBtn).performClick();
        assertEquals(app.getString(R.string.app_boosted_error), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // A failed launch leaves the screen open.
        assertFalse(screen.isFinishing());
    }

    private BoostCompletedActivity open(String packageName) {
        return start(BoostCompletedActivity.class,
                new Intent(app, BoostCompletedActivity.class).putExtra("BOOSTING_APP_PACKAGE_NAME", packageName));
    }
}

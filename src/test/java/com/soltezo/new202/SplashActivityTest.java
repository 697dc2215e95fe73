/*
 * Checks two jobs of the splash screen before it moves to the game tray. The first is storing
 * installed apps, both in the AppPreferences name list and as AppDatabase rows not selected for
 * the tray. The second is applying the Remote Config defaults when the fetch fails.
 */
package com.soltezo.new202;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.soltezo.new202.gametray.GameTrayActivity;
import com.soltezo.new202.model.AppDatabase;
import com.soltezo.new202.model.AppInfo;
import com.soltezo.new202.model.AppKey;
import com.soltezo.new202.util.AppPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void storesInstalledAppsAndOpensTheTray() throws Exception {
        install("com.example.racer", "Racer");
        SplashActivity splash = start(SplashActivity.class, null);

        // Waits for both the finish and a non-empty app list, so the checks below run only once
        // each is in place.
        idleUntil(() -> splash.isFinishing() && !AppPreferences.getInstance(app).getAppNameList().isEmpty());

        assertEquals(GameTrayActivity.class.getName(), nextStarted().getComponent().getClassName());
        List<AppKey> stored = AppPreferences.getInstance(app).getAppNameList();
        assertEquals(true, stored.stream().anyMatch(k -> k.getAppName().equals("Racer")));
        AppInfo row = AppDatabase.getInstance(app).appInfoDao().getAppInfo("com.example.racer");
        assertEquals("Racer", row.getAppName());
        // A newly stored app is expected not to be selected for the game tray.
        assertFalse(row.getGameTraySelected());
    }

    @Test
    public void remoteConfigDefaultsAreInForceAndTheFailedFetchIsLogged() throws Exception {
        SplashActivity splash = start(SplashActivity.class, null);
        // The values below are read after the fetch has been logged as failed, so they must come
        // from the in-app defaults.
        idleUntil(() -> ShadowLog.getLogsForTag("App").stream().anyMatch(l -> l.msg.equals("Fetch failed")));

        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        assertTrue(config.getBoolean("show_start_app_fullscreen_ad"));
        assertTrue(config.getBoolean("show_after_boosting_fullscreen_ad"));
        assertFalse(config.getString("start_app_fullscreen_ad_id").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("App").stream().anyMatch(l -> l.msg.equals("Fetch failed")));
        // With the ad flag on and no ad loaded, the splash still moves on.
        idleUntil(splash::isFinishing);
        assertEquals(GameTrayActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}

package com.soltezo.new202;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.soltezo.new202.model.AppDatabase;
import com.soltezo.new202.model.AppInfo;
import com.soltezo.new202.model.AppKey;
import com.soltezo.new202.util.AppPreferences;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs each test on a new Application: the app's static singletons (preferences, database) are
 * dropped first, as a new process would start without them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Application app;

    @Before
    public void newProcess() throws Exception {
        // Each class must keep a static field named instance; renaming it breaks every test with
        // NoSuchFieldException.
        for (Class<?> type : new Class<?>[]{AppPreferences.class, AppDatabase.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        // Animation frames come only as the clock moves, every 16 ms, so endless or long
        // animations don't hold up an idle.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Installs a non-system app with the given label. */
    protected void install(String packageName, String label) {
        // No system flag is set, so the package counts as user-installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Installs the app and stores it as the splash does: in the app list and as a database row. */
    protected void store(String packageName, String label, boolean selected) {
        install(packageName, label);
        AppPreferences prefs = AppPreferences.getInstance(app);
        // Appends to the stored list, so repeated calls keep the apps in call order.
        List<AppKey> keys = prefs.getAppNameList();
        keys.add(new AppKey(packageName, label));
        prefs.saveAppNameList(keys);
        AppInfo row = new AppInfo();
        row.setPackageName(packageName);
        row.setAppName(label);
        row.setGameTraySelected(selected);
        // The row is inserted on the calling thread, so it exists before the screen starts.
        AppDatabase.getInstance(app).appInfoDao().insertAll(Collections.singletonList(row));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, resume and makes the window visible, so the screen is fully
        // shown on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the app started, or null. */
    protected Intent nextStarted() {
        // Each call takes the activity off the queue; peekNextStartedActivity looks without
        // removing.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Moves the main looper's clock on in 100 ms steps, giving background work real time too,
     * until the condition holds or 60 s of clock time pass.
     */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        // 600 steps of 100 ms make the 60 s. The 5 ms sleep gives background threads real time, as
        // the main clock is simulated. On timeout it returns silently, so callers assert
        // afterwards.
        for (int i = 0; i < 600 && !condition.call(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}

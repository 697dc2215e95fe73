/*
 * Checks the reminder work. Opening the game tray enqueues unique work named
 * NOTIFICATION_WORK_NAME without duplicating it. NotificationWorker, run once on demand, posts a
 * notification that opens SplashActivity only after the cleaning schedule is set.
 */
package com.soltezo.new202;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.soltezo.new202.gametray.GameTrayActivity;
import com.soltezo.new202.schedulenotification.NotificationWorker;
import com.soltezo.new202.util.AppPreferences;

import org.junit.Test;

import java.util.List;

public class NotificationWorkTest extends AppTestBase {

    @Test
    public void openingTheTrayTwiceLeavesOnePeriodicRequest() throws Exception {
        // Started twice, the tray must still leave a single ENQUEUED entry under the unique name,
        // not one per start.
        start(GameTrayActivity.class, null);
        start(GameTrayActivity.class, null);

        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("NOTIFICATION_WORK_NAME").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }

    @Test
    public void workerPostsTheReminderOnlyWhileScheduled() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Before setCleaningSchedule(true) the worker must still succeed, yet post nothing.
        run();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        AppPreferences.getInstance(app).setCleaningSchedule(true);
        run();
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(app.getString(R.string.app_name), shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /**
     * Runs NotificationWorker once as a one-time request, waits until its state is finished, and
     * requires SUCCEEDED. A failed or cancelled run therefore fails the test instead of passing as
     * "no notification".
     */
    private void run() throws Exception {
        OneTimeWorkRequest request = OneTimeWorkRequest.from(NotificationWorker.class);
        WorkManager.getInstance(app).enqueue(request);
        idleUntil(() -> WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState().isFinished());
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState());
    }
}

/*
 * WorkManager worker that checks the cleaning-schedule flag on each run. While the flag is on, it
 * posts a reminder whose tap opens SplashActivity; while it is off, it does nothing. Every run
 * reports success.
 */
package com.soltezo.new202.schedulenotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltezo.new202.R;
import com.soltezo.new202.SplashActivity;
import com.soltezo.new202.util.AppPreferences;

/**
 * Hourly work: while the cleaning schedule is on, posts a reminder that opens the app.
 */
public class NotificationWorker extends Worker {
    /**
     * The channel is created and the notification is built with this same id; they must match for
     * the notification to use the channel.
     */
    private static final String CHANNEL_ID = "CLEANING_SCHEDULE_CHANNEL";

    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        if (AppPreferences.getInstance(context).isCleaningScheduled()) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from Android 8.0 (API 26). Creating a channel that
            // already exists just updates its name and importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
            }
            // Request code 0 with FLAG_UPDATE_CURRENT makes each run reuse one PendingIntent.
            // Android 12 and later require a mutability flag, and FLAG_IMMUTABLE supplies it.
            PendingIntent openApp = PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The fixed id 1 makes each reminder replace the previous one instead of stacking a
            // new one.
            manager.notify(1, new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.placeholder_icon)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(context.getString(R.string.notification_text))
                    .setContentIntent(openApp)
                    .setAutoCancel(true)
                    .build());
        }
        // Success is returned in both branches, so a run with the schedule off is not retried.
        return Result.success();
    }
}

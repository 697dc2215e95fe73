/*
 * Asks the system to kill the background processes of other packages. Package names come from
 * three sources: running tasks, this app's own tasks, and running processes that name a component
 * as the reason for their importance. Apart from its lazily created singleton, it holds no state.
 * After the kill requests, it runs finalization and requests garbage collection in this process.
 */
package com.soltezo.new202.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

/**
 * Class dùng để kill các app chạy ngầm
 */

public class ProcessKiller {
    private static ProcessKiller instance;

    /**
     * Get instance của ProcessKiller
     * @return ProcessKiller instance
     */
    public static ProcessKiller getInstance() {
        if (instance == null) {
            instance = new ProcessKiller();
        }
        return instance;
    }

    /**
     * kill background apps
     * @param context đối tượng Context
     */
    public void killBackgroundApps(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 100 tasks are returned; each task's top-activity package is passed to
        // killBackgroundProcesses, and a package found by more than one source is passed again.
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo task : runningTaskInfoList) {
            activityManager.killBackgroundProcesses(task.topActivity.getPackageName());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
            for (ActivityManager.AppTask task : tasks) {
                // The per-task lookup runs only from Android M onward, although the task list is
                // fetched from Lollipop onward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activityManager.killBackgroundProcesses(task.getTaskInfo().topActivity.getPackageName());
                }
            }
        }

        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : runningAppProcessInfoList) {
            // Processes without a reason component, or whose component has no package name, are
            // skipped.
            if (appProcessInfo.importanceReasonComponent != null && appProcessInfo.importanceReasonComponent.getPackageName() != null) {
                activityManager.killBackgroundProcesses(appProcessInfo.importanceReasonComponent.getPackageName());
            }
        }
        // These calls affect only this app's own heap.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
}

/*
 * Shared base for the app's activities. onCreate fills the protected helpers that subclasses use
 * after calling super.onCreate: the remote config handle, the boost option strings, the RamCleaner
 * and the app info DAO. onDestroy disposes every Rx subscription collected in disposables. The
 * other methods are helpers that subclasses call on demand: fetching remote config, deciding VIP
 * status from billingClient or stored preferences, scheduling the hourly notification worker,
 * showing the rating prompt from a usage counter, and opening the boost-completed screen.
 */
package com.soltezo.new202;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.soltezo.new202.boostcompleted.BoostCompletedActivity;
import com.soltezo.new202.model.AppDatabase;
import com.soltezo.new202.model.AppInfoDao;
import com.soltezo.new202.schedulenotification.NotificationWorker;
import com.soltezo.new202.util.AppPreferences;
import com.soltezo.new202.util.RamCleaner;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.stepstone.apprating.AppRatingDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BaseActivity extends AppCompatActivity {

    /**
     * Subclasses add their Rx subscriptions here, so onDestroy can dispose them together and stop
     * callbacks from reaching a destroyed activity.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Filled in onCreate from the boost_option_array string resource with Arrays.asList, so the
     * list is fixed-size and rejects add or remove.
     */
    protected List<String> boostOptions;

    protected AppInfoDao appDao;

    /**
     * While this is null, isVipMember returns the VIP flag stored in preferences instead of
     * checking subscription IDs.
     */
    protected com.a.a.a.a.c billingClient;

    protected RamCleaner boostHelper;

    protected FirebaseRemoteConfig remoteConfig;
    protected View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each helper is created only if it is still null, so a subclass that assigns one before
        // super.onCreate runs keeps its own instance.
        if (remoteConfig == null) {
            remoteConfig = FirebaseRemoteConfig.getInstance();
        }
        if (boostOptions == null) {
            boostOptions = Arrays.asList(getResources().getStringArray(R.array.boost_option_array));
        }

        if (boostHelper == null) {
            // Passing the application context means the helper is handed no reference to this
            // activity.
            boostHelper = new RamCleaner(this.getApplicationContext());
        }
        if (appDao == null) {
            appDao = AppDatabase.getInstance(this).appInfoDao();
        }
    }

    /**
     * Needs remoteConfig, so it must run after onCreate. Settings and in-app defaults are applied
     * before fetchAndActivate, so values read before the fetch completes come from
     * remote_config_defaults. With a 3600-second minimum interval, a second call within the hour
     * is answered from cache rather than the network.
     */
    protected void fetchRemoteConfig() {
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        remoteConfig.setConfigSettings(configSettings);

        remoteConfig.setDefaults(R.xml.remote_config_defaults);

        // The listener is registered against this activity, tying it to the activity lifecycle.
        // The outcome is only passed to b.a.a_2.a, and no config value is read here.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            b.a.a_2.a("Config params updated: " + updated);
                        } else {
                            b.a.a_2.a("Fetch failed");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy cancels pending background work, such as the app list
        // load in AddGameActivity, so its callbacks do not run against torn-down views.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    /**
     * With a billingClient, returns true when any of the three subscription IDs passes
     * billingClient.b, and stores that answer in preferences. Without a client, it returns the
     * stored value. An exception, or no matching ID, yields false.
     */
    protected boolean isVipMember() {
        try {

            if (billingClient == null) {
                return AppPreferences.getInstance(this).isVipMember();
            } else {
                boolean monthly = billingClient.b("com_samplestudio_soltezo_monthly");
                boolean is3Months = billingClient.b("com_samplestudio_soltezo_3_months");
                boolean isYearly = billingClient.b("com_samplestudio_soltezo_yearly");

                if (monthly || is3Months || isYearly) {
                    AppPreferences.getInstance(this).setVipMember(true);
                    return true;
                } else {
                    // The false answer is stored as well, then falls through to the final return
                    // false.
                    AppPreferences.getInstance(this).setVipMember(false);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            b.a.a_2.a("isVipMember: err = " + e.getLocalizedMessage());
        }

        return false;
    }

    /**
     * Runs NotificationWorker every hour, starting after a one-hour delay. pruneWork only clears
     * finished work records, so calling this on every launch does not restart the hourly timer of
     * the already enqueued unique work.
     */
    protected void scheduleNotificationWork() {
        PeriodicWorkRequest backgroundWork = new PeriodicWorkRequest.Builder(NotificationWorker.class, 1, TimeUnit.HOURS)
                .setInitialDelay(1, TimeUnit.HOURS)
                .build();
        WorkManager.getInstance(this.getApplicationContext()).pruneWork();
        WorkManager.getInstance(this.getApplicationContext()).enqueueUniquePeriodicWork(
                "NOTIFICATION_WORK_NAME",
                ExistingPeriodicWorkPolicy.KEEP, //if the work already exist, when we enqueue new work it simply ignored
                backgroundWork);
    }

    protected void showRateDialog() {
        // A negative stored counter skips the prompt and leaves the counter unchanged, because the
        // method returns before the increment.
        int dialogDisplayNumber = AppPreferences.getInstance(this).getRateAppUsageCount();
        if (dialogDisplayNumber < 0) {
            return;
        }

        // The dialog shows on counts 4, 8, 12 and so on. Zero is excluded explicitly, even though
        // 0 % 4 == 0.
        if (dialogDisplayNumber != 0 && dialogDisplayNumber % 4 == 0) {
            new AppRatingDialog.Builder()
                    .setPositiveButtonText(R.string.submit)
                    .setNegativeButtonText(android.R.string.cancel)
                    .setNeutralButtonText(R.string.later)
                    .setNoteDescriptions(Arrays.asList(getString(R.string.very_bad),
                            getString(R.string.not_good),
                            getString(R.string.quite_ok),
                            getString(R.string.very_good),
                            getString(R.string.excellent)))
                    .setDefaultRating(4)
                    .setTitle(R.string.did_you_like_the_app)
                    .setDescription(R.string.let_us_know_what_you_think)
                    .setCommentInputEnabled(true)
                    .setStarColor(R.color.rate_app_star_color)
                    .setNoteDescriptionTextColor(R.color.iconColor)
                    .setTitleTextColor(R.color.black)
                    .setDescriptionTextColor(R.color.iconColor)
                    .setCommentTextColor(R.color.rate_app_note_text_color)
                    .setCommentBackgroundColor(R.color.rate_app_comment_background_color)
                    .setWindowAnimation(R.style.MyDialogFadeAnimation)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .create(this)
                    .show();
        }
        // The counter is incremented whether or not the dialog was shown. For example, a stored 4
        // shows the dialog and saves 5, so the next prompt comes at 8.
        AppPreferences.getInstance(this).setRateAppUsageCount(++dialogDisplayNumber);
    }

    protected void startBoostCompleted(String boostedAppPackage) {
        Intent intent = new Intent(this, BoostCompletedActivity.class);
        // The package name travels under the BOOSTING_APP_PACKAGE_NAME extra, so the receiving
        // activity has to look it up under that same key.
        intent.putExtra("BOOSTING_APP_PACKAGE_NAME", boostedAppPackage);
        startActivity(intent);
    }
}

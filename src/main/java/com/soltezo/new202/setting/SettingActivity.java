/*
 * Binds two switches to AppPreferences flags. Each switch starts from the stored value and writes
 * the new value as it changes. BoostCompletedActivity reads the RAM boost flag, and
 * NotificationWorker reads the cleaning-schedule flag on every run.
 */
package com.soltezo.new202.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.soltezo.new202.BaseActivity;
import com.soltezo.new202.R;
import com.soltezo.new202.util.AppPreferences;
import com.suke.widget.SwitchButton;

/**
 * RAM clean-up on boost and the hourly cleaning reminder, each stored as soon as it is switched.
 */
public class SettingActivity extends BaseActivity {

    private ImageView backButton;
    private SwitchButton ramBoostSwitch, cleaningScheduleSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        backButton = findViewById(R.id.backBtn);
        ramBoostSwitch = findViewById(R.id.ramBoostSwitch);
        cleaningScheduleSwitch = findViewById(R.id.cleaningScheduleSwitch);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // States are loaded before the listeners, so loading writes nothing back.
        ramBoostSwitch.setChecked(AppPreferences.getInstance(this).isRamBoost());
        cleaningScheduleSwitch.setChecked(AppPreferences.getInstance(this).isCleaningScheduled());

        ramBoostSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // There is no save step: leaving the screen keeps whatever was switched.
                AppPreferences.getInstance(SettingActivity.this).setRamBoost(isChecked);
            }
        });
        cleaningScheduleSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Only the flag is written, and no work is cancelled. NotificationWorker still
                // runs but posts nothing while the flag is off.
                AppPreferences.getInstance(SettingActivity.this).setCleaningSchedule(isChecked);
            }
        });
    }
}

/*
 * Checks that the RAM boost and cleaning schedule switches on the settings screen start on and off
 * respectively. It also checks that they write their new states to AppPreferences and show them
 * again after newProcess() and a fresh start of the screen.
 */
package com.soltezo.new202;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.soltezo.new202.setting.SettingActivity;
import com.soltezo.new202.util.AppPreferences;
import com.suke.widget.SwitchButton;

import org.junit.Test;

public class SettingActivityTest extends AppTestBase {

    @Test
    public void switchesAreKeptAcrossARestart() throws Exception {
        SettingActivity screen = start(SettingActivity.class, null);
        SwitchButton ramBoost = screen.findViewById(R.id.ramBoostSwitch);
        SwitchButton schedule = screen.findViewById(R.id.cleaningScheduleSwitch);
        assertTrue(ramBoost.isChecked());
        assertFalse(schedule.isChecked());
        // A switch reports a change once it is laid out, when its animation ends.
        idleUntil(() -> ramBoost.getWidth() > 0);
        ramBoost.setChecked(false);
        schedule.setChecked(true);
        // Only the schedule flag is waited on; the RAM boost change, made just before it, is
        // expected to be stored by then too.
        idleUntil(() -> AppPreferences.getInstance(app).isCleaningScheduled());

        newProcess();
        screen = start(SettingActivity.class, null);
        assertFalse(((SwitchButton) screen.findViewById(R.id.ramBoostSwitch)).isChecked());
        assertTrue(((SwitchButton) screen.findViewById(R.id.cleaningScheduleSwitch)).isChecked());
    }
}

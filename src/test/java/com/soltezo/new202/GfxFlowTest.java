/*
 * Walks the GFX tool screens in order: resolution, quality, boost options, the boost wait and the
 * completion screen. It checks that each seek bar and checkbox is written to AppPreferences as
 * soon as it changes. It also checks that each next button finishes its screen and starts the
 * following one. A second test drives the boost wait through Robolectric's lifecycle and clock, to
 * check that the completion screen is started only while the wait screen is visible, and only
 * once.
 */
package com.soltezo.new202;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.soltezo.new202.gfxtool.BoostOptionActivity;
import com.soltezo.new202.gfxtool.CompleteGFXActivity;
import com.soltezo.new202.gfxtool.GFXBoostActivity;
import com.soltezo.new202.gfxtool.QualityActivity;
import com.soltezo.new202.gfxtool.SelectResolutionActivity;
import com.soltezo.new202.setting.SettingActivity;
import com.soltezo.new202.util.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class GfxFlowTest extends AppTestBase {

    @Test
    public void storesEachChoiceAndEndsOnTheCompletionScreen() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(app);
        Activity resolution = start(SelectResolutionActivity.class, null);
        resolution.findViewById(R.id.settingBtn).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        ((SeekBar) resolution.findViewById(R.id.seekBar)).setProgress(30);
        assertEquals(30, prefs.getResolutionProgress());

        Activity quality = next(resolution, QualityActivity.class);
        ((SeekBar) quality.findViewById(R.id.fpsSeekBar)).setProgress(60);
        ((SeekBar) quality.findViewById(R.id.renderingQualitySeekBar)).setProgress(80);
        assertEquals(60, prefs.getFpsProgress());
        assertEquals(80, prefs.getRenderingQualityProgress());

        Activity options = next(quality, BoostOptionActivity.class);
        AppCompatCheckBox cpu = options.findViewById(R.id.radioButton1);
        assertEquals("CPU turbo", cpu.getText().toString());
        // After these two clicks the test expects CPU turbo and internet speed-up on and GPU turbo
        // off, so radioButton1 and radioButton3 are the toggles for the first and last of these.
        cpu.performClick();
        options.findViewById(R.id.radioButton3).performClick();
        assertTrue(prefs.isCpuTurbo() && !prefs.isGpuTurbo() && prefs.isSpeedUpInternet());

        Activity boost = next(options, GFXBoostActivity.class);
        // The boost screen moves on by itself; the looper is idled until it finishes, and only
        // then is the started intent read.
        idleUntil(boost::isFinishing);
        Intent complete = nextStarted();
        assertEquals(CompleteGFXActivity.class.getName(), complete.getComponent().getClassName());

        Activity done = start(CompleteGFXActivity.class, complete);
        done.findViewById(R.id.launchAppBtn).performClick();
        // Launching from the completion screen is expected to show the app_boosted_error toast
        // here.
        assertEquals(app.getString(R.string.app_boosted_error), ShadowToast.getTextOfLatestToast());

        // The stored values come back on the next visit.
        assertEquals(30, ((SeekBar) start(SelectResolutionActivity.class, null).findViewById(R.id.seekBar)).getProgress());
        assertTrue(((AppCompatCheckBox) start(BoostOptionActivity.class, null).findViewById(R.id.radioButton3)).isChecked());
    }

    @Test
    public void boostWaitHoldsWhileTheAppIsLeftAndOpensTheCompletionOnce() {
        ActivityController<GFXBoostActivity> boost = Robolectric.buildActivity(GFXBoostActivity.class).setup();
        // Pausing and stopping right after setup, then idling 8 seconds, must start nothing: the
        // wait is expected to hold while the screen is in the background.
        boost.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertNull(nextStarted());

        // After restart and resume, another 8 seconds gives one completion intent, and the second
        // nextStarted() being null shows that no duplicate was queued while the screen was away.
        boost.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(CompleteGFXActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    /**
     * Clicks next, requires the screen to finish and to start the expected class, then starts that
     * class with the same intent so its extras reach the new screen.
     */
    private Activity next(Activity screen, Class<? extends Activity> expected) {
        screen.findViewById(R.id.nextBtn).performClick();
        assertTrue(screen.isFinishing());
        Intent intent = nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }
}

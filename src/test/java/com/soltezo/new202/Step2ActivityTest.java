/*
 * Checks Step2Activity with an AppGroup passed under STEP2_DATA_KEY. When the group is named after
 * the internet_boost string, the screen shows each app as "Scanning: ..." while the animation
 * moves forward, ending on "Good". When it is named "Clean up", the text stays empty. Either way
 * the screen starts BoostCompletedActivity once it finishes.
 */
package com.soltezo.new202;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.f.c;
import com.soltezo.new202.boostcompleted.BoostCompletedActivity;
import com.soltezo.new202.model.AppGroup;
import com.soltezo.new202.model.AppKey;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Step2ActivityTest extends AppTestBase {

    @Test
    public void internetBoostScansTheAppsWithTheAnimationThenCompletes() throws Exception {
        store("com.example.racer", "Racer", false);
        // The scan is expected to show the group's Chat first, then the stored Racer.
        Step2Activity screen = open(app.getString(R.string.internet_boost), new AppKey("com.example.chat", "Chat"));
        TextView line = screen.findViewById(R.id.processDataText);
        // The view's private animator field is read by reflection, since LottieAnimationView
        // offers no getter for it.
        Field field = LottieAnimationView.class.getDeclaredField("animator");
        field.setAccessible(true);
        c animator = (c) field.get(screen.findViewById(R.id.step2AnimationView));

        List<String> lines = new ArrayList<>();
        float[] firstFrame = {-1};
        // Each poll records the line's text when it differs from the last entry, and records e()
        // the first time the animator is running. Polling stops when the screen finishes. Only the
        // last three entries are compared, so any text shown before the scan does not matter.
        idleUntil(() -> {
            if (firstFrame[0] < 0 && animator.isRunning()) {
                firstFrame[0] = animator.e();
            }
            String text = line.getText().toString();
            if (lines.isEmpty() || !lines.get(lines.size() - 1).equals(text)) {
                lines.add(text);
            }
            return screen.isFinishing();
        });

        assertEquals(List.of("Scanning: Chat", "Scanning: Racer", "Scanning: Good"), lines.subList(lines.size() - 3, lines.size()));
        assertTrue(animator.e() > firstFrame[0]);
        assertEquals(BoostCompletedActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void otherScreensScanNothing() throws Exception {
        store("com.example.racer", "Racer", false);
        Step2Activity screen = open("Clean up", new AppKey("com.example.chat", "Chat"));
        idleUntil(screen::isFinishing);

        assertEquals("", ((TextView) screen.findViewById(R.id.processDataText)).getText().toString());
        assertEquals(BoostCompletedActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private Step2Activity open(String name, AppKey app) {
        AppGroup group = new AppGroup();
        group.setName(name);
        group.setApps(new ArrayList<>(Collections.singletonList(app)));
        // The intent is built with this.app, the test base's application, because the parameter
        // named app hides that field.
        return start(Step2Activity.class, new Intent(this.app, Step2Activity.class).putExtra("STEP2_DATA_KEY", group));
    }
}

/*
 * Tests the rate dialog and VIP check that BaseActivity provides. Each showRateDialog call raises
 * the stored usage count by one, and the dialog shows when the count reaches 4 or 8. Answering
 * sets the count to -1, which stops all later prompts. A rating of 4 or more opens the store page;
 * a lower rating opens nothing. The VIP check reads only the stored flag.
 */
package com.soltezo.new202;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.soltezo.new202.gfxtool.CompleteGFXActivity;
import com.soltezo.new202.setting.SettingActivity;
import com.soltezo.new202.util.AppPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The rate dialog and VIP rules that BaseActivity gives every screen. */
public class BaseActivityTest extends AppTestBase {

    @Test
    public void fourthVisitShowsTheDialogAndAHighRatingOpensTheStore() throws Exception {
        // CompleteGFXActivity prompts on creation, so a stored count of 4 shows the dialog at
        // once.
        AppPreferences.getInstance(app).setRateAppUsageCount(4);
        start(CompleteGFXActivity.class, null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.did_you_like_the_app), shadowOf(dialog).getTitle().toString());
        // The rating is left untouched, so the dialog's starting rating counts as high enough to
        // open the store.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !dialog.isShowing());

        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from this app's package name.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        // -1 after an answer keeps the dialog from appearing again.
        assertEquals(-1, AppPreferences.getInstance(app).getRateAppUsageCount());
    }

    @Test
    public void ratingBelowFourOpensNoStore() throws Exception {
        AppPreferences.getInstance(app).setRateAppUsageCount(4);
        start(CompleteGFXActivity.class, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The RatingBar is found by walking the dialog's view tree rather than by id.
        find(dialog.getWindow().getDecorView(), RatingBar.class).setRating(3);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !dialog.isShowing());

        assertNull(nextStarted());
        assertEquals(-1, AppPreferences.getInstance(app).getRateAppUsageCount());
    }

    @Test
    public void countShowsTheDialogOnFourAndEightAndNeverWhenNegative() {
        SettingActivity screen = start(SettingActivity.class, null);
        List<Integer> shownAt = new ArrayList<>();
        // The loop variable matches the stored count before each call, starting from 0. Calls made
        // at 4 and 8 show the dialog.
        for (int count = 0; count <= 8; count++) {
            int before = ShadowDialog.getShownDialogs().size();
            screen.showRateDialog();
            if (ShadowDialog.getShownDialogs().size() > before) {
                shownAt.add(count);
            }
        }
        assertEquals(List.of(4, 8), shownAt);
        // Nine calls from 0 end at 9, so each call adds exactly one.
        assertEquals(9, AppPreferences.getInstance(app).getRateAppUsageCount());

        AppPreferences.getInstance(app).setRateAppUsageCount(-1);
        int before = ShadowDialog.getShownDialogs().size();
        // While the count is negative, calls show nothing and leave the count unchanged.
        for (int i = 0; i < 8; i++) {
            screen.showRateDialog();
        }
        assertEquals(before, ShadowDialog.getShownDialogs().size());
        assertEquals(-1, AppPreferences.getInstance(app).getRateAppUsageCount());
    }

    @Test
    public void vipMemberFollowsTheStoredFlagWithoutBilling() {
        SettingActivity screen = start(SettingActivity.class, null);
        // The flag is false until set, and setting it in preferences alone is enough for the
        // check.
        assertFalse(screen.isVipMember());
        AppPreferences.getInstance(app).setVipMember(true);
        assertTrue(screen.isVipMember());
    }

    /**
     * Depth-first search that returns the first view of the given type, or null when there is
     * none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

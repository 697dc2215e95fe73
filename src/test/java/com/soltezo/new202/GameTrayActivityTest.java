/*
 * Checks the game tray. After two games are stored, the tray's list and buttons are clicked one by
 * one, and the intent each click starts is read back. This covers the boost screen for a game, the
 * add-game screen, the GFX tool and the internet boost.
 */
package com.soltezo.new202;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.new202.addgame.AddGameActivity;
import com.soltezo.new202.boost.BoostActivity;
import com.soltezo.new202.gametray.GameTrayActivity;
import com.soltezo.new202.gfxtool.SelectResolutionActivity;
import com.soltezo.new202.model.AppGroup;
import com.soltezo.new202.util.AppPreferences;
import com.suke.widget.SwitchButton;

import org.junit.Test;

public class GameTrayActivityTest extends AppTestBase {

    @Test
    public void listsSelectedGamesThenTheAddRowAndOpensEachEntry() throws Exception {
        // Only the entry stored with true is expected in the list: the count of 2 is Chess plus
        // the add row, and row 0 opens Chess.
        store("com.example.racer", "Racer", false);
        store("com.example.chess", "Chess", true);
        GameTrayActivity tray = start(GameTrayActivity.class, null);
        RecyclerView list = tray.findViewById(R.id.gameRecyclerView);
        // Both rows must be bound before their item views can be clicked.
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, list.getAdapter().getItemCount());

        SwitchButton ultra = tray.findViewById(R.id.ultraSwitch);
        // The switch is set before the row click so the stored ultra mode can be checked once the
        // boost screen has been started.
        ultra.setChecked(true);
        idleUntil(ultra::isChecked);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent boost = nextStarted();
        assertEquals(BoostActivity.class.getName(), boost.getComponent().getClassName());
        assertEquals("com.example.chess", boost.getStringExtra("BOOSTING_APP_PACKAGE_NAME"));
        assertTrue(AppPreferences.getInstance(app).isUltraMode());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(AddGameActivity.class.getName(), nextStarted().getComponent().getClassName());

        tray.findViewById(R.id.gfxToolBtn).performClick();
        assertEquals(SelectResolutionActivity.class.getName(), nextStarted().getComponent().getClassName());

        tray.findViewById(R.id.internetBoostBtn).performClick();
        Intent internet = nextStarted();
        assertEquals(Step2Activity.class.getName(), internet.getComponent().getClassName());
        AppGroup group = internet.getParcelableExtra("STEP2_DATA_KEY");
        assertEquals(app.getString(R.string.internet_boost), group.getName());
        assertTrue(group.getApps().isEmpty());
    }
}

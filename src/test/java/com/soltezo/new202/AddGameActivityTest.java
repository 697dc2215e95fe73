/*
 * Robolectric test of AddGameActivity. It stores three apps and checks that the list shows them
 * plus this app. Tapping a row must select it in the database, the search box must filter by name,
 * and clearing the search must restore the full list with selected apps first.
 */
package com.soltezo.new202;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.new202.addgame.AddGameActivity;
import com.soltezo.new202.model.AppDatabase;
import com.soltezo.new202.model.AppInfoDao;

import org.junit.Test;

public class AddGameActivityTest extends AppTestBase {

    @Test
    public void switchStoresTheChoiceAndSearchNarrowsTheList() throws Exception {
        store("com.example.racer", "Racer", false);
        store("com.example.chess", "Chess", false);
        store("com.example.notes", "Notes", false);
        AddGameActivity screen = start(AddGameActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.appRecyclerView);
        // Waits for an adapter and a bound holder at position 3, since positionOf reads bound rows
        // only.
        idleUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(3) != null);
        // The three apps and this app itself.
        assertEquals(4, list.getAdapter().getItemCount());

        int chess = positionOf(list, "Chess");
        // The click goes to the row's appItem view. The database write is then awaited before
        // anything is asserted.
        list.findViewHolderForAdapterPosition(chess).itemView.findViewById(R.id.appItem).performClick();
        AppInfoDao dao = AppDatabase.getInstance(app).appInfoDao();
        idleUntil(() -> dao.getSelectedAppInfo("com.example.chess") != null);
        assertNotNull(dao.getSelectedAppInfo("com.example.chess"));
        assertNull(dao.getSelectedAppInfo("com.example.racer"));
        // A row that was never tapped still reads false, not null.
        assertFalse(dao.getAppInfo("com.example.notes").getGameTraySelected());

        EditText search = screen.findViewById(R.id.searchEdt);
        // "RAC" matches only "Racer", so the filter ignores case. "zzz" then matches nothing.
        search.setText("RAC");
        assertEquals(1, list.getAdapter().getItemCount());
        search.setText("zzz");
        assertEquals(0, list.getAdapter().getItemCount());

        screen.findViewById(R.id.clearTextBtn).performClick();
        // Waits for all four rows to be bound again after the search is cleared.
        idleUntil(() -> list.findViewHolderForAdapterPosition(3) != null);
        assertEquals(4, list.getAdapter().getItemCount());
        // Selected apps come first.
        assertEquals(0, positionOf(list, "Chess"));
    }

    /**
     * Returns the first position whose appName label equals the name, or -1. Every position must
     * already be bound, which the idleUntil calls before it ensure.
     */
    private static int positionOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView label = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.appName);
            if (label.getText().toString().equals(name)) {
                return i;
            }
        }
        return -1;
    }
}

/*
 * Checks AppUtils.sortAppsByFlag. It must sort the given list in place, move selected apps to the
 * front, keep the original order within each group, and count a null flag as unselected.
 */
package com.soltezo.new202;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.soltezo.new202.model.AppInfo;
import com.soltezo.new202.util.AppUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AppUtilsTest {

    @Test
    public void sortPutsSelectedAppsFirstKeepingOrderAndTreatsNullAsUnselected() {
        List<AppInfo> apps = new ArrayList<>();
        apps.add(app("a", false));
        apps.add(app("b", true));
        apps.add(app("c", null));
        apps.add(app("d", true));
        apps.add(app("e", false));

        List<AppInfo> sorted = AppUtils.sortAppsByFlag(apps);

        // The method must return the very list it was given, not a copy.
        assertSame(apps, sorted);
        StringBuilder order = new StringBuilder();
        for (AppInfo info : sorted) {
            order.append(info.getAppName());
        }
        // b and d are selected and keep their order. a, c (null) and e follow in theirs, which
        // gives "bdace".
        assertEquals("bdace", order.toString());
    }

    private static AppInfo app(String name, Boolean selected) {
        AppInfo info = new AppInfo();
        info.setAppName(name);
        info.setGameTraySelected(selected);
        return info;
    }
}

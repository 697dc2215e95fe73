/*
 * Static helpers for installed apps: a reorder that moves tray-selected apps to the front, an
 * installed-package check, a launcher for this app's store page, and an icon lookup. The package
 * lookups turn PackageManager's NameNotFoundException into a false or null result instead of
 * letting it reach the caller.
 */
package com.soltezo.new202.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.List;

import com.soltezo.new202.model.AppInfo;

import logging.debug.DebugLog;

public class AppUtils {
    /**
     * Bubble sort that swaps only when a non-selected app sits right before a selected one, so
     * selected apps move to the front and each group keeps its relative order; a null flag counts
     * as not selected. The list is changed in place and the same list is returned. Each pass
     * settles the last element, so the scanned range shrinks by one: for [no, yes, yes], pass one
     * gives [yes, yes, no], and pass two makes no swap and stops.
     */
    public static List<AppInfo> sortAppsByFlag(List<AppInfo> originList) {
        boolean flipped;
        int i;
        int pass = 0;

        do {
            pass++;
            flipped = false;
            for (i = 0; i < originList.size() - pass; i++) {
                boolean isPrev = originList.get(i).getGameTraySelected() != null && originList.get(i).getGameTraySelected();
                boolean isNext = originList.get(i + 1).getGameTraySelected() != null && originList.get(i + 1).getGameTraySelected();
                if (!isPrev && isNext) {
                    AppInfo temp = originList.get(i);
                    originList.set(i, originList.get(i + 1));
                    originList.set(i + 1, temp);
                    flipped = true;
                }
            }
        } while(flipped);
        return originList;
    }

    /**
     * Any package the manager can resolve counts as installed; an unknown name returns false.
     */
    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    // Rate app
    public static void rateApp(Context context) {
        // The market scheme opens the installed store app. When no activity handles it, the web
        // page for the same package is tried without the extra flags and without a catch, so a
        // second failure reaches the caller.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // These flags open the store page in its own task without keeping it in the history.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" +
                            context.getPackageName())));
        }
    }

    /**
     * Returns null for an unknown package after logging, so callers must handle a null drawable.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            DebugLog.log("getBitmapIconFromPackageName: err = " + e.getLocalizedMessage());
        }
        return null;
    }
}

/*
 * One row of the apps table plus an in-memory icon: packageName and appName form the row's key,
 * and the nullable Integer and Boolean fields map to columns that may hold NULL.
 */
package com.soltezo.new202.model;

import android.graphics.drawable.Drawable;

public class AppInfo {
    private String packageName;

    private String appName;

    private Integer numberOfUsage;

    private Boolean gameTraySelected;

    /**
     * Not one of the columns that AppInfoDaoImpl reads or writes, so it is null on objects
     * returned by its queries.
     */
    private Drawable icon;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Integer getNumberOfUsage() {
        return numberOfUsage;
    }

    public void setNumberOfUsage(Integer numberOfUsage) {
        this.numberOfUsage = numberOfUsage;
    }

    public Boolean getGameTraySelected() {
        return gameTraySelected;
    }

    public void setGameTraySelected(Boolean gameTraySelected) {
        this.gameTraySelected = gameTraySelected;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}

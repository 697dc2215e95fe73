/*
 * Identifies an app by package name and app name, the same pair that keys the apps table, and can
 * travel between components as a Parcelable, as in AppGroup's list.
 */
package com.soltezo.new202.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AppKey implements Parcelable {
    private String packageName;
    private String appName;

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public AppKey(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }

    /*
     * Parcelable
     */

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The package name is written first, then the app name; the Parcel constructor reads them
        // in this order, so changing only one side would swap the fields.
        out.writeString(packageName);
        out.writeString(appName);
    }

    /**
     * The no-argument constructor leaves both fields null.
     */
    public AppKey() {}

    protected AppKey(Parcel in) {
        this.packageName = in.readString();
        this.appName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AppKey> CREATOR = new Parcelable.Creator<AppKey>() {
        @Override
        public AppKey createFromParcel(Parcel in) {
            return new AppKey(in);
        }

        @Override
        public AppKey[] newArray(int size) {
            return new AppKey[size];
        }
    };
}

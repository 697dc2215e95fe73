/*
 * A named group of app keys that can be passed between components as a Parcelable. writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package com.soltezo.new202.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AppGroup implements Parcelable {
    private String name;
    private String title;
    private List<AppKey> apps;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * title has no setter; in the shown code only the Parcel constructor assigns it.
     */
    public String getTitle() {
        return title;
    }

    public List<AppKey> getApps() {
        return apps;
    }

    public void setApps(List<AppKey> apps) {
        this.apps = apps;
    }

    /*
     * Parcelable
     */

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order is name, title, then the list, and the Parcel constructor reads them back in
        // exactly this order.
        out.writeString(name);
        out.writeString(title);
        out.writeTypedList(apps);
    }

    public AppGroup() {}

    protected AppGroup(Parcel in) {
        name = in.readString();
        title = in.readString();
        // Each element is rebuilt with AppKey.CREATOR, which matches the typed list written in
        // writeToParcel.
        apps = in.createTypedArrayList(AppKey.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AppGroup> CREATOR = new Parcelable.Creator<AppGroup>() {
        @Override
        public AppGroup createFromParcel(Parcel in) {
            return new AppGroup(in);
        }

        @Override
        public AppGroup[] newArray(int size) {
            return new AppGroup[size];
        }
    };
}

package com.soltezo.new202.model;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Room database holding the single apps table; one shared instance per process is handed out by
 * getInstance.
 */
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    public abstract AppInfoDao appInfoDao();

    public static synchronized AppDatabase getInstance(Context context) {
        if(instance == null) {
            // Uses the application context so the cached database does not hold on to an Activity.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app-info-db").allowMainThreadQueries().build();
        }
        return instance;
    }
}

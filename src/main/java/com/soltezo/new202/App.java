package com.soltezo.new202;

import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class App extends MultiDexApplication implements Configuration.Provider {

    private FirebaseRemoteConfig remoteConfig;

    @Override
    public void onCreate() {
        super.onCreate();

        FirebaseApp.initializeApp(this);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // The ad app id is read from remote config at startup, before the splash screen calls
        // fetchRemoteConfig.
        MobileAds.initialize(this, remoteConfig.getString("admob_app_id"));
    }

    // WorkManager starts on demand from this configuration.
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}

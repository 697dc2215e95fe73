package com.soltezo.new202;

import androidx.h.b_2;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class App extends b_2 {

    private FirebaseRemoteConfig remoteConfig;

    @Override
    public void onCreate() {
        super.onCreate();

        remoteConfig = FirebaseRemoteConfig.getInstance();
        // The ad app id is read from remote config at startup, before the splash screen calls
        // fetchRemoteConfig.
        MobileAds.initialize(this, remoteConfig.getString("admob_app_id"));
    }
}

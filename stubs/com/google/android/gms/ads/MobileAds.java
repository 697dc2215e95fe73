// Stand-in (stubs/) for Google Mobile Ads' MobileAds, a plain stand-in (the ad service is not rebuilt): keeps its arguments.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private static Context context;
    private static String appId;

    public static void initialize(Context context, String appId) {
        MobileAds.context = context;
        MobileAds.appId = appId;
    }
}

// Stand-in (stubs/) for Google Mobile Ads' AdListener, a plain stand-in (the ad service is not rebuilt): empty hooks.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}

// Stand-in (stubs/) for Google Mobile Ads' AdRequest, a plain stand-in (the ad service is not rebuilt).
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

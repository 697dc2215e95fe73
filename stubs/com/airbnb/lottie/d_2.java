// Stand-in (stubs/) for Lottie's composition under the name the app calls: the frame range and rate read from the animation JSON.
package com.airbnb.lottie;

import org.json.JSONObject;

public class d_2 {

    private final float a;
    private final float b;
    private final float c;

    public d_2(JSONObject json) {
        a = (float) json.optDouble("ip", 0);
        b = (float) json.optDouble("op", 0);
        c = (float) json.optDouble("fr", 60);
    }

    public float c() {
        return (b - a) / c * 1000f;
    }

    public float d() {
        return a;
    }

    public float e() {
        return b;
    }

    public float f() {
        return c;
    }
}

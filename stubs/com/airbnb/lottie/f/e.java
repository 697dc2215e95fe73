// Stand-in (stubs/) for Lottie's misc maths helper under the name the app calls: clamp and range test.
package com.airbnb.lottie.f;

public class e {

    public static float b(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static boolean c(float value, float min, float max) {
        return value >= min && value <= max;
    }
}

// Stand-in (stubs/) for IndicatorSeekBar's seek event data under the name the app calls: b is the progress.
package com.warkiz.widget;

public class SeekParams {

    public int b;
}

// Stand-in (stubs/) for IndicatorSeekBar's seek event data.
package com.warkiz.widget;

public class SeekParams {

    public int progress;
}

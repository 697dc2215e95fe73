// Stand-in (stubs/) for IndicatorSeekBar's listener under the name the app calls: onSeeking on
// every progress change, a() when a touch starts, b() when it stops.
package com.warkiz.widget;

public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void a(IndicatorSeekBar seekBar);

    void b(IndicatorSeekBar seekBar);
}

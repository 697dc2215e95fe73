// Stand-in (stubs/) for IndicatorSeekBar's listener: onSeeking on every progress change, then
// when a touch starts and stops.
package com.warkiz.widget;

public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}

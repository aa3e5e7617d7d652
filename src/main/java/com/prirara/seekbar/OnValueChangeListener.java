/*
 * Receives the slider value on every touch event and on apply().
 */
package com.prirara.seekbar;

public interface OnValueChangeListener {
    void onValueChanged(Number value);
}

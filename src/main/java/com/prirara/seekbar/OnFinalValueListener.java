/*
 * Receives the value a slider reports when the finger lifts.
 */
package com.prirara.seekbar;

public interface OnFinalValueListener {
    void onFinalValue(Number value);
}

/*
 * Handles a click by moving the shadow slider of the given Editor_Text to zero, so anything
 * listening to that slider receives a zero.
 */
package com.beldarex.txt;

import android.view.View;

/**
 * Removes the shadow: its radius goes to 0.
 */
class ShadowClickListener implements View.OnClickListener {
    final Editor_Text activity;

    ShadowClickListener(Editor_Text activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.shadowSeek.setProgress(0);
    }
}

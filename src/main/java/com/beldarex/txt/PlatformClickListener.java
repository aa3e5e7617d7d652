/*
 * Hides platformLayout, the background panel, on any click; the chosen background is left as it
 * is.
 */
package com.beldarex.txt;

import android.view.View;

/**
 * Closes the background panel.
 */
class PlatformClickListener implements View.OnClickListener {
    final Editor_Text activity;

    PlatformClickListener(Editor_Text activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.platformLayout.setVisibility(View.GONE);
    }
}

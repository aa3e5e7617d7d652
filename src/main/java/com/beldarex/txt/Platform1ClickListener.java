package com.beldarex.txt;

import android.view.View;

/**
 * Done button of the background panel: closes it, keeping the chosen background.
 */
class Platform1ClickListener implements View.OnClickListener {
    final Editor_Text activity;

    Platform1ClickListener(Editor_Text activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.platformLayout.setVisibility(View.GONE);
    }
}

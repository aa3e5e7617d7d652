package com.beldarex.txt;

import android.view.View;
import android.view.ViewTreeObserver;

import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;

/**
 * When the keyboard opens, the panels close and the keyboard tab is marked.
 */
class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Editor_Text activity;

    LayoutChangeListener(Editor_Text activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        if (this.activity.isKeyboardOpen(this.activity.main_ui)) {
            this.activity.platformLayout.setVisibility(View.GONE);
            this.activity.highlight_tab(R.id.relTxtKb);
        }
    }
}

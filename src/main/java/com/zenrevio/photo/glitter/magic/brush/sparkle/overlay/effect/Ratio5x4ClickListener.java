/*
 * Locks the Editor_Portion crop frame to a fixed 5 by 4 aspect ratio when tapped; each other ratio
 * button sets its own ratio in turn.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.view.View;

class Ratio5x4ClickListener implements View.OnClickListener {
       final Editor_Portion portion;

    Ratio5x4ClickListener(Editor_Portion editor_Portion) {
        this.portion = editor_Portion;
    }

    @Override
    public void onClick(View view) {
        this.portion.cropView.setFixedAspectRatio(true);
        this.portion.cropView.setAspectRatio(5, 4);
    }
}

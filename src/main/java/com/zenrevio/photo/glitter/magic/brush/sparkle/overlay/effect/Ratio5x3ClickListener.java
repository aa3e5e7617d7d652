/*
 * Locks the Editor_Portion crop frame to a fixed 5 by 3 aspect ratio when tapped; each other ratio
 * button sets its own ratio in turn.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.view.View;

class Ratio5x3ClickListener implements View.OnClickListener {
      final Editor_Portion portion;

    Ratio5x3ClickListener(Editor_Portion editor_Portion) {
        this.portion = editor_Portion;
    }

    @Override
    public void onClick(View view) {
        this.portion.cropView.setFixedAspectRatio(true);
        this.portion.cropView.setAspectRatio(5, 3);
    }
}

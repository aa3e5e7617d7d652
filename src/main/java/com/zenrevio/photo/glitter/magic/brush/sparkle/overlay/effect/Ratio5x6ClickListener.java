/*
 * On click, locks the crop view of Editor_Portion to a fixed 5:6 aspect ratio, switching
 * fixed-ratio mode on first.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.view.View;

class Ratio5x6ClickListener implements View.OnClickListener {
    final Editor_Portion portion;

    Ratio5x6ClickListener(Editor_Portion portion) {
        this.portion = portion;
    }

    @Override
    public void onClick(View view) {
        portion.cropImageView.setFixedAspectRatio(true);
        portion.cropImageView.setAspectRatio(5, 6);
    }
}

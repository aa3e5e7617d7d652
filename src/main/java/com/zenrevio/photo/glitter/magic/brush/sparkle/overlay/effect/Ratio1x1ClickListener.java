/*
 * On click, locks the crop view of Editor_Portion to a fixed 1:1 square ratio, switching
 * fixed-ratio mode on first.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.view.View;

class Ratio1x1ClickListener implements View.OnClickListener {
    final Editor_Portion portion;

    Ratio1x1ClickListener(Editor_Portion portion) {
        this.portion = portion;
    }

    @Override
    public void onClick(View view) {
        portion.cropImageView.setFixedAspectRatio(true);
        portion.cropImageView.setAspectRatio(1, 1);
    }
}

/*
 * On click, locks the crop view of Editor_Portion to a fixed 9:16 aspect ratio, switching
 * fixed-ratio mode on first.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.view.View;

class Ratio9x16ClickListener implements View.OnClickListener {
    final Editor_Portion portion;

    Ratio9x16ClickListener(Editor_Portion portion) {
        this.portion = portion;
    }

    @Override
    public void onClick(View view) {
        portion.cropImageView.setFixedAspectRatio(true);
        portion.cropImageView.setAspectRatio(9, 16);
    }
}

/*
 * On click, unlocks the aspect ratio of the crop view of Editor_Portion, so the crop window can be
 * resized freely.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.view.View;

class FreeRatioClickListener implements View.OnClickListener {
    final Editor_Portion portion;

    FreeRatioClickListener(Editor_Portion portion) {
        this.portion = portion;
    }

    @Override
    public void onClick(View view) {
        portion.cropImageView.setFixedAspectRatio(false);
    }
}

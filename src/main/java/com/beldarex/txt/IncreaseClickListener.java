/*
 * Raises the text size slider seekPlatformSize by one; SeekBar clamps at its maximum, and its
 * change listener sees the new value as a non-user change.
 */
package com.beldarex.txt;

import android.view.View;
import android.widget.SeekBar;

import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;

/**
 * Makes the text one step larger through the size slider.
 */
class IncreaseClickListener implements View.OnClickListener {
    final Editor_Text activity;

    IncreaseClickListener(Editor_Text activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SeekBar size = this.activity.findViewById(R.id.seekPlatformSize);
        size.setProgress(size.getProgress() + 1);
    }
}

/*
 * Finishes the Editor_Slash screen on tap, with the same effect as SlashBackClickListener.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.view.View;

class SlashCloseClickListener implements View.OnClickListener {
 final Editor_Slash slash;

    SlashCloseClickListener(Editor_Slash editor_Slash) {
        this.slash = editor_Slash;
    }

    @Override
    public void onClick(View view) {
        this.slash.finish();
    }
}

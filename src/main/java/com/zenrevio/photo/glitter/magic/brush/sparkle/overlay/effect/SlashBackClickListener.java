/*
 * Closes the Editor_Slash screen when its view is tapped, exactly as SlashCloseClickListener does.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.view.View;

class SlashBackClickListener implements View.OnClickListener {
    final Editor_Slash slash;

    SlashBackClickListener(Editor_Slash editor_Slash) {
        this.slash = editor_Slash;
    }

    @Override
    public void onClick(View view) {
        this.slash.finish();
    }
}

/*
 * Forwards a tap, along with the tapped view, to Editor_Slash.openAlbum, just as
 * SlashAlbumIconListener does.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.view.View;

class SlashAlbumButtonListener implements View.OnClickListener {
   final Editor_Slash slash;

    SlashAlbumButtonListener(Editor_Slash editor_Slash) {
        this.slash = editor_Slash;
    }

    @Override
    public void onClick(View view) {
        this.slash.openAlbum(view);
    }
}

/*
 * Forwards a tap to Editor_Slash.openAlbum with the tapped view, the same as
 * SlashAlbumButtonListener.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.view.View;

class SlashAlbumIconListener implements View.OnClickListener {
     final Editor_Slash slash;

    SlashAlbumIconListener(Editor_Slash editor_Slash) {
        this.slash = editor_Slash;
    }

    @Override
    public void onClick(View view) {
        this.slash.openAlbum(view);
    }
}

package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.view.View;

class SlashHideViewClickListener implements View.OnClickListener {
    final Editor_Slash slash;

    SlashHideViewClickListener(Editor_Slash editor_Slash) {
        this.slash = editor_Slash;
    }

    @Override
    public void onClick(View view) {
        // The view disappears but keeps its space in the layout.
        this.slash.hideView.setVisibility(View.INVISIBLE);
    }
}

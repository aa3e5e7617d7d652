/*
 * Handles a click on the delete handle: it detaches the sticker view from its parent, then asks
 * the editor, if a listener is set, to hide its edit panels.
 */
package com.evlalor.editor.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Delete handle: removes the sticker and closes the edit panels.
 */
class DeleteButtonClickListener implements View.OnClickListener {
    final StickerView stickerView;

    DeleteButtonClickListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void onClick(View view) {
        ((ViewGroup) this.stickerView.getParent()).removeView(this.stickerView);
        // The sticker is removed even when no listener is set; at click time it must still have a
        // ViewGroup parent, or the cast fails.
        if (this.stickerView.touchListener != null) {
            this.stickerView.touchListener.hideEditPanels();
        }
    }
}

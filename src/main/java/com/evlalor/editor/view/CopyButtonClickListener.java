package com.evlalor.editor.view;

import android.view.View;

/**
 * Copy handle: the editor adds a duplicate of the sticker.
 */
class CopyButtonClickListener implements View.OnClickListener {
    final StickerView stickerView;

    CopyButtonClickListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void onClick(View view) {
        if (this.stickerView.touchListener != null) {
            this.stickerView.touchListener.onDuplicate(this.stickerView);
        }
    }
}

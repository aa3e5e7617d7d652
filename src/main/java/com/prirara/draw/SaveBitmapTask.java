/*
 * Renders saveLayout into a new ARGB bitmap, captures the GPU view into originalBitmap, and stores
 * the overlay of the two in the static cachedBitmap before closing the dialog.
 */
package com.prirara.draw;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;

class SaveBitmapTask implements Runnable {
    final Editor_Magic editor;
    private final ProgressDialog dialog;

    SaveBitmapTask(Editor_Magic editor, ProgressDialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // saveLayout must already be laid out, since createBitmap throws on a zero width or
        // height.
        Editor_Magic.cachedBitmap = Bitmap.createBitmap(this.editor.saveLayout.getWidth(), this.editor.saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(Editor_Magic.cachedBitmap);
        this.editor.saveLayout.draw(canvas);
        if (Editor_Magic.cachedBitmap == null) {
            this.editor.saveLayout.setDrawingCacheEnabled(true);
            Editor_Magic.cachedBitmap = Bitmap.createBitmap(this.editor.saveLayout.getDrawingCache());
            this.editor.saveLayout.setDrawingCacheEnabled(false);
        }
        try {
            // If capture is interrupted, cachedBitmap keeps only the layout render, without the
            // captured image.
            this.editor.originalBitmap = Bitmap.createBitmap(this.editor.gpuImageView.capture());
            Editor_Magic.cachedBitmap = com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.BitmapUtils.overlay(this.editor.originalBitmap, Editor_Magic.cachedBitmap);
        } catch (InterruptedException e) {
            // ignored
        }
        // Reached after an interruption too, because InterruptedException is caught above.
        this.dialog.dismiss();
    }
}

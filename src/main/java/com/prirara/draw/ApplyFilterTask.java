/*
 * Background job that decodes an image from a path into the editor's shared resultBitmap, scales
 * it to the screen size, then closes the progress dialog.
 */
package com.prirara.draw;

import android.app.ProgressDialog;

class ApplyFilterTask implements Runnable {
    final Editor_Magic editor;
    private final String text;
    private final ProgressDialog dialog;

    ApplyFilterTask(Editor_Magic editor, String text, ProgressDialog dialog) {
        this.editor = editor;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            this.editor.resultBitmap = com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.BitmapUtils.decodeFromPath(this.text, this.editor);
            // Both steps write the same editor field, so if scaling fails the unscaled decode
            // stays in resultBitmap.
            this.editor.resultBitmap = com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.BitmapUtils.scaleToFit(this.editor.resultBitmap, this.editor.screenWidth, this.editor.screenHeight);
        } catch (Error | Exception e) {
            e.printStackTrace();
        }
        // Reached whether or not loading failed, so the dialog closes in both cases.
        this.dialog.dismiss();
    }
}

/*
 * Renders gravity_layout at its current size into a new ARGB bitmap, publishes it in
 * Editor_Main.sharedBitmap, then dismisses the progress dialog, which runs its dismiss listener.
 */
package com.beldarex.txt;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.alrarix.makeup.salon.Editor_Main;

/**
 * Draws the text with its background into Editor_Main.sharedBitmap, then closes the dialog.
 */
class SaveTask implements Runnable {
    final Editor_Text activity;
    final ProgressDialog dialog;

    SaveTask(Editor_Text activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Must run after layout, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(this.activity.gravity_layout.getWidth(), this.activity.gravity_layout.getHeight(), Bitmap.Config.ARGB_8888);
        this.activity.gravity_layout.draw(new Canvas(bitmap));
        Editor_Main.sharedBitmap = bitmap;
        this.dialog.dismiss();
    }
}

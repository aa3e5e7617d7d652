/*
 * When a dialog closes, posts a LayoutRefreshTask on saveLayout, but only if the editor holds a
 * resultBitmap.
 */
package com.prirara.draw;

import android.content.DialogInterface;

class LayoutOnDismissListener implements DialogInterface.OnDismissListener {
    final Editor_Magic editor;

    LayoutOnDismissListener(Editor_Magic editor) {
        this.editor = editor;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The null check matters because the posted task reads the bitmap's width and height.
        if (this.editor.resultBitmap != null) {
            this.editor.saveLayout.post(new LayoutRefreshTask(this));
        }
    }
}

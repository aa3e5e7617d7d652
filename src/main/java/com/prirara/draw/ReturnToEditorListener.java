/*
 * When a dialog closes, by any means, starts the Editor_Main activity from the magic editor with a
 * plain intent carrying no extras.
 */
package com.prirara.draw;

import android.content.DialogInterface;
import android.content.Intent;

import com.alrarix.makeup.salon.Editor_Main;

class ReturnToEditorListener implements DialogInterface.OnDismissListener {
    final Editor_Magic editor;

    ReturnToEditorListener(Editor_Magic editor) {
        this.editor = editor;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intent intent = new Intent(this.editor, Editor_Main.class);
        this.editor.startActivity(intent);
    }
}

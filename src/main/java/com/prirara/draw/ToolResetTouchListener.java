/*
 * Any touch resets the editor: the selection is cleared, brush mode goes off, the brush, erase,
 * adjust and items panels are hidden, and tool 0 is selected.
 */
package com.prirara.draw;

import android.view.MotionEvent;
import android.view.View;

class ToolResetTouchListener implements View.OnTouchListener {
    final Editor_Magic editor;

    ToolResetTouchListener(Editor_Magic editor) {
        this.editor = editor;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.editor.resetSelection();
        this.editor.drawView.brushMode = BrushMode.FALSE;
        this.editor.brushLayout.setVisibility(View.GONE);
        this.editor.eraseLayout.setVisibility(View.GONE);
        this.editor.adjustLayout.setVisibility(View.GONE);
        this.editor.itemsLayout.setVisibility(View.GONE);
        this.editor.selectTool(0);
        // Returning true marks the touch as consumed, so the view does not handle it any further.
        return true;
    }
}

/*
 * Passes a slider value straight to the drawing view as the eraser size, dropping any fraction
 * through intValue.
 */
package com.prirara.draw;

class EraseSizeListener implements com.prirara.seekbar.OnValueChangeListener {
    final Editor_Magic editor;

    EraseSizeListener(Editor_Magic activity) {
        this.editor = activity;
    }

    @Override
    public void onValueChanged(Number n) {
        this.editor.drawView.setBrushSizeErase(n.intValue());
    }
}

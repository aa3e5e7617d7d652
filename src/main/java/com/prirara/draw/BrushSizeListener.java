/*
 * Sets the pen brush size from a slider, inverted so a higher slider value gives a smaller brush.
 */
package com.prirara.draw;

class BrushSizeListener implements com.prirara.seekbar.OnValueChangeListener {
    final Editor_Magic editor;

    BrushSizeListener(Editor_Magic activity) {
        this.editor = activity;
    }

    @Override
    public void onValueChanged(Number n) {
        int value = n.intValue();
        // A value equal to sizeMax is skipped and leaves the brush size unchanged.
        if (value != this.editor.sizeMax) {
            // Example: sizeMin 5, sizeMax 50, sizeStep 2 and value 10 give 5 + 50 - 20 = 35.
            this.editor.drawView.setPenBrushSize(this.editor.sizeMin + this.editor.sizeMax - value * this.editor.sizeStep);
        }
    }
}

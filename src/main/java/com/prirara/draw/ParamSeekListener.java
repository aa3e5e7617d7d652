/*
 * Stores a slider value into whichever adjustment the editor has selected, then reapplies the
 * filters so the change shows at once.
 */
package com.prirara.draw;

class ParamSeekListener implements com.prirara.seekbar.OnValueChangeListener {
    final Editor_Magic editor;

    ParamSeekListener(Editor_Magic activity) {
        this.editor = activity;
    }

    @Override
    public void onValueChanged(Number n) {
        // Flags are checked from index 0 to 4 and only the first true one receives the value; if
        // none is set the value is dropped, yet filters are still reapplied.
        if (this.editor.adjustSelected[0]) {
            this.editor.brightnessValue = n.intValue();
        } else if (this.editor.adjustSelected[1]) {
            this.editor.contrastValue = n.intValue();
        } else if (this.editor.adjustSelected[2]) {
            this.editor.saturationValue = n.intValue();
        } else if (this.editor.adjustSelected[3]) {
            this.editor.warmthValue = n.intValue();
        } else if (this.editor.adjustSelected[4]) {
            this.editor.blurValue = n.intValue();
        }
        this.editor.applyFilters();
    }
}

/*
 * Sets the drawing view's alpha from a slider value divided by 255, so 255 gives full opacity and
 * 0 none.
 */
package com.prirara.draw;

class AlphaListener implements com.prirara.seekbar.OnValueChangeListener {
    final Editor_Magic editor;

    AlphaListener(Editor_Magic activity) {
        this.editor = activity;
    }

    @Override
    public void onValueChanged(Number n) {
        // Example: 128 becomes 128 / 255.0, about 0.50.
        this.editor.drawView.setAlpha(n.intValue() / 255.0f);
    }
}

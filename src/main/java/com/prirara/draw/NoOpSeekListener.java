/*
 * Final-value listener whose callback does nothing, so releasing the slider triggers no action
 * here.
 */
package com.prirara.draw;

class NoOpSeekListener implements com.prirara.seekbar.OnFinalValueListener {
    final Editor_Magic editor;

    NoOpSeekListener(Editor_Magic activity) {
        this.editor = activity;
    }

    @Override
    public void onFinalValue(Number number) {
    }
}

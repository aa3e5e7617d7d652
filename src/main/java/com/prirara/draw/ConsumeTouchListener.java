/*
 * Touch listener that swallows every touch by returning true, so the view's own touch handling
 * never receives the event.
 */
package com.prirara.draw;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final Editor_Magic editor;

    ConsumeTouchListener(Editor_Magic editor) {
        this.editor = editor;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}

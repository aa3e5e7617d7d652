package com.beldarex.txt;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Once the screen is laid out, the text field takes focus and the keyboard opens.
 */
class LayoutRunnable implements Runnable {
    final Editor_Text activity;

    LayoutRunnable(Editor_Text activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.tv_font_text.requestFocus();
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.activity.tv_font_text, 0);
    }
}

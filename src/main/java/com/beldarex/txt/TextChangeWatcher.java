/*
 * Watches an editable text and, after every change, sets the hint's visibility from the new length
 * alone; the before and on-change callbacks do nothing.
 */
package com.beldarex.txt;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The hint shows only while there is no text.
 */
class TextChangeWatcher implements TextWatcher {
    final Editor_Text activity;

    TextChangeWatcher(Editor_Text activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so the hint also gives up its layout space while any text is
        // present.
        this.activity.hintText.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
    }
}

/*
 * Handles a tap in a colour list the same way as the shadow list. It applies the string at the
 * tapped position with 1 as the second argument and marks it selected in the text colour adapter.
 */
package com.beldarex.txt;

import android.graphics.Color;
import android.view.View;

/**
 * Text colour list.
 */
class TextColorSelectListener implements ItemClickWrapper.OnItemClickListener {
    final Editor_Text activity;

    TextColorSelectListener(Editor_Text activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        this.activity.applyColor(Color.parseColor(this.activity.colors[position]), 1);
        this.activity.textColorAdapter.setSelectedColor(this.activity.colors[position]);
    }
}

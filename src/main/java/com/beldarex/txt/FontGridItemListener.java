/*
 * Sets the text's font from the tapped grid position: the asset path goes into fontName, the
 * typeface is loaded from assets onto tv_font_text, and the adapter highlights that position.
 */
package com.beldarex.txt;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

/**
 * Font grid: the text takes the tapped font from assets.
 */
class FontGridItemListener implements AdapterView.OnItemClickListener {
    final Editor_Text activity;

    FontGridItemListener(Editor_Text activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.fontName = this.activity.fontAdapter.fonts[position];
        this.activity.tv_font_text.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), this.activity.fontName));
        this.activity.fontAdapter.setSelectedPosition(position);
    }
}

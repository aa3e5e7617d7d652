/*
 * Applies a tapped colour from activity.colors as the text background: stores it in bgColor,
 * paints and shows bgView, and frames the swatch in the adapter.
 */
package com.beldarex.txt;

import android.graphics.Color;
import android.view.View;

/**
 * Background colour list.
 */
class ColorSelectListener implements ItemClickWrapper.OnItemClickListener {
    final Editor_Text activity;

    ColorSelectListener(Editor_Text activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // parseColor throws IllegalArgumentException on a string it cannot read.
        this.activity.bgColor = Color.parseColor(this.activity.colors[position]);
        this.activity.bgView.setBackgroundColor(this.activity.bgColor);
        this.activity.bgView.setVisibility(View.VISIBLE);
        this.activity.bgColorAdapter.setSelectedColor(this.activity.colors[position]);
    }
}

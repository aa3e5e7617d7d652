/*
 * Handles a tap in a colour list. It reads the colour string at the tapped position in the
 * activity's colors array and passes it to applyColor, with 2 as the second argument. It then
 * marks the same string as selected in the shadow colour adapter.
 */
package com.beldarex.txt;

import android.graphics.Color;
import android.view.View;

/**
 * Shadow colour list.
 */
class ShadowSelectListener implements ItemClickWrapper.OnItemClickListener {
    final Editor_Text activity;

    ShadowSelectListener(Editor_Text activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must be a valid index into colors, and Color.parseColor throws on a string it
        // cannot read, so both calls depend on the entry being well formed.
        this.activity.applyColor(Color.parseColor(this.activity.colors[position]), 2);
        this.activity.shadowColorAdapter.setSelectedColor(this.activity.colors[position]);
    }
}

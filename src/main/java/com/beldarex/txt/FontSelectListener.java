package com.beldarex.txt;

import android.view.View;

/**
 * Background pattern list: the text background becomes the tiled pattern.
 */
class FontSelectListener implements ItemClickWrapper.OnItemClickListener {
    final Editor_Text activity;

    FontSelectListener(Editor_Text activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The pattern is tiled over the text area; bgDrawable keeps its name for the result.
        this.activity.bgDrawable = this.activity.getResources().getResourceEntryName(this.activity.patterns[position]);
        this.activity.bgView.setImageBitmap(this.activity.createTiledBitmap(this.activity, this.activity.patterns[position], this.activity.tv_font_text.getWidth(), this.activity.tv_font_text.getHeight()));
        this.activity.bgView.setVisibility(View.VISIBLE);
    }
}

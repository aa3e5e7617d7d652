/*
 * Renders each font asset path as an "Abc" sample in that typeface, 120 px tall, with the item at
 * selectedPosition in pink and the others in white. setSelectedPosition redraws the grid, so only
 * one item is highlighted at a time.
 */
package com.beldarex.txt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The font grid: a sample in each font of assets; the selected one is highlighted.
 */
public class FontNameAdapter extends BaseAdapter {
    final Context context;
    final String[] fonts;
    /**
     * Starts at 0, so the first font shows as selected before any tap.
     */
    int selectedPosition = 0;

    public FontNameAdapter(Context context, String[] fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    @Override
    public Object getItem(int position) {
        return fonts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reuses a recycled TextView when one is given.
        TextView sample = view instanceof TextView ? (TextView) view : new TextView(context);
        sample.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 120));
        sample.setGravity(Gravity.CENTER);
        sample.setText("Abc");
        // The typeface is loaded from assets again on each bind.
        sample.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
        sample.setTextColor(position == selectedPosition ? Color.parseColor("#FF4081") : Color.WHITE);
        return sample;
    }
}

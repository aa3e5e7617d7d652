/*
 * Shows each colour string as a 96 px swatch; the entry equal to selectedColor gets a white
 * background that the 8 px padding turns into a frame. Matching is exact string equality, so the
 * selection must be given as the same string that is stored in colors.
 */
package com.beldarex.txt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of colour swatches; the selected one is framed in white.
 */
public class ColorSwatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final Context context;
    final String[] colors;
    String selectedColor = "-1";

    public ColorSwatchAdapter(Context context, String[] colors) {
        this.context = context;
        this.colors = colors;
    }

    // "-1" selects none.
    public void setSelectedColor(String color) {
        this.selectedColor = color;
        // Rebinding every cell also clears the frame from the previously selected swatch.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView swatch = new ImageView(context);
        swatch.setLayoutParams(new RecyclerView.LayoutParams(96, 96));
        swatch.setPadding(8, 8, 8, 8);
        // ViewHolder is abstract, hence the empty subclass.
        return new RecyclerView.ViewHolder(swatch) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView swatch = (ImageView) holder.itemView;
        swatch.setImageDrawable(new ColorDrawable(Color.parseColor(colors[position])));
        swatch.setBackgroundColor(colors[position].equals(selectedColor) ? Color.WHITE : Color.TRANSPARENT);
    }
}

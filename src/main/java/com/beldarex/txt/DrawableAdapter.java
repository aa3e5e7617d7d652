/*
 * Shows each drawable resource id of drawables as a 96 by 96 px image stretched to fill with
 * FIT_XY. The adapter only displays the images and sets no tap handling of its own.
 */
package com.beldarex.txt;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of drawables, the background patterns.
 */
public class DrawableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final Context context;
    final int[] drawables;

    public DrawableAdapter(Context context, int[] drawables) {
        this.context = context;
        this.drawables = drawables;
    }

    @Override
    public int getItemCount() {
        return drawables.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setLayoutParams(new RecyclerView.LayoutParams(96, 96));
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the image.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(drawables[position]);
    }
}

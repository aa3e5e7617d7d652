/*
 * Shows one fixed-size cell per filter thumbnail path, labelled with its 1-based number. A tap
 * goes through FilterClickListener to the TouchCallback's applyFilter with that cell's path.
 */
package com.alrarix.makeup.salon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;

/**
 * The filter thumbnails; a tap hands the thumbnail's path to the callback.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {
    final Context context;
    final String[] thumbs;
    final int width;
    final int height;
    final TouchCallback callback;

    public FilterAdapter(Context context, String[] thumbs, int width, int height, TouchCallback callback) {
        this.context = context;
        this.thumbs = thumbs;
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return thumbs.length;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.items_filter, parent, false);
        // Forcing width by height overrides the inflated layout's size, so every cell matches the
        // size used to sample its thumbnail.
        view.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.filterImage.setImageBitmap(AssetBitmapLoader.load(context, new int[]{width, height}, thumbs[position]));
        // Position 0 shows "1".
        holder.filterName.setText(String.valueOf(position + 1));
        // A new listener on each bind keeps a recycled cell reporting its current path, not the
        // one it was created for.
        holder.filterLayout.setOnClickListener(new FilterClickListener(this, thumbs[position]));
    }
}

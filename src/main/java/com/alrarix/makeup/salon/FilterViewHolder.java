/*
 * Holds the views of one filter list item so a RecyclerView adapter can fill them without repeated
 * lookups.
 */
package com.alrarix.makeup.salon;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;

public class FilterViewHolder extends RecyclerView.ViewHolder {
    public ImageView filterImage;
    public RelativeLayout filterLayout;
    public TextView filterName;

    public FilterViewHolder(View itemView) {
        super(itemView);
        this.filterImage = itemView.findViewById(R.id.filterImages);
        // filterLayout is bound to the view with id filterTxt, and the assignment casts it, so
        // that view must be a RelativeLayout or construction throws ClassCastException.
        this.filterLayout = itemView.findViewById(R.id.filterTxt);
        this.filterName = itemView.findViewById(R.id.filterNames);
    }
}

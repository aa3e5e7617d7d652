/*
 * Holds the image view of one magic item row and the adapter that made it. It wires a click
 * listener that moves the adapter's selection to this row.
 */
package com.prirara.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;

public class MagicViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    final MagicImageAdapter adapter;

    public MagicViewHolder(MagicImageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.imageView = itemView.findViewById(R.id.magicBrush1);
        this.imageView.setOnClickListener(new MagicViewHolderClickListener(this));
    }
}

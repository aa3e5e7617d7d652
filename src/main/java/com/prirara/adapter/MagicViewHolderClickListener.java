/*
 * Moves the adapter's selection to the tapped holder and redraws both the old and the new row.
 */
package com.prirara.adapter;

import android.view.View;

class MagicViewHolderClickListener implements View.OnClickListener {
    final MagicViewHolder holder;

    MagicViewHolderClickListener(MagicViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);
        // The listener runs before selectedPosition is updated, so inside the callback the adapter
        // still reports the previous selection.
        holder.adapter.listener.onItemSelected(holder.getAdapterPosition());
        holder.adapter.selectedPosition = holder.getAdapterPosition();
        holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);
    }
}

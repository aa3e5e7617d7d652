/*
 * Shows a list of MagicItem images in a RecyclerView and keeps one of them highlighted as
 * selected. Each bind picks the highlighted or plain background by comparing the position with
 * selectedPosition. It then has Glide decode the bytes that EffectApplication.readRawBytes returns
 * for the item's path. Each view holder keeps a reference to this adapter, so its click listener
 * can move the selection and call listener.
 */
package com.prirara.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.EffectApplication;
import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;
import com.prirara.model.MagicItem;

import java.util.ArrayList;

public class MagicImageAdapter extends RecyclerView.Adapter {
    public ItemClickListener listener;
    /**
     * Starts at 0, so the first item is highlighted before any tap.
     */
    int selectedPosition = 0;
    Activity activity;
    /**
     * Raw list whose elements bindImage casts to MagicItem, so any other element type fails at
     * bind time.
     */
    ArrayList items;
    LayoutInflater inflater;
    int itemMargin;

    public MagicImageAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
        itemMargin = (int) activity.getResources().getDimension(R.dimen.margin3dp);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImage((MagicViewHolder) holder, position);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void bindImage(final MagicViewHolder holder, final int position) {
        if (selectedPosition == position) {
            holder.imageView.setBackgroundResource(R.drawable.magic_whi);
        } else {
            holder.imageView.setBackgroundResource(R.drawable.magic_bl);
        }
        // With both caches off, every bind reads and decodes the bytes again; thumbnail(0.1f)
        // first shows a copy at one tenth of the size.
        Glide.with(activity.getApplicationContext())
                .load(EffectApplication.readRawBytes(activity, ((MagicItem) items.get(position)).getPath()))
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).thumbnail(0.1f).fitCenter().placeholder(R.drawable.magic_glide268).error(R.drawable.magic_glide268).into(holder.imageView);
    }

    public MagicViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Passing this adapter lets the holder's click listener reach selectedPosition, listener
        // and the notify calls.
        return new MagicViewHolder(this, inflater.inflate(R.layout.items_magic, parent, false));
    }
}

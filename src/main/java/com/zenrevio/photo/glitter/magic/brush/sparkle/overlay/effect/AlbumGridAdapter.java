/*
 * Feeds a grid with image file paths: each added path becomes one cell, and Glide loads that
 * path's image into a newly inflated item view. A tap on a cell goes to an AlbumItemClickListener
 * bound to that cell's position.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AlbumGridAdapter extends BaseAdapter {
    final Editor_Creation creation;
    /**
     * Holds String paths; a cell's position indexes straight into this list, so the order of
     * addPath calls is the display order.
     */
    ArrayList paths = new ArrayList();
    private LayoutInflater inflater;

    public AlbumGridAdapter(Editor_Creation editor_Creation, Context context) {
        this.creation = editor_Creation;
        this.inflater = LayoutInflater.from(context);
    }

    void addPath(String path) {
        this.paths.add(path);
    }

    @Override
    public int getCount() {
        return this.paths.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int i, View view, ViewGroup viewGroup) {
        View itemView = this.inflater.inflate(R.layout.items_albums, viewGroup, false);
        ImageView imageView = itemView.findViewById(R.id.ivGalleryItem);
        // The listener stores only the position and reads the path from this list when the cell is
        // tapped.
        imageView.setOnClickListener(new AlbumItemClickListener(this, i));
        Glide.with(this.creation.getApplicationContext()).load((String) this.paths.get(i)).into(imageView);
        return itemView;
    }
}

/*
 * Builds one page of the sticker pager: a five-column grid of the names in ItemsPagerAdapter.SETS
 * for the set index kept in its arguments. Each cell shows the asset stickers/<name>.png, and a
 * tap passes that path and the set's colour type to the host activity, which must implement
 * TouchCallback.
 */
package com.alrarix.makeup.pager.adapter;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.alrarix.makeup.salon.AssetBitmapLoader;
import com.alrarix.makeup.salon.TouchCallback;

/**
 * A grid of one sticker set; a tap adds that sticker through the activity's TouchCallback.
 */
public class StickerPageFragment extends Fragment {
    static StickerPageFragment newInstance(int set) {
        StickerPageFragment fragment = new StickerPageFragment();
        Bundle args = new Bundle();
        // The index travels in the arguments bundle, which is kept when the system re-creates the
        // fragment.
        args.putInt("set", set);
        fragment.setArguments(args);
        return fragment;
    }

    static String assetPath(String name) {
        // A name "x" maps to "stickers/x.png", the same path used for the cell image and for the
        // tap.
        return "stickers/" + name + ".png";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final int set = getArguments().getInt("set");
        final String[] names = ItemsPagerAdapter.SETS[set];
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(5);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return names.length;
            }

            @Override
            public Object getItem(int position) {
                return names[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // A recycled cell is reused, so scrolling does not create a new ImageView for each
                // row.
                ImageView image = view instanceof ImageView ? (ImageView) view : new ImageView(getActivity());
                image.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 120));
                // The 96 by 96 px request only picks a whole sample step, so the bitmap can come
                // out larger; it is decoded again on every bind.
                image.setImageBitmap(AssetBitmapLoader.load(getActivity(), new int[]{96, 96}, assetPath(names[position])));
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((TouchCallback) getActivity()).onStickerSelected(assetPath(names[position]), ItemsPagerAdapter.COLOR_TYPES[set], "");
            }
        });
        return grid;
    }
}

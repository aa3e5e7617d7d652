package com.alrarix.makeup.pager.adapter;

import android.app.FragmentManager;
import android.content.Context;

/**
 * The second sticker panel's pages: the same sticker sets.
 */
public class StickerPagerAdapter extends ItemsPagerAdapter {
    public StickerPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
    }
}

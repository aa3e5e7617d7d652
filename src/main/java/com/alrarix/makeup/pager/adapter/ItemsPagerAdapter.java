/*
 * Serves four sticker pages from parallel tables indexed by page position: TITLES for the tabs,
 * SETS for the sticker names and COLOR_TYPES for how a tapped sticker is coloured. These arrays
 * must keep the same length and order, because each page fragment reads its own set from SETS by
 * index.
 */
package com.alrarix.makeup.pager.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.view.ViewGroup;

import androidx.legacy.app.FragmentPagerAdapter;

import com.beldarex.items.StickerResources;

/**
 * One page for each sticker set of StickerResources.
 */
public class ItemsPagerAdapter extends FragmentPagerAdapter {
    static final String[] TITLES = {"Sparkle", "Love", "Nature", "Text"};
    static final String[][] SETS = {StickerResources.sparkleStickers, StickerResources.loveStickers, StickerResources.natureStickers, StickerResources.textStickers};
    // Text stickers take a plain colour from the palette; the others are tinted by hue.
    static final String[] COLOR_TYPES = {"colored", "colored", "colored", "white"};
    private final Fragment[] pages = new Fragment[SETS.length];

    public ItemsPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return StickerPageFragment.newInstance(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return an already attached fragment rather than a new one, so storing
        // its result keeps getFragment pointing at the live page.
        pages[position] = (Fragment) super.instantiateItem(container, position);
        return pages[position];
    }

    @Override
    public int getCount() {
        return SETS.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    /**
     * Null for a page that has not been instantiated yet.
     */
    public Fragment getFragment(int position) {
        return pages[position];
    }
}

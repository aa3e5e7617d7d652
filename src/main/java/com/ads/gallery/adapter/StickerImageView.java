package com.ads.gallery.adapter;

import android.view.View;

/**
 * A promoted app's icon: hands the package in its tag to the adapter's ComponentInfo.
 */
class StickerImageView implements View.OnClickListener {
    final AdsGalleryAdapter adapter;

    StickerImageView(AdsGalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.clickListener.onComponentClick((String) view.getTag());
    }
}

package com.alrarix.makeup.salon;

/**
 * What the sticker pages and the filter list hand their taps to.
 */
public interface TouchCallback {
    void onStickerSelected(String file, String className, String option);

    void applyFilter(String thumbPath);
}

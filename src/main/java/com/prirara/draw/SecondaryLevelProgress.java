/*
 * Slider for one GPU filter: the position, passed through range with bounds 0 and 1, goes to the
 * filter's b.
 */
package com.prirara.draw;

import jp.co.cyberagent.android.gpuimage.cj;

class SecondaryLevelProgress extends AdjustmentSliderBase {
    final AdjustmentHost owner;

    SecondaryLevelProgress(AdjustmentHost host) {
        super(host);
        this.owner = host;
    }

    @Override
    public void applyProgress(int i) {
        ((cj)this.getFilter()).b(this.range(i, 0.0f, 1.0f));
    }
}

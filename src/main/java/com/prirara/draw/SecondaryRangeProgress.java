/*
 * Slider for one GPU filter: the position, passed through range with bounds 0 and 2, goes to the
 * filter's b.
 */
package com.prirara.draw;

import jp.co.cyberagent.android.gpuimage.cl;

class SecondaryRangeProgress extends AdjustmentSliderBase {
    final AdjustmentHost owner;

    SecondaryRangeProgress(AdjustmentHost host) {
        super(host);
        this.owner = host;
    }

    @Override
    public void applyProgress(int i) {
        ((cl)this.getFilter()).b(this.range(i, 0.0f, 2.0f));
    }
}

/*
 * Slider for one GPU filter: the position, passed through range with bounds 0 and 1, goes to the
 * filter's a.
 */
package com.prirara.draw;

import jp.co.cyberagent.android.gpuimage.bt;

class SaturationProgress extends AdjustmentSliderBase {
    final AdjustmentHost owner;

    SaturationProgress(AdjustmentHost host) {
        super(host);
        this.owner = host;
    }

    @Override
    public void applyProgress(int i) {
        ((bt)this.getFilter()).a(this.range(i, 0.0f, 1.0f));
    }
}

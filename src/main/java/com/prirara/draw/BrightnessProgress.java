/*
 * Slider for one GPU filter: the position, passed through range with bounds 0 and 2, goes to the
 * filter's a.
 */
package com.prirara.draw;

import jp.co.cyberagent.android.gpuimage.cc;

class BrightnessProgress extends AdjustmentSliderBase {
    final AdjustmentHost owner;

    BrightnessProgress(AdjustmentHost host) {
        super(host);
        this.owner = host;
    }

    @Override
    public void applyProgress(int i) {
        ((cc)this.getFilter()).a(this.range(i, 0.0f, 2.0f));
    }
}

/*
 * Slider for one GPU filter: the position, passed through range with bounds -4 and 4, goes to the
 * filter's a.
 */
package com.prirara.draw;

import jp.co.cyberagent.android.gpuimage.cd;

class ExposureProgress extends AdjustmentSliderBase {
    final AdjustmentHost owner;

    ExposureProgress(AdjustmentHost host) {
        super(host);
        this.owner = host;
    }

    @Override
    public void applyProgress(int i) {
        ((cd)this.getFilter()).a(this.range(i, -4.0f, 4.0f));
    }
}

/*
 * Slider that calls the filter's a with three values: 0, the position through range with bounds 0
 * and 1, and 1; only the middle one follows the slider.
 */
package com.prirara.draw;

import jp.co.cyberagent.android.gpuimage.be;

class GreenChannelProgress extends AdjustmentSliderBase {
    final AdjustmentHost owner;

    GreenChannelProgress(AdjustmentHost host) {
        super(host);
        this.owner = host;
    }

    @Override
    public void applyProgress(int i) {
        ((be)this.getFilter()).a(0.0f, this.range(i, 0.0f, 1.0f), 1.0f);
    }
}

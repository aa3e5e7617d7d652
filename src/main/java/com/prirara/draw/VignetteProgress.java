/*
 * Slider that computes one value, the position through range with bounds 0 and 1, and passes it to
 * both the filter's b and a, so the two move together.
 */
package com.prirara.draw;

import jp.co.cyberagent.android.gpuimage.az;

class VignetteProgress extends AdjustmentSliderBase {
    final AdjustmentHost owner;

    VignetteProgress(AdjustmentHost host) {
        super(host);
        this.owner = host;
    }

    @Override
    public void applyProgress(int i) {
        ((az)this.getFilter()).b(this.range(i, 0.0f, 1.0f));
        ((az)this.getFilter()).a(this.range(i, 0.0f, 1.0f));
    }
}

package com.prirara.draw;

import jp.co.cyberagent.android.gpuimage.bb;

/**
 * Slider for the bb filter; the position is bounded 0 to 360.
 */
class HueProgress extends AdjustmentSliderBase {
    final AdjustmentHost owner;

    HueProgress(AdjustmentHost host) {
        super(host);
        this.owner = host;
    }

    @Override
    public void applyProgress(int i) {
        ((bb)this.getFilter()).a(this.range(i, 0.0f, 360.0f));
    }
}

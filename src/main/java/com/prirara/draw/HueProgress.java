package com.prirara.draw;

import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;

/**
 * Slider for the hue filter; the position is bounded 0 to 360.
 */
class HueProgress extends AdjustmentSliderBase {
    final AdjustmentHost owner;

    HueProgress(AdjustmentHost host) {
        super(host);
        this.owner = host;
    }

    @Override
    public void applyProgress(int i) {
        ((GPUImageHueFilter)this.getFilter()).setHue(this.range(i, 0.0f, 360.0f));
    }
}

/*
 * Casts the base filter to a 3x3 texture sampling filter and sets its line size from slider
 * progress via mapRange with bounds 0 and 5.
 */
package com.prirara.draw;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3TextureSamplingFilter;

class ContrastAdjuster extends AdjustmentSliderBase {
    final AdjustmentHost mHost;

    ContrastAdjuster(AdjustmentHost host) {
        super(host);
        mHost = host;
    }

    @Override
    public void applyValue(int progress) {
        ((GPUImage3x3TextureSamplingFilter) getFilter()).setLineSize(mapRange
                (progress, 0.0f, 5f));
    }
}

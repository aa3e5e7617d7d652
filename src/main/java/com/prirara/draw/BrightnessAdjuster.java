/*
 * Casts the base filter to an exposure filter and sets its exposure from slider progress via
 * mapRange with bounds -10 and 10.
 */
package com.prirara.draw;

import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;

class BrightnessAdjuster extends AdjustmentSliderBase {
    final AdjustmentHost mHost;

    BrightnessAdjuster(AdjustmentHost host) {
        super(host);
        mHost = host;
    }

    @Override
    public void applyValue(int progress) {
        ((GPUImageExposureFilter) getFilter()).setExposure(mapRange
                (progress, -10f, 10f));
    }
}

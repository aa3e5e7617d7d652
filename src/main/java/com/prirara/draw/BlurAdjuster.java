/*
 * Casts the base filter to a Gaussian blur filter and sets its blur size from slider progress via
 * mapRange with bounds 0 and 1.
 */
package com.prirara.draw;

import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;

class BlurAdjuster extends AdjustmentSliderBase {
    final AdjustmentHost mHost;

    BlurAdjuster(AdjustmentHost host) {
        super(host);
        mHost = host;
    }

    @Override
    public void applyValue(int progress) {
        ((GPUImageGaussianBlurFilter) getFilter()).setBlurSize(mapRange(progress, 0.0f, 1));
    }
}

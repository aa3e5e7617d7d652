package com.prirara.draw;

import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;

class ExposureAdjuster extends AdjustmentSliderBase {
    final AdjustmentHost mHost;

    ExposureAdjuster(AdjustmentHost host) {
        super(host);
        mHost = host;
    }

    @Override
    public void applyValue(int progress) {
        ((GPUImageSepiaFilter) getFilter()).setIntensity
                (mapRange(progress, 0.0f, 2.5f));
    }
}

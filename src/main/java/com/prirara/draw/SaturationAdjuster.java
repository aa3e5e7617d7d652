package com.prirara.draw;

import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;

class SaturationAdjuster extends AdjustmentSliderBase {
    final AdjustmentHost mHost;

    SaturationAdjuster(AdjustmentHost host) {
        super(host);
        mHost = host;
    }

    @Override
    public void applyValue(int progress) {
        ((GPUImageGammaFilter) getFilter()).setGamma
                (mapRange(progress, 0.0f, 3f));
    }
}

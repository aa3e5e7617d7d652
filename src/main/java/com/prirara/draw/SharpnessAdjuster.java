package com.prirara.draw;

import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;

class SharpnessAdjuster extends AdjustmentSliderBase {
    final AdjustmentHost mHost;

    SharpnessAdjuster(AdjustmentHost host) {
        super(host);
        mHost = host;
    }

    @Override
    public void applyValue(int progress) {
        ((GPUImageEmbossFilter) getFilter()).setIntensity(mapRange(progress, 0.0f, 4.0f));
    }
}

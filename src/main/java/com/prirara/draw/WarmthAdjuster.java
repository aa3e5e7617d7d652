package com.prirara.draw;

import jp.co.cyberagent.android.gpuimage.GPUImageHazeFilter;

class WarmthAdjuster extends AdjustmentSliderBase {
    final AdjustmentHost mHost;

    WarmthAdjuster(AdjustmentHost host) {
        super(host);
        mHost = host;
    }

    @Override
    public void applyValue(int progress) {
        ((GPUImageHazeFilter) getFilter()).
                setDistance(mapRange(progress, -0.3f, 0.3f));
        ((GPUImageHazeFilter) getFilter())
                .setSlope(mapRange(progress, -0.3f, 0.3f));
    }
}

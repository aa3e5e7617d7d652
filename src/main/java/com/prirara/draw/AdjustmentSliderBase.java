package com.prirara.draw;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Maps a 0..100 slider position onto a filter's own range. Adjusters override applyValue, the
 * older progress sliders applyProgress.
 */
abstract class AdjustmentSliderBase {
    private final AdjustmentHost host;

    AdjustmentSliderBase(AdjustmentHost host) {
        this.host = host;
    }

    GPUImageFilter getFilter() {
        return host.filter;
    }

    public void applyValue(int progress) {
    }

    public void applyProgress(int progress) {
    }

    // For example 50 in -10..10 gives 0.
    float mapRange(int progress, float start, float end) {
        return (end - start) * progress / 100.0f + start;
    }

    float range(int progress, float start, float end) {
        return mapRange(progress, start, end);
    }

    int rangeInt(int progress, int start, int end) {
        return (end - start) * progress / 100 + start;
    }
}

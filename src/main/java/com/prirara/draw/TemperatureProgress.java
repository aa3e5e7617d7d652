/*
 * Slider for the white-balance filter: the position, passed through range with bounds 2000 and
 * 8000, becomes the filter's temperature.
 */
package com.prirara.draw;

import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

class TemperatureProgress extends AdjustmentSliderBase {
    final AdjustmentHost owner;

    TemperatureProgress(AdjustmentHost host) {
        super(host);
        this.owner = host;
    }

    @Override
    public void applyProgress(int i) {
        ((GPUImageWhiteBalanceFilter) this.getFilter()).setTemperature(this.range(i, 2000.0f, 8000.0f));
    }
}

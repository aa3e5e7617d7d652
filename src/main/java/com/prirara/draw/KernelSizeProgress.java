/*
 * Slider for one GPU filter: the position, passed through rangeInt with bounds 1 and 50, goes to
 * the filter's a.
 */
package com.prirara.draw;

import jp.co.cyberagent.android.gpuimage.br;

class KernelSizeProgress extends AdjustmentSliderBase {
    final AdjustmentHost owner;

    KernelSizeProgress(AdjustmentHost host) {
        super(host);
        this.owner = host;
    }

    @Override
    public void applyProgress(int i) {
        ((br)this.getFilter()).a(this.rangeInt(i, 1, 50));
    }
}

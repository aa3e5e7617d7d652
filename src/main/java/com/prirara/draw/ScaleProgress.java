/*
 * Slider for one GPU filter: the position, passed through range with bounds 1 and 100, goes to the
 * filter's a.
 */
package com.prirara.draw;

import jp.co.cyberagent.android.gpuimage.bq;

class ScaleProgress extends AdjustmentSliderBase {
    final AdjustmentHost owner;

    ScaleProgress(AdjustmentHost host) {
        super(host);
        this.owner = host;
    }

    @Override
    public void applyProgress(int i) {
        ((bq)this.getFilter()).a(this.range(i, 1.0f, 100.0f));
    }
}

/*
 * Slider for one GPU filter: the position, passed through range with bounds 0 and 5, goes to the
 * filter's a.
 */
package com.prirara.draw;

import jp.co.cyberagent.android.gpuimage.cg;

class SharpnessProgress extends AdjustmentSliderBase {
    final AdjustmentHost owner;

    SharpnessProgress(AdjustmentHost host) {
        super(host);
        this.owner = host;
    }

    @Override
    public void applyProgress(int i) {
        ((cg)this.getFilter()).a(this.range(i, 0.0f, 5.0f));
    }
}

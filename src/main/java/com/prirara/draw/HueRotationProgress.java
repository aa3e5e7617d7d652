/*
 * Builds a 4x4 rotation matrix about the z axis from the slider position and passes it to the
 * filter's a.
 */
package com.prirara.draw;

import android.opengl.Matrix;

import jp.co.cyberagent.android.gpuimage.cq;

class HueRotationProgress extends AdjustmentSliderBase {
    final AdjustmentHost owner;

    HueRotationProgress(AdjustmentHost host) {
        super(host);
        this.owner = host;
    }

    @Override
    public void applyProgress(int i) {
        float[] f = new float[16];
        // Integer math maps 0 to 100 onto 0 to 360 degrees: 25 gives 90, and fractions drop, so 1
        // gives 3.
        Matrix.setRotateM(f, 0, (float)(360 * i / 100), 0.0f, 0.0f, 1.0f);
        ((cq)this.getFilter()).a(f);
    }
}

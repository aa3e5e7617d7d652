/*
 * Wraps one GPUImage filter. On construction it picks an adjuster from the filter's runtime class,
 * checked in a fixed order where the first matching instanceof wins, and hands it this host so it
 * can reach the filter. applyValue forwards a slider position to that adjuster. With no match, the
 * value is ignored.
 */
package com.prirara.draw;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;

/**
 * Holds one filter and the adjuster that its class calls for; a slider value goes through it.
 */
class AdjustmentHost {
    final GPUImageFilter filter;
    /**
     * Chosen once in the constructor and never replaced.
     */
    private final AdjustmentSliderBase adjuster;

    AdjustmentHost(GPUImageFilter filter) {
        this.filter = filter;
        // Order matters if a filter class extends another class in this chain: the earlier test
        // takes it.
        if (filter instanceof GPUImageExposureFilter) {
            adjuster = new BrightnessAdjuster(this);
        } else if (filter instanceof GPUImage3x3TextureSamplingFilter) {
            adjuster = new ContrastAdjuster(this);
        } else if (filter instanceof GPUImageGammaFilter) {
            adjuster = new SaturationAdjuster(this);
        } else if (filter instanceof GPUImageSepiaFilter) {
            adjuster = new ExposureAdjuster(this);
        } else if (filter instanceof GPUImageGaussianBlurFilter) {
            adjuster = new BlurAdjuster(this);
        } else if (filter instanceof GPUImageHazeFilter) {
            adjuster = new WarmthAdjuster(this);
        } else if (filter instanceof GPUImageEmbossFilter) {
            adjuster = new SharpnessAdjuster(this);
        } else {
            // Any filter class not listed gets no adjuster.
            adjuster = null;
        }
    }

    // A filter with no adjuster ignores the value.
    void applyValue(int progress) {
        if (adjuster != null) {
            adjuster.applyValue(progress);
        }
    }
}

/*
 * Makes a new filter for each FilterType on every call. Four constants have their own case;
 * GAUSSIAN_BLUR, and any other value, falls to the default blur.
 */
package com.prirara.draw;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;

/**
 * Makes for each type the filter that its like-named adjuster drives.
 */
class FilterFactory {
    /**
     * Switching on a null type throws a NullPointerException.
     */
    static GPUImageFilter createFilter(Context context, FilterType type) {
        switch (type) {
            case BRIGHTNESS:
                return new GPUImageExposureFilter();
            case CONTRAST:
                return new GPUImage3x3TextureSamplingFilter();
            case SATURATION:
                return new GPUImageGammaFilter();
            case SEPIA:
                return new GPUImageSepiaFilter();
            default:
                // Also covers any constant later added to FilterType without its own case.
                return new GPUImageGaussianBlurFilter();
        }
    }
}

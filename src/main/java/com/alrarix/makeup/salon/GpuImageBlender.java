package com.alrarix.makeup.salon;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendFilter;

public class GpuImageBlender {
    /**
     * Runs background through GPUImage with a normal blend filter given foreground. Any Exception gives
     * null, but Errors still propagate.
     */
    public static Bitmap blendBitmaps(Context ctx, Bitmap background, Bitmap foreground) {
        // Returns null if the GPU processing fails.
        try {
            GPUImage gpu = new GPUImage(ctx);
            GPUImageNormalBlendFilter blend = new GPUImageNormalBlendFilter();
            blend.setBitmap(foreground);
            gpu.setFilter(blend);
            gpu.setImage(background);
            gpu.requestRender();
            return gpu.getBitmapWithFilterApplied();
        } catch (Exception e) {
            return null;
        }
    }
}

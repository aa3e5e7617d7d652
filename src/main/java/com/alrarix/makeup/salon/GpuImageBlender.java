package com.alrarix.makeup.salon;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.bh;

public class GpuImageBlender {
    /**
     * Runs background through GPUImage with a bh filter given foreground. Any Exception gives
     * null, but Errors still propagate.
     */
    public static Bitmap blendBitmaps(Context ctx, Bitmap background, Bitmap foreground) {
        // Returns null if the GPU processing fails.
        try {
            GPUImage gpu = new GPUImage(ctx);
            bh blend = new bh();
            blend.a(foreground);
            gpu.setFilter(blend);
            gpu.setImage(background);
            gpu.a();
            return gpu.c();
        } catch (Exception e) {
            return null;
        }
    }
}

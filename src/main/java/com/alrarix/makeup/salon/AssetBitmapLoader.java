/*
 * Decodes asset images at a reduced sample size to save memory.
 */
package com.alrarix.makeup.salon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class AssetBitmapLoader {
    /**
     * Decodes an asset image, sampled down in whole steps towards size = {width, height}.
     */
    public static Bitmap load(Context context, int[] size, String path) {
        byte[] bytes = AssetReader.readBytes(context, path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only the image size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        BitmapFactory.Options sampled = new BitmapFactory.Options();
        // Example: a 1000 by 800 image with size {96, 96} gives min(10, 8) = 8; a zero in size is
        // treated as 1 to avoid dividing by zero.
        sampled.inSampleSize = Math.max(1, Math.min(options.outWidth / Math.max(1, size[0]), options.outHeight / Math.max(1, size[1])));
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, sampled);
    }
}

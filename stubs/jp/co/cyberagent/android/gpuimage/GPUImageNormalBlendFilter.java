/* Stand-in for the GPUImage renderer (it needs OpenGL ES, which the host here lacks): filters keep
 * the values set on them and pass the image through. */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/** Normal blend: draws its bitmap over the image with plain alpha. */
public class GPUImageNormalBlendFilter extends GPUImageFilter {
    Bitmap overlay;

    public void setBitmap(Bitmap overlay) {
        this.overlay = overlay;
    }

    @Override
    Bitmap process(Bitmap image) {
        Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(overlay, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        return result;
    }
}

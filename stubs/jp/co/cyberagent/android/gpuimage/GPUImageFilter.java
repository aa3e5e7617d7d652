/* Stand-in for the GPUImage renderer (it needs OpenGL ES, which the host here lacks): filters keep
 * the values set on them and pass the image through. */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageFilter {
    Bitmap process(Bitmap image) {
        return image;
    }
}

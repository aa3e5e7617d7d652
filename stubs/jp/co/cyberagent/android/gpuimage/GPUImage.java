/* Stand-in for the GPUImage renderer (it needs OpenGL ES, which the host here lacks): filters keep
 * the values set on them and pass the image through. */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    private GPUImageFilter filter = new GPUImageFilter();
    private Bitmap image;
    private Bitmap result;

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    /** Renders the image through the filter. */
    public void a() {
        result = filter.process(image);
    }

    /** The rendered image. */
    public Bitmap c() {
        return result;
    }
}

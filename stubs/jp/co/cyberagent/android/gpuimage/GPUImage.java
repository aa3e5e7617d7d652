/* Stand-in for the GPUImage renderer (it needs OpenGL ES, which the host here lacks): filters keep
 * the values set on them and pass the image through. */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    private GPUImageFilter filter = new GPUImageFilter();
    private Bitmap image;

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    /** With no view to draw on there is nothing to redraw. */
    public void requestRender() {
    }

    /** The image rendered through the filter. */
    public Bitmap getBitmapWithFilterApplied() {
        return filter.process(image);
    }
}

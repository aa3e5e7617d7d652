/* Stand-in for the GPUImage renderer (it needs OpenGL ES, which the host here lacks): filters keep
 * the values set on them and pass the image through. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImage3x3TextureSamplingFilter extends GPUImageFilter {
    public float lineSize;

    public void setLineSize(float lineSize) {
        this.lineSize = lineSize;
    }
}

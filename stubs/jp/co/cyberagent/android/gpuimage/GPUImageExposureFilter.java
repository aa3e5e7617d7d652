/* Stand-in for the GPUImage renderer (it needs OpenGL ES, which the host here lacks): filters keep
 * the values set on them and pass the image through. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageExposureFilter extends GPUImageFilter {
    public float exposure;

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }
}

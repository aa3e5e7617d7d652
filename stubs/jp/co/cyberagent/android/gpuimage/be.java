/* Stand-in for the GPUImage renderer (it needs OpenGL ES, which the host here lacks): filters keep
 * the values set on them and pass the image through. */
package jp.co.cyberagent.android.gpuimage;

public class be extends GPUImageFilter {
    public float[] values;

    public void a(float first, float second, float third) {
        this.values = new float[]{first, second, third};
    }
}

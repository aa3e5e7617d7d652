/* Stand-in for the GPUImage renderer (it needs OpenGL ES, which the host here lacks): filters keep
 * the values set on them and pass the image through. */
package jp.co.cyberagent.android.gpuimage;

public class az extends GPUImageFilter {
    public float first;
    public float second;

    public void a(float value) {
        this.first = value;
    }

    public void b(float value) {
        this.second = value;
    }
}

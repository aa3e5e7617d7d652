/* Stand-in for the GPUImage renderer (it needs OpenGL ES, which the host here lacks): filters keep
 * the values set on them and pass the image through. */
package jp.co.cyberagent.android.gpuimage;

public class bk extends GPUImageFilter {
    public float value;

    public void a(float value) {
        this.value = value;
    }
}

/* Stand-in for the GPUImage renderer (it needs OpenGL ES, which the host here lacks): filters keep
 * the values set on them and pass the image through. */
package jp.co.cyberagent.android.gpuimage;

public class br extends GPUImageFilter {
    public int value;

    public void a(int value) {
        this.value = value;
    }
}

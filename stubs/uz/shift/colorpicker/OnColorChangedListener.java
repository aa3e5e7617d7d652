/* Small working replacement for LineColorPicker (not served here). */
package uz.shift.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}

package com.alrarix.items.eraser;

import android.content.Context;
import android.view.View;

/**
 * The view a mesh image hands its erase touches to, to show the area under the finger.
 */
public class ShaderView extends View {
    public ShaderView(Context context) {
        super(context);
    }
}

/*
 * Receives scale factors and the down, move and up of a touch gesture.
 */
package com.alrarix.items.eraser.touch;

import android.view.View;

public interface MultiTouchCallback {
    void onScale(float factor);

    void notifyTouchDown(View view);

    void notifyTouchMove(View view);

    void notifyTouchUp(View view);
}

/*
 * Turns a sticker as the finger moves around it. On each event it finds the sticker's centre in
 * screen coordinates, from the parent's screen position plus the sticker's position and half its
 * size, and the finger's angle about that centre. Down records that angle and the current
 * rotation. Move sets the rotation to the recorded rotation plus the angle swept since down. Up
 * changes nothing. Each of the three phases also notifies the sticker's listener when one is set.
 */
package com.evlalor.editor.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Rotate handle: turns the sticker about its centre by the angle the finger sweeps around it.
 */
class RotateButtonTouchListener implements View.OnTouchListener {
    final StickerView stickerView;
    /**
     * Both values are set on down and read on every move until the next down.
     */
    float startAngle;
    float startRotation;

    RotateButtonTouchListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
        int[] parent = new int[2];
        ((View) this.stickerView.getParent()).getLocationOnScreen(parent);
        float centerX = parent[0] + this.stickerView.getX() + this.stickerView.getWidth() / 2f;
        float centerY = parent[1] + this.stickerView.getY() + this.stickerView.getHeight() / 2f;
        // atan2 gives -180..180 degrees; with screen y pointing down, clockwise is positive, the
        // same direction as setRotation.
        float angle = (float) Math.toDegrees(Math.atan2(event.getRawY() - centerY, event.getRawX() - centerX));
        StickerListener listener = this.stickerView.touchListener;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.startAngle = angle;
                this.startRotation = this.stickerView.getRotation();
                if (listener != null) {
                    listener.onRotateDown(this.stickerView);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: rotation 30 at down, with the finger going from 0 to 45 degrees, gives
                // 75. Passing the 180 line jumps the sum by 360, which looks the same.
                this.stickerView.setRotation(this.startRotation + angle - this.startAngle);
                if (listener != null) {
                    listener.onRotateMove(this.stickerView);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onRotateUp(this.stickerView);
                }
                break;
        }
        // Always consumed, so moves and up keep arriving here.
        return true;
    }
}

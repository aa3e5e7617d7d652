/*
 * Moves a view by one-finger drags and turns two-finger pinches into scale factors, passing each
 * down, move and up to a MultiTouchCallback. setCallback must be called before the first touch,
 * since those events call the callback unconditionally.
 */
package com.alrarix.items.eraser.touch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * One finger drags the view; two fingers scale it by the change of their distance.
 */
public class MultiTouchListener implements View.OnTouchListener {
    /**
     * The view that is moved and reported, which need not be the view this listener is attached
     * to.
     */
    final View view;
    MultiTouchCallback callback;
    /**
     * NaN means there is no drag anchor yet, so the next single-finger move only records a
     * position.
     */
    float lastX = Float.NaN;
    float lastY;
    float lastSpan;

    public MultiTouchListener(Context context, View view) {
        this.view = view;
    }

    public MultiTouchListener setCallback(MultiTouchCallback callback) {
        this.callback = callback;
        return this;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View touched, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                callback.notifyTouchDown(view);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float span = span(event);
                    // lastSpan is 0 after a finger lifts, so no ratio is taken; fingers going from
                    // 200 to 300 px apart give 1.5.
                    if (lastSpan > 0) {
                        callback.onScale(span / lastSpan);
                    }
                    lastSpan = span;
                } else if (!Float.isNaN(lastX)) {
                    // Raw screen coordinates do not shift as the view moves under the finger.
                    view.setX(view.getX() + event.getRawX() - lastX);
                    view.setY(view.getY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                } else {
                    // The first move after a finger lifts only takes the new position.
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                callback.notifyTouchMove(view);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                lastSpan = 0;
                // The remaining finger may be far from the lifted one, so dragging re-anchors on
                // its next move.
                lastX = Float.NaN;
                break;
            case MotionEvent.ACTION_UP:
                callback.notifyTouchUp(view);
                break;
        }
        return true;
    }
}

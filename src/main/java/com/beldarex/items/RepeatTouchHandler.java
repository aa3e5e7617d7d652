/*
 * Repeats a button's action while it is held: ACTION_DOWN schedules repeater after initialDelay
 * ms, repeater reschedules itself every interval ms, and ACTION_UP or ACTION_CANCEL removes it.
 * Each repeat calls the ButtonCallback and, when one is given, the click listener with the held
 * view.
 */
package com.beldarex.items;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.alrarix.makeup.salon.ButtonCallback;

/**
 * While a button is held down, calls back first after initialDelay ms, then every interval ms,
 * until it is released.
 */
public class RepeatTouchHandler implements View.OnTouchListener {
    /**
     * The no-argument Handler binds to the constructing thread's Looper, which must exist.
     */
    final Handler handler = new Handler();
    final int initialDelay;
    final int interval;
    final View.OnClickListener clickListener;
    final ButtonCallback callback;
    View heldView;
    final Runnable repeater = new Runnable() {
        @Override
        public void run() {
            // Rescheduling before calling back keeps the chain going; with 400 and 100 ms, a 700
            // ms hold repeats at 400, 500, 600 and 700 ms.
            handler.postDelayed(this, interval);
            callback.onRepeat();
            if (clickListener != null) {
                clickListener.onClick(heldView);
            }
        }
    };

    public RepeatTouchHandler(int initialDelay, int interval, View.OnClickListener clickListener, ButtonCallback callback) {
        this.initialDelay = initialDelay;
        this.interval = interval;
        this.clickListener = clickListener;
        this.callback = callback;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                heldView = view;
                // Clearing first stops a second down from starting a second chain.
                handler.removeCallbacks(repeater);
                handler.postDelayed(repeater, initialDelay);
                view.setPressed(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeater);
                view.setPressed(false);
                return true;
        }
        return false;
    }
}

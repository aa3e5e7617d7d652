/*
 * Turns single taps on RecyclerView items into item clicks with the child view and its adapter
 * position. Every intercepted event is fed to a GestureDetector, and only the event that completes
 * a tap is reported and consumed.
 */
package com.beldarex.txt;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports the position of a tapped item of a RecyclerView.
 */
public class ItemClickWrapper implements RecyclerView.OnItemTouchListener {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    final OnItemClickListener listener;
    final GestureDetector detector;

    public ItemClickWrapper(Context context, OnItemClickListener listener) {
        this.listener = listener;
        this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector report the lift of a tap as handled.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        View child = view.findChildViewUnder(event.getX(), event.getY());
        // Touches on empty space are ignored, and other events pass through, so scrolling still
        // works.
        if (child != null && detector.onTouchEvent(event)) {
            listener.onItemClick(child, view.getChildAdapterPosition(child));
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

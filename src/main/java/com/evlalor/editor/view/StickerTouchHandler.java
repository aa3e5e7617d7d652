/*
 * Resizes a sticker while its zoom handle is dragged. On down it records the touch point and the
 * parent's size as a baseline. On a one-finger move it maps the offset from that point through the
 * handle's matrix and turns it into a width ratio times a height ratio. If the result stays above
 * a minimum size, that factor is multiplied into the sticker's scaleFactor and the view scale,
 * mesh and handle sizes are refreshed. All state lives in public fields of the StickerView.
 */
package com.evlalor.editor.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;

class StickerTouchHandler implements View.OnTouchListener {
    final StickerView stickerView;

    StickerTouchHandler(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        motionEvent.getPointerId(motionEvent.getActionIndex());
        // The handle's parent is the sticker itself, because StickerView adds the zoom handle as
        // its own child.
        RelativeLayout relativeLayout = (RelativeLayout) view.getParent();
        // getAction keeps the pointer index bits, so the ACTION_POINTER_UP branch matches only
        // when the lifting pointer has index 0.
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.stickerView.touchX = motionEvent.getX();
            this.stickerView.touchY = motionEvent.getY();
            this.stickerView.downParentWidth = relativeLayout.getWidth();
            this.stickerView.downParentHeight = relativeLayout.getHeight();
        } else if (action == MotionEvent.ACTION_UP) {
            this.stickerView.touchX = motionEvent.getX();
            this.stickerView.touchY = motionEvent.getY();
            this.stickerView.downParentWidth = this.stickerView.getWidth();
            this.stickerView.downParentHeight = this.stickerView.getHeight();
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (motionEvent.getPointerCount() <= 1) {
                float[] delta = {motionEvent.getX() - this.stickerView.touchX, motionEvent.getY() - this.stickerView.touchY};
                // mapVectors applies the handle's rotation and scale but ignores translation, so
                // only the direction and length of the offset change.
                view.getMatrix().mapVectors(delta);
                this.stickerView.dragDx = delta[0];
                this.stickerView.dragDy = delta[1];
                // Example: a 200 by 200 parent at down with dx 20 and dy 10 gives ratios 220/200 =
                // 1.1 and 210/200 = 1.05, so factor is about 1.155.
                float widthRatio = (relativeLayout.getWidth() + this.stickerView.dragDx) / this.stickerView.downParentWidth;
                float heightRatio = (relativeLayout.getHeight() + this.stickerView.dragDy) / this.stickerView.downParentHeight;
                float factor = widthRatio * heightRatio;
                float dimension = this.stickerView.context.getResources().getDimension(R.dimen.svalue41) * 2.0f * factor;
                float scaledWidth = (relativeLayout.getWidth() * this.stickerView.scaleFactor * factor) - dimension;
                float scaledHeight = (relativeLayout.getHeight() * this.stickerView.scaleFactor * factor) - dimension;
                // Unlike StickerView.scaleBy, the minimum here is not multiplied by the scale.
                // With width 200, scaleFactor 1, factor 1.155 and a 20 px margin, 231 minus 46.2
                // gives 184.8, which must exceed the minimum in both directions.
                if (scaledWidth > this.stickerView.context.getResources().getDimension(R.dimen.svalue20) && scaledHeight > this.stickerView.context.getResources().getDimension(R.dimen.svalue20)) {
                    this.stickerView.scaleFactor *= factor;
                    this.stickerView.scaleFactor = Math.max(this.stickerView.minScale, Math.min(this.stickerView.scaleFactor, this.stickerView.maxScale));
                    // The view scale is scaleFactor itself, without the parentScale division that
                    // scaleBy applies.
                    this.stickerView.setScaleX(this.stickerView.scaleFactor);
                    this.stickerView.setScaleY(this.stickerView.scaleFactor);
                    this.stickerView.invalidate();
                    this.stickerView.meshView.setScaleFactor(this.stickerView.scaleFactor);
                    // The anchor radius shrinks as the scale grows: a 10 px dimension at scale 2
                    // gives 5.
                    this.stickerView.meshView.setAnchorRadius(this.stickerView.context.getResources().getDimension(R.dimen.svalue10) / this.stickerView.scaleFactor);
                    this.stickerView.adjustMesh(this.stickerView.meshView, factor, this.stickerView.scaleFactor, this.stickerView.context);
                    this.stickerView.resizeIcons(this.stickerView.scaleFactor, this.stickerView.context);
                }
            }
        } else if (action == MotionEvent.ACTION_POINTER_UP && motionEvent.getPointerCount() >= 2) {
            // With two or more pointers still counted, the reference point moves to the second
            // pointer, so the next move measures from there.
            this.stickerView.touchX = motionEvent.getX(1);
            this.stickerView.touchY = motionEvent.getY(1);
        }
        // Returning true consumes the gesture, so the handle keeps receiving the move and up
        // events that follow the down.
        return true;
    }
}

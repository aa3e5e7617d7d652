package com.evlalor.editor.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;

/**
 * Touch handler for the zoom handle: scales the sticker by how far the handle is dragged.
 */
class StickerTouchHandler implements View.OnTouchListener {
    final StickerView stickerView;

    StickerTouchHandler(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        motionEvent.getPointerId(motionEvent.getActionIndex());
        // The handle's parent is the StickerView itself, so relativeLayout and stickerView are the
        // same view.
        RelativeLayout relativeLayout = (RelativeLayout) view.getParent();
        int action = motionEvent.getAction();
        // Actions: 0 DOWN, 1 UP, 2 MOVE, 6 POINTER_UP.
        if (action == 0) {
            this.stickerView.touchX = motionEvent.getX();
            this.stickerView.touchY = motionEvent.getY();
            this.stickerView.downParentWidth = (float) relativeLayout.getWidth();
            this.stickerView.downParentHeight = (float) relativeLayout.getHeight();
        } else if (action == 1) {
            this.stickerView.touchX = motionEvent.getX();
            this.stickerView.touchY = motionEvent.getY();
            this.stickerView.downParentWidth = (float) this.stickerView.getWidth();
            this.stickerView.downParentHeight = (float) this.stickerView.getHeight();
        } else if (action == 2) {
            if (motionEvent.getPointerCount() <= 1) {
                float[] fArr = {motionEvent.getX() - this.stickerView.touchX, motionEvent.getY() - this.stickerView.touchY};
                // mapVectors applies the handle's rotation and scale but no translation, so the
                // finger delta is turned into a direction.
                view.getMatrix().mapVectors(fArr);
                StickerView stickerView2 = this.stickerView;
                stickerView2.dragDx = fArr[0];
                stickerView2.dragDy = fArr[1];
                // The factor multiplies width and height growth against the size at DOWN: 200x200
                // with dx 20 and dy 10 gives 1.1*1.05 = 1.155.
                float width = (((float) relativeLayout.getWidth()) + this.stickerView.dragDx) / this.stickerView.downParentWidth;
                float height = (((float) relativeLayout.getHeight()) + this.stickerView.dragDy) / this.stickerView.downParentHeight;
                float f = width * height;
                float dimension = ((float) this.stickerView.context.getResources().getDimension(R.dimen.svalue41)) * 2.0f * f;
                float width2 = (((float) relativeLayout.getWidth()) * this.stickerView.scaleFactor * f) - dimension;
                float height2 = (((float) relativeLayout.getHeight()) * this.stickerView.scaleFactor * f) - dimension;
                // Unlike scaleBy, the minimum is not multiplied by scaleFactor*f, and the view
                // scale below is not divided by parentScale.
                if (width2 > ((float) this.stickerView.context.getResources().getDimension(R.dimen.svalue20)) && height2 > ((float) this.stickerView.context.getResources().getDimension(R.dimen.svalue20))) {
                    StickerView stickerView3 = this.stickerView;
                    stickerView3.scaleFactor *= f;
                    StickerView stickerView4 = this.stickerView;
                    stickerView4.scaleFactor = Math.max(stickerView4.minScale, Math.min(this.stickerView.scaleFactor, this.stickerView.maxScale));
                    StickerView stickerView5 = this.stickerView;
                    stickerView5.setScaleX(stickerView5.scaleFactor);
                    StickerView stickerView6 = this.stickerView;
                    stickerView6.setScaleY(stickerView6.scaleFactor);
                    this.stickerView.invalidate();
                    this.stickerView.meshView.setScaleFactor(this.stickerView.scaleFactor);
                    this.stickerView.meshView.setAnchorRadius(((float) this.stickerView.context.getResources().getDimension(R.dimen.svalue10)) / this.stickerView.scaleFactor);
                    StickerView stickerView7 = this.stickerView;
                    stickerView7.adjustMesh(stickerView7.meshView, f, this.stickerView.scaleFactor, this.stickerView.context);
                    StickerView stickerView8 = this.stickerView;
                    stickerView8.resizeIcons(stickerView8.scaleFactor, this.stickerView.context);
                }
            }
        } else if (action == 6 && motionEvent.getPointerCount() >= 2) {
            this.stickerView.touchX = motionEvent.getX(1);
            this.stickerView.touchY = motionEvent.getY(1);
        }
        // Returning true for DOWN keeps the rest of the gesture coming to this handler.
        return true;
    }
}

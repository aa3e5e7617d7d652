/*
 * A horizontal slider holding a value from 0 to maxValue. onDraw paints a grey track, a pink fill
 * and a thumb at the value's share of the width. Every touch event sets the value from the
 * finger's x, redraws and reports it; lifting the finger also reports it as final. The setters
 * only store and return this for chaining; apply() clamps the start value into range, makes it
 * current and reports it.
 */
package com.prirara.seekbar.main1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.prirara.seekbar.OnFinalValueListener;
import com.prirara.seekbar.OnValueChangeListener;

/**
 * A slider from 0 to maxValue: dragging moves the value and tells the change listener, lifting
 * the finger tells the final-value listener. Settings take effect on apply().
 */
public class CrystalSeekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cornerRadius;
    /**
     * Default range 0..100.
     */
    private float maxValue = 100;
    private float startValue;
    private float value;
    // 1 reports whole numbers, anything else the exact value.
    private int dataType;
    private OnValueChangeListener changeListener;
    private OnFinalValueListener finalListener;

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrystalSeekbar setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public CrystalSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public CrystalSeekbar setDataType(int dataType) {
        this.dataType = dataType;
        return this;
    }

    public CrystalSeekbar setMinStartValue(float startValue) {
        this.startValue = startValue;
        return this;
    }

    public void apply() {
        // Clamped to 0..maxValue: with max 100, a start of 150 gives 100 and a start of -5 gives
        // 0.
        this.value = Math.max(0, Math.min(this.startValue, this.maxValue));
        invalidate();
        if (this.changeListener != null) {
            this.changeListener.onValueChanged(current());
        }
    }

    public void setOnSeekbarChangeListener(OnValueChangeListener listener) {
        this.changeListener = listener;
    }

    public void setOnSeekbarFinalValueListener(OnFinalValueListener listener) {
        this.finalListener = listener;
    }

    private Number current() {
        // Math.round(float) gives an int, reported as an Integer (42.6 becomes 43); otherwise the
        // Float is reported.
        return this.dataType == 1 ? (Number) Math.round(this.value) : (Number) this.value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        // Example: width 400, value 25, max 100 puts the thumb at 100 px. A max of 0 or less puts
        // it at 0 and avoids dividing by zero.
        float thumb = this.maxValue > 0 ? getWidth() * this.value / this.maxValue : 0;
        this.paint.setColor(0xFF9E9E9E);
        // The track is 8 px tall, centred vertically.
        canvas.drawRoundRect(new RectF(0, middle - 4, getWidth(), middle + 4), this.cornerRadius, this.cornerRadius, this.paint);
        this.paint.setColor(0xFFFF4081);
        canvas.drawRoundRect(new RectF(0, middle - 4, thumb, middle + 4), this.cornerRadius, this.cornerRadius, this.paint);
        // The thumb's radius is a quarter of the view's height.
        canvas.drawCircle(thumb, middle, middle / 2, this.paint);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout, the width is 0 and the division below would be by zero.
        if (getWidth() == 0) {
            return false;
        }
        // Example: width 400 and max 100 map x = 300 to 75; x = -20 clamps to 0. Any action,
        // cancel included, updates the value.
        this.value = Math.max(0, Math.min(this.maxValue, event.getX() * this.maxValue / getWidth()));
        invalidate();
        if (this.changeListener != null) {
            this.changeListener.onValueChanged(current());
        }
        // On up, the change listener hears the value first, then the final listener hears the same
        // value.
        if (event.getAction() == MotionEvent.ACTION_UP && this.finalListener != null) {
            this.finalListener.onFinalValue(current());
        }
        // Consumed, so the view keeps receiving the moves and the up.
        return true;
    }
}

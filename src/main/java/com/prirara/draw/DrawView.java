/*
 * A touch-driven view that stamps randomly sized and rotated brush bitmaps onto an offscreen ARGB
 * bitmap, erases from it with clearing strokes and shows the result. onTouchEvent branches on
 * brushMode: PAINT calls sprayAt on down and again once the finger has moved far enough, while
 * ERASE grows a Path and draws it through erasePaint. Both modes save a one-step undo snapshot on
 * down. sprayAt and drawPath write through drawCanvas, which is bound to canvasBitmap, and onDraw
 * only copies that bitmap and, while erasing, draws a cursor circle. The view must be hosted in an
 * Editor_Magic, because each down event casts the context to it.
 */
package com.prirara.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.beldarex.txt.button.typefaces.DisplayUtils;
import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;

import java.util.ArrayList;
import java.util.Random;

public class DrawView extends View {
    private final int[] colors = {Color.RED, Color.YELLOW, Color.BLUE, Color.GREEN, Color.parseColor("#FF7F00"), Color.parseColor("#00ffff"), Color.parseColor("#8b00ff")};
    /**
     * drawBrush picks a Bitmap from this list, so it needs at least one entry before painting:
     * nextInt(0) on an empty list throws.
     */
    ArrayList brushBitmaps = new ArrayList();
    Bitmap brushBitmap;
    Bitmap canvasBitmap;
    /**
     * sprayAt divides the view width by this, so larger values give smaller stamps and zero throws
     * ArithmeticException; the constructor replaces the default with a dimension in pixels.
     */
    int penBrushSize = 5;
    /**
     * Given in dp and converted to pixels both for the stroke width and for the cursor radius.
     */
    int eraseBrushSize = 25;
    Canvas drawCanvas = new Canvas();
    Paint circlePaint;
    boolean drawing = true;
    /**
     * True only while an erase finger is down; onDraw shows the cursor circle only then.
     */
    boolean eraseActive = false;

    double brushSize = 50.0d;
    int spacing = 5;
    Paint bitmapPaint = new Paint();
    Paint erasePaint = new Paint();
    /**
     * Set by sprayAt to width / penBrushSize; it is the outer ring radius and half the move
     * distance needed before another spray. It stays 0 until the first spray.
     */
    int stepSize = 0;
    Random random = new Random();
    BrushMode brushMode = BrushMode.PAINT;
    Path path = new Path();
    /**
     * In PAINT these hold the last sprayed point, in ERASE the last touch point, which is also the
     * cursor centre.
     */
    float touchX;
    float touchY;
    Context context;
    Bitmap undoBitmap;
    boolean undoable = false;

    public DrawView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        penBrushSize = (int) context.getResources().getDimension(R.dimen.margin5dp);
        // sprayAt replaces this with stepSize before stamping, so this value never reaches a
        // stamp.
        brushSize = (int) context.getResources().getDimension(R.dimen.margin50dp);
        this.bitmapPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.bitmapPaint.setColor(Color.WHITE);
        this.bitmapPaint.setAntiAlias(true);
        this.erasePaint.setAlpha(0);
        this.erasePaint.setColor(Color.TRANSPARENT);
        this.erasePaint.setStyle(Paint.Style.STROKE);
        this.erasePaint.setStrokeJoin(Paint.Join.ROUND);
        this.erasePaint.setStrokeCap(Paint.Cap.ROUND);
        // CLEAR makes every pixel under the stroke fully transparent in canvasBitmap, whatever its
        // colour.
        this.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.erasePaint.setAntiAlias(true);
        erasePaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), eraseBrushSize));

        circlePaint = new Paint();
        circlePaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 1.0f));
    }

    private void drawPath(Path path, Paint paint) {
        this.drawCanvas.drawPath(path, paint);
        // The whole path so far is drawn on each move; because CLEAR only zeroes pixels, repeating
        // earlier segments changes nothing.
        postInvalidate();
    }

    public void clearCanvas() {
        // Replaces the drawing with a blank, transparent bitmap of the current size; the view must
        // already be laid out, since createBitmap rejects a zero width or height.
        this.canvasBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        this.drawCanvas.setBitmap(this.canvasBitmap);
        postInvalidate();
    }

    // Stamps one brush at the touch point, three on an inner ring and six on an outer ring.
    public void sprayAt(float x, float y) {
        int height = getHeight();
        int width = getWidth();
        // Example: width 1080 and penBrushSize 20 give stepSize 54, so stamps are 0 to 53 px wide,
        // the inner ring radius is 27 and the outer ring radius is 54.
        this.stepSize = width / this.penBrushSize;
        this.brushSize = this.stepSize;
        // The bitmap is created on first use with the view's size and reused after that.
        if (this.canvasBitmap == null) {
            this.canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        this.drawCanvas.setBitmap(this.canvasBitmap);
        double maxSize = this.brushSize;
        double scale = this.random.nextFloat();
        Double.isNaN(scale);
        int size = (int) (maxSize * scale);
        // Subtracting halfSize centres the square stamp on the touch point.
        int halfSize = size / 2;
        drawBrush(size, size, ((int) x) - halfSize, ((int) y) - halfSize, this.drawCanvas);
        Random random = new Random();
        // A random start angle turns each ring differently on every spray.
        int angle = random.nextInt(360);
        int count = 0;
        while (count < 3) {
            double degrees = angle;
            // stepSize / 2 is integer division, so a stepSize of 55 also gives radius 27.
            float cos = (this.stepSize / 2) * ((float) Math.cos(Math.toRadians(degrees)));
            float brushX = x + cos;
            float sin = (this.stepSize / 2) * ((float) Math.sin(Math.toRadians(degrees)));
            float brushY = y + sin;
            double ringMaxSize = this.brushSize;
            double ringScale = this.random.nextFloat();
            Double.isNaN(ringScale);
            int ringSize = (int) (ringMaxSize * ringScale);
            int ringHalfSize = ringSize / 2;
            drawBrush(ringSize, ringSize, ((int) brushX) - ringHalfSize, ((int) brushY) - ringHalfSize, this.drawCanvas);
            count++;
            angle += 120;
        }
        int outerAngle = random.nextInt(360);
        int outerCount = 0;
        while (outerCount < 6) {
            double degrees = outerAngle;
            float cos = this.stepSize * ((float) Math.cos(Math.toRadians(degrees)));
            float brushX = x + cos;
            float sin = this.stepSize * ((float) Math.sin(Math.toRadians(degrees)));
            float brushY = y + sin;
            double ringMaxSize = this.brushSize;
            double ringScale = this.random.nextFloat();
            Double.isNaN(ringScale);
            int ringSize = (int) (ringMaxSize * ringScale);
            int ringHalfSize = ringSize / 2;
            drawBrush(ringSize, ringSize, ((int) brushX) - ringHalfSize, ((int) brushY) - ringHalfSize, this.drawCanvas);
            // Six steps of 60 degrees go once round the circle, as three steps of 120 do for the
            // inner ring.
            outerAngle += 60;
            outerCount++;
        }
        postInvalidate();
    }

    /**
     * Parameters are height before width; sprayAt passes equal values, so the order has no effect
     * there.
     */
    public void drawBrush(int height, int width, int left, int top, Canvas canvas) {
        if (this.brushBitmaps.size() == 1) {
            this.brushBitmap = (Bitmap) this.brushBitmaps.get(0);
        } else {
            this.brushBitmap = (Bitmap) this.brushBitmaps.get(new Random().nextInt(this.brushBitmaps.size()) + 0);
        }
        Matrix matrix = new Matrix();
        matrix.reset();
        // CENTER scales the brush evenly to fit the box and centres it: a 100x50 brush in a 40x40
        // box becomes 40x20, shifted 10 px down.
        matrix.setRectToRect(new RectF(0.0f, 0.0f, this.brushBitmap.getWidth(), this.brushBitmap.getHeight()), new RectF(0.0f, 0.0f, width, height), Matrix.ScaleToFit.CENTER);
        matrix.postTranslate(left, top);
        // Rotating about the box centre after the translation spins the stamp in place instead of
        // swinging it around the origin.
        matrix.postRotate(new Random().nextInt(360), (width / 2) + left, (height / 2) + top);
        canvas.drawBitmap(this.brushBitmap, matrix, this.bitmapPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is shown until the first spray or clearCanvas creates the bitmap.
        if (this.canvasBitmap != null) {
            canvas.drawBitmap(this.canvasBitmap, 0.0f, 0.0f, this.bitmapPaint);
            if (this.eraseActive) {
                // A radius of half the stroke width makes the circle outline exactly the area
                // being erased.
                canvas.drawCircle(this.touchX, this.touchY, DisplayUtils.dpToPx(getContext(), this.eraseBrushSize) / 2.0f, this.circlePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // 0, 1 and 2 are MotionEvent.ACTION_DOWN, ACTION_UP and ACTION_MOVE; any other action is
        // consumed and ignored.
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    return true;
                }
                float dx = Math.abs(x - this.touchX);
                float dy = Math.abs(y - this.touchY);
                if (this.brushMode == BrushMode.PAINT) {
                    // With stepSize 54, a new spray happens only after the finger moves at least
                    // 108 px along x or y from the last spray point.
                    if (dx >= this.stepSize * 2 || dy >= this.stepSize * 2) {
                        this.touchX = x;
                        this.touchY = y;
                        sprayAt(x, y);
                    }
                } else if (this.brushMode == BrushMode.ERASE) {
                    this.touchX = x;
                    this.touchY = y;
                    this.eraseActive = true;
                    this.path.lineTo(x, y);
                    drawPath(this.path, this.erasePaint);
                }
            } else {
                // On up, PAINT behaves as it does on move, so a final spray happens only if the
                // threshold is met.
                float dx = Math.abs(x - this.touchX);
                float dy = Math.abs(y - this.touchY);
                if (this.brushMode == BrushMode.PAINT) {
                    if (dx >= this.stepSize * 2 || dy >= this.stepSize * 2) {
                        this.touchX = x;
                        this.touchY = y;
                        sprayAt(x, y);
                    }
                } else if (this.brushMode == BrushMode.ERASE) {
                    this.touchX = x;
                    this.touchY = y;
                    this.eraseActive = false;
                    this.path.lineTo(x, y);
                    // The last segment to the up point is erased before the path is emptied; the
                    // redraw removes the cursor circle.
                    drawPath(this.path, this.erasePaint);
                    this.path.reset();
                }
            }
        } else {
            // The down point becomes the reference for the move threshold; the Editor_Magic
            // selection reset below runs on every down, whatever the mode.
            this.touchX = x;
            this.touchY = y;
            // Each stroke, paint or erase, starts from a snapshot that undo can return to.
            if (this.brushMode == BrushMode.PAINT || this.brushMode == BrushMode.ERASE) {
                // The mutable copy is taken before the first stamp or erase, so undo removes
                // exactly this stroke; before any drawing it is null.
                this.undoBitmap = this.canvasBitmap == null ? null : this.canvasBitmap.copy(Bitmap.Config.ARGB_8888, true);
                this.undoable = true;
            }
            if (this.brushMode == BrushMode.PAINT) {
                sprayAt(x, y);
            } else if (this.brushMode == BrushMode.ERASE) {
                this.erasePaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), this.eraseBrushSize));
                this.path = new Path();
                this.path.moveTo(x, y);
                // A one-pixel segment with round caps lets a tap without movement still clear a
                // round spot.
                this.path.lineTo(x + 1.0f, y + 1.0f);
                drawPath(this.path, this.erasePaint);
                this.eraseActive = true;
            }
            ((Editor_Magic) this.context).resetSelection();
        }
        // Returning true for the down event keeps the move and up events of the gesture coming to
        // this view.
        return true;
    }

    // Takes back the last stroke, paint or erase.
    public void undo() {
        if (this.undoable) {
            // Only one level is kept: a second undo does nothing until the next down takes a new
            // snapshot.
            this.undoable = false;
            this.canvasBitmap = this.undoBitmap;
            // drawCanvas is rebuilt around the restored bitmap so later erase strokes write to it;
            // a null snapshot leaves an empty canvas until sprayAt creates a bitmap.
            this.drawCanvas = this.canvasBitmap == null ? new Canvas() : new Canvas(this.canvasBitmap);
            postInvalidate();
        }
    }

    public void setBitmap(ArrayList arrayList) {
        // The list is stored as given, not copied, so later changes to it change what drawBrush
        // picks from.
        this.brushBitmaps = arrayList;
    }

    public void setBrushSizeErase(int size) {
        // The new size applies from the next erase down, where the stroke width is set again.
        this.eraseBrushSize = size;
    }

    public void setPenBrushSize(int size) {
        this.penBrushSize = size;
    }
}

/*
 * Shows a source bitmap warped through a 5-by-5 grid of view-space points, with erase strokes,
 * kept in bitmap pixels, cut out of it. redrawErased copies the source and clears every stored
 * stroke into the copy. onDraw draws that copy through the mesh with the current alpha and colour
 * filter. In edit mode, an ERASE touch extends the strokes and rebuilds the copy. An ADJUST touch
 * grabs a mesh point on down and drags it on move. A second list holds taken-back strokes for
 * stepping back and forth. fitRect and redrawErased read the source, so setSourceBitmap has to
 * come before an erase touch or stroke step.
 */
package com.evlalor.editor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.alrarix.items.eraser.ShaderView;
import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;

import java.util.ArrayList;

/**
 * A sticker image drawn through a warpable mesh, with erase strokes cut out of it. In edit mode a
 * drag either moves the mesh anchor under the finger (ADJUST) or erases (ERASE).
 */
public class MeshImageView extends ImageView {
    /**
     * Cells per side; the mesh therefore has 5 points per row and column, 25 points, 50 floats.
     */
    static final int MESH = 4;
    /**
     * Toggled by resetMesh and set back to ADJUST when edit mode is left.
     */
    public MeshMode mode = MeshMode.ADJUST;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Set up in the constructor with round caps and joins and the CLEAR mode, so each stroke
     * leaves transparent pixels.
     */
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Draws only the brush-size preview circle.
     */
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap source;
    /**
     * The source with strokes cleared; this, not the source, is what onDraw shows. setMaskBitmap
     * replaces it wholesale.
     */
    private Bitmap erased;
    /**
     * Drawn across the whole view behind the sticker, only while erasing in edit mode.
     */
    private Bitmap userImage;
    /**
     * Strokes in bitmap pixel coordinates. strokeWidths holds each stroke's width at the same
     * index, so the two lists are always changed together.
     */
    private final ArrayList<Path> strokes = new ArrayList<>();
    private final ArrayList<Float> strokeWidths = new ArrayList<>();
    /**
     * Strokes taken back, the most recent at the end; starting a new stroke empties both lists.
     */
    private final ArrayList<Path> undoneStrokes = new ArrayList<>();
    private final ArrayList<Float> undoneWidths = new ArrayList<>();
    /**
     * x,y pairs in view coordinates, row by row, in the order drawBitmapMesh reads them.
     */
    private float[] meshArray;
    private float[] tempMeshArray;
    /**
     * Empty when no point is grabbed; otherwise holds one even index, that of the grabbed point's
     * x in meshArray.
     */
    private int[] anchorIndexArray = new int[0];
    private float scaleFactor = 1.0f;
    /**
     * Grab distance in px around a mesh point; meshMargin is the inset from the view edges used by
     * fitRect.
     */
    private float anchorRadius;
    private float meshMargin;
    private int opacity = 255;
    private ColorFilter colorFilter;
    private boolean editMode = false;
    /**
     * In dp; each use multiplies it by the display density.
     */
    private int brushSize = 10;
    private boolean showBrush = false;
    /**
     * Previous touch position, used for drag deltas.
     */
    private float lastX;
    private float lastY;
    private ShaderView shaderView;

    public MeshImageView(Context context) {
        super(context);
        // getDimension returns these resource values already converted to px.
        this.anchorRadius = context.getResources().getDimension(R.dimen.svalue10);
        this.meshMargin = context.getResources().getDimension(R.dimen.svalue41);
        this.erasePaint.setStyle(Paint.Style.STROKE);
        this.erasePaint.setStrokeCap(Paint.Cap.ROUND);
        this.erasePaint.setStrokeJoin(Paint.Join.ROUND);
        this.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setColor(0xFFFFFFFF);
    }

    // A new image keeps the current mesh unless there is none yet or rebuildMesh is set.
    public void setSourceBitmap(Bitmap bitmap, int width, int height, boolean rebuildMesh) {
        this.source = bitmap;
        // Old strokes are dropped before redrawing, so the new image starts with nothing cut out.
        this.strokes.clear();
        this.strokeWidths.clear();
        redrawErased();
        // The first call always builds the grid; later calls keep a warped mesh unless rebuildMesh
        // is true.
        if (this.meshArray == null || rebuildMesh) {
            RectF fit = fitRect(width, height);
            // (4 + 1) * (4 + 1) * 2 = 50 floats.
            this.meshArray = new float[(MESH + 1) * (MESH + 1) * 2];
            for (int row = 0; row <= MESH; row++) {
                for (int col = 0; col <= MESH; col++) {
                    // Point (row, col) sits at (row * 5 + col) * 2. For example, row 1, col 2
                    // gives 14, with x at 14 and y at 15.
                    int i = (row * (MESH + 1) + col) * 2;
                    // Columns are evenly spaced: col 0 on the left edge, col 4 on the right edge,
                    // a quarter of the width apart. Rows follow the same rule.
                    this.meshArray[i] = fit.left + fit.width() * col / MESH;
                    this.meshArray[i + 1] = fit.top + fit.height() * row / MESH;
                }
            }
        }
        invalidate();
    }

    // The image as shown, erase strokes cut out.
    public Bitmap getShownBitmap() {
        return this.erased;
    }

    private void redrawErased() {
        // A mutable copy, since a Canvas can only draw into a mutable bitmap. Replaying every
        // stroke from the source each time is what lets a taken-back stroke's pixels come back.
        this.erased = this.source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(this.erased);
        for (int i = 0; i < this.strokes.size(); i++) {
            this.erasePaint.setStrokeWidth(this.strokeWidths.get(i));
            canvas.drawPath(this.strokes.get(i), this.erasePaint);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until a bitmap is set, it draws as a plain ImageView.
        if (this.erased == null) {
            super.onDraw(canvas);
            return;
        }
        // Drawn first, so it shows through the transparent erased areas of the sticker.
        if (this.editMode && this.mode == MeshMode.ERASE && this.userImage != null) {
            canvas.drawBitmap(this.userImage, null, new RectF(0, 0, getWidth(), getHeight()), null);
        }
        // Alpha and filter are applied here on each draw; their setters only store them and
        // invalidate.
        this.paint.setAlpha(this.opacity);
        this.paint.setColorFilter(this.colorFilter);
        canvas.drawBitmapMesh(this.erased, MESH, MESH, this.meshArray, 0, null, 0, this.paint);
        if (this.showBrush) {
            // The preview is centred in the view, not at the finger. Its diameter is brushSize dp:
            // for example, 10 dp at density 3 gives a 15 px radius.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, this.brushSize * getResources().getDisplayMetrics().density / 2f, this.outlinePaint);
        }
    }

    // The unwarped mesh rectangle: the bitmap keeps its proportions, fitted inside the margins
    // and centred.
    private RectF fitRect(int width, int height) {
        // Example: a 600x800 view, margin 50 and a 200x100 bitmap give w 500, h 700 and scale
        // min(2.5, 7) = 2.5. The rectangle is then 500x250, with left 50 and top 50 + (700 - 250)
        // / 2 = 275.
        float w = width - 2 * this.meshMargin;
        float h = height - 2 * this.meshMargin;
        float scale = Math.min(w / this.source.getWidth(), h / this.source.getHeight());
        float left = this.meshMargin + (w - this.source.getWidth() * scale) / 2;
        float top = this.meshMargin + (h - this.source.getHeight() * scale) / 2;
        return new RectF(left, top, left + this.source.getWidth() * scale, top + this.source.getHeight() * scale);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Outside edit mode, or with no bitmap, the touch is not consumed, so it passes on to
        // other views.
        if (!this.editMode || this.erased == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (this.mode == MeshMode.ERASE) {
            // View position to bitmap pixel, through the unwarped mesh rectangle.
            RectF fit = fitRect(getWidth(), getHeight());
            // Example: fit left 50, width 500, bitmap width 200; x = 300 gives (300 - 50) * 200 /
            // 500 = 100.
            float bx = (x - fit.left) * this.source.getWidth() / fit.width();
            float by = (y - fit.top) * this.source.getHeight() / fit.height();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Path path = new Path();
                path.moveTo(bx, by);
                // A tiny segment, so a tap with no move still clears a round dot.
                path.lineTo(bx + 0.1f, by);
                this.strokes.add(path);
                // Width goes from dp to view px to bitmap px. For example, 10 dp at density 2 on a
                // 200 px bitmap fitted to 500 px gives 20 * 200 / 500 = 8.
                this.strokeWidths.add(this.brushSize * getResources().getDisplayMetrics().density * this.source.getWidth() / fit.width());
                // A new stroke makes the taken-back strokes unreachable, so they are discarded.
                this.undoneStrokes.clear();
                this.undoneWidths.clear();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE && !this.strokes.isEmpty()) {
                // The isEmpty check covers a move that arrives with no down before it.
                this.strokes.get(this.strokes.size() - 1).lineTo(bx, by);
            }
            // Runs on every erase event, up included, replaying all strokes each time.
            redrawErased();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each down first releases any grabbed point. The scan then keeps the first point
            // within reach in array order, so when two points overlap the lower index wins.
            this.anchorIndexArray = new int[0];
            for (int i = 0; i < this.meshArray.length; i += 2) {
                if (Math.hypot(this.meshArray[i] - x, this.meshArray[i + 1] - y) <= this.anchorRadius) {
                    this.anchorIndexArray = new int[]{i};
                    break;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && this.anchorIndexArray.length > 0) {
            // Moves the grabbed point by the finger's travel since the previous event.
            this.meshArray[this.anchorIndexArray[0]] += x - this.lastX;
            this.meshArray[this.anchorIndexArray[0] + 1] += y - this.lastY;
            invalidate();
        }
        // Recorded on every handled event, so the first move measures from the down position.
        this.lastX = x;
        this.lastY = y;
        return true;
    }

    public void setImageOpacity(int opacity) {
        this.opacity = opacity;
        invalidate();
    }

    public void setImageColor(int color) {
        // MULTIPLY scales each channel by the colour's, so white leaves the image unchanged. This
        // replaces any hue filter, since only one filter is kept.
        this.colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
        invalidate();
    }

    // Turns the hue by the given degrees.
    public void setImageHueColor(int degrees) {
        // Builds a hue-rotation matrix with luma weights 0.213, 0.715 and 0.072. At 0 degrees, c =
        // 1 and s = 0, and the matrix reduces to the identity. Like setImageColor, it replaces the
        // single stored filter.
        float c = (float) Math.cos(Math.toRadians(degrees));
        float s = (float) Math.sin(Math.toRadians(degrees));
        float r = 0.213f, g = 0.715f, b = 0.072f;
        this.colorFilter = new ColorMatrixColorFilter(new float[]{
                r + c * (1 - r) - s * r, g - c * g - s * g, b - c * b + s * (1 - b), 0, 0,
                r - c * r + s * 0.143f, g + c * (1 - g) + s * 0.140f, b - c * b - s * 0.283f, 0, 0,
                r - c * r - s * (1 - r), g - c * g + s * g, b + c * (1 - b) + s * b, 0, 0,
                0, 0, 0, 1, 0});
        invalidate();
    }

    // Leaving edit mode starts the next edit in ADJUST again, matching the tool's label.
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            this.mode = MeshMode.ADJUST;
        }
        invalidate();
    }

    // Shows the new eraser size until the slider is released (clearMesh).
    public void setBrushSize(int brushSize) {
        this.brushSize = brushSize;
        this.showBrush = true;
        invalidate();
    }

    public void clearMesh() {
        this.showBrush = false;
        invalidate();
    }

    public void setCropeUserImageBitmap(Bitmap bitmap) {
        this.userImage = bitmap;
        invalidate();
    }

    // Switches between adjusting the mesh and erasing.
    public void resetMesh() {
        // Two states, so each call flips between them.
        this.mode = this.mode == MeshMode.ADJUST ? MeshMode.ERASE : MeshMode.ADJUST;
        invalidate();
    }

    // Takes back the last erase stroke.
    public void refreshMesh() {
        // Strokes and widths are popped and pushed in step, keeping their indices paired; with no
        // strokes, nothing happens.
        if (!this.strokes.isEmpty()) {
            this.undoneStrokes.add(this.strokes.remove(this.strokes.size() - 1));
            this.undoneWidths.add(this.strokeWidths.remove(this.strokeWidths.size() - 1));
            redrawErased();
        }
    }

    // Puts back the last erase stroke taken back.
    public void undoMesh() {
        // Only strokes taken back since the last new stroke can be put back; with none, nothing
        // happens.
        if (!this.undoneStrokes.isEmpty()) {
            this.strokes.add(this.undoneStrokes.remove(this.undoneStrokes.size() - 1));
            this.strokeWidths.add(this.undoneWidths.remove(this.undoneWidths.size() - 1));
            redrawErased();
        }
    }

    public float[] getMeshArray() {
        return this.meshArray;
    }

    // Copied, so a duplicated sticker warps on its own.
    public void setMeshArray(float[] meshArray) {
        // A null stays null.
        this.meshArray = meshArray == null ? null : meshArray.clone();
    }

    public int[] getAnchorIndexArray() {
        return this.anchorIndexArray;
    }

    public void setAnchorIndexArray(int[] anchorIndexArray) {
        // A null becomes empty, so onTouchEvent's length check still holds.
        this.anchorIndexArray = anchorIndexArray == null ? new int[0] : anchorIndexArray;
    }

    public void setTemp_meshArray(float[] tempMeshArray) {
        this.tempMeshArray = tempMeshArray;
    }

    public void setMaskBitmap(Bitmap maskBitmap) {
        // The mask replaces the erased image directly. The next redrawErased, from a stroke, a
        // step back or forth, or a new source, rebuilds from the source and the stroke list
        // instead.
        this.erased = maskBitmap.copy(Bitmap.Config.ARGB_8888, true);
        invalidate();
    }

    public float getScaleFactor() {
        return this.scaleFactor;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setAnchorRadius(float anchorRadius) {
        this.anchorRadius = anchorRadius;
    }

    public float getMeshMargin() {
        return this.meshMargin;
    }

    public void setMeshMargin(float meshMargin) {
        this.meshMargin = meshMargin;
    }

    /**
     * Moves every mesh point by the same offset; it does not invalidate, so a redraw has to be
     * requested separately.
     */
    public void translateMesh(float dx, float dy) {
        for (int i = 0; i < this.meshArray.length; i += 2) {
            this.meshArray[i] += dx;
            this.meshArray[i + 1] += dy;
        }
    }

    /**
     * Scales every point about the pivot. For example, sx = 2 with px = 100 moves x = 150 to 200.
     * It does not invalidate either.
     */
    public void scaleMesh(float sx, float sy, float px, float py) {
        for (int i = 0; i < this.meshArray.length; i += 2) {
            this.meshArray[i] = px + (this.meshArray[i] - px) * sx;
            this.meshArray[i + 1] = py + (this.meshArray[i + 1] - py) * sy;
        }
    }

    public void setShaderView(ShaderView shaderView) {
        this.shaderView = shaderView;
    }
}

/*
 * Shows a movable, scalable sticker as a RelativeLayout holding a white frame, a MeshImageView
 * that draws the image, and four corner handles for copy, rotate, delete and zoom. Scaling runs
 * through scaleBy (reached from the multi-touch callback), the zoom handle's StickerTouchHandler,
 * scaleUp or setScaleAndMargin. All four keep scaleFactor, the mesh's scale and anchor radius, and
 * the handle sizes in step. getComponentInfo snapshots state into a StickerInfo and
 * applyComponentInfo restores one, while setLocked attaches or removes the multi-touch listener.
 * Touch events go to an optional StickerListener, which also supplies asset bytes for
 * setBgDrawable.
 */
package com.evlalor.editor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;
import com.alrarix.items.eraser.ShaderView;
import com.alrarix.items.eraser.touch.MultiTouchCallback;
import com.alrarix.items.eraser.touch.MultiTouchListener;

public class StickerView extends RelativeLayout implements MultiTouchCallback {
    float deltaX = 0.0f;
    float deltaY = 0.0f;
    public float dragDx;
    public float dragDy;
    float mainHeight = 0.0f;
    float mainWidth = 0.0f;
    /**
     * Bounds for scaleFactor; every scaling path except setScaleAndMargin clamps to them, and
     * adjustMesh skips its refit at either bound.
     */
    public float maxScale = 100.0f;
    public float minScale = 0.0f;
    double pivotScale = 0.0d;
    double pivotX = 0.0d;
    double pivotY = 0.0d;
    double rotationAngle = 0.0d;
    private ImageView borderView;
    private ImageView copyButton;
    private ImageView deleteButton;
    private ImageView rotateButton;
    private ImageView zoomButton;
    public Context context;
    private int iconSize;
    private float initialRotation;
    public MeshImageView meshView;
    /**
     * Divisor that only scaleBy applies to the view's own scaleX and scaleY; the stored
     * scaleFactor is never divided by it.
     */
    private float parentScale = 1.0f;
    private int padding = 2;
    /**
     * Holds what setLocked returned at the calls in this class: true while the multi-touch
     * listener is attached.
     */
    public boolean touchEnabled = true;
    private Bitmap mainBitmap = null;
    private String colorType = "colored";
    private int extra = 0;
    private int hueProg = 1;
    private int alphaProg = 255;
    private int color = 0;
    private Uri mainImageUri = null;
    private int flipState = 0;
    private int flipX = 0;
    private int flipY = 0;
    private int shadowState = 0;
    private String textData = "";
    private String anchorString = "0,0";
    private String lockState = "UNLOCKED";
    private String labelText = "";
    private float rotationY;
    private int viewHeight;
    private int viewWidth;
    Animation appearAnim;
    private View.OnTouchListener dragListener = new RotateButtonTouchListener(this);
    Animation fadeAnim;
    private String resId;
    private View.OnTouchListener scaleListener = new StickerTouchHandler(this);
    /**
     * Read and written directly by StickerTouchHandler too; the mesh keeps its own copy through
     * setScaleFactor, and getComponentInfo saves that copy.
     */
    public float scaleFactor = 1.0f;
    Animation showAnim;
    private boolean colorFilterOn = false;
    private boolean borderVisible = false;
    int changeBrushSize = 10;
    boolean colorBlackIs = false;
    boolean editStickerMode = false;
    /**
     * Baseline size and touch point written by StickerTouchHandler on down, up and pointer-up, and
     * read on move.
     */
    public float downParentHeight;
    public float downParentWidth;
    private int borderWidth = 3;
    /**
     * Optional; while null, touch notifications are dropped and setBgDrawable decodes nothing.
     */
    public StickerListener touchListener = null;
    public float touchX;
    public float touchY;

    public StickerView(Context context) {
        super(context);
        initViews(context);
    }

    public float getmScaleFactor() {
        return this.scaleFactor;
    }

    /**
     * Reads every pixel into an int array of width times height, so a null bitmap throws and a
     * large one costs a matching allocation. The bitmap then goes to the mesh at viewWidth by
     * viewHeight and the appear animation plays.
     */
    private void applyMainBitmap(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int length = pixels.length;
        boolean scanning = true;
        int i = 0;
        // scans for the first pixel brighter than mid-grey; the result is not used
        while (scanning && i < length) {
            int pixel = pixels[i];
            int red = Color.red(pixel);
            int green = Color.green(pixel);
            int blue = Color.blue(pixel);
            Color.alpha(pixel);
            if (red <= 128 && green <= 128 && blue <= 128) {
                i++;
            } else {
                scanning = false;
            }
        }
        // Opaque white, whatever the scan found.
        this.color = Color.WHITE;
        this.meshView.setSourceBitmap(bitmap, this.viewWidth, this.viewHeight, false);
        this.meshView.invalidate();
        this.meshView.startAnimation(this.appearAnim);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public StickerView setTouchListener(StickerListener touchListener) {
        this.touchListener = touchListener;
        return this;
    }

    public void setParentScale(float parentScale) {
        this.parentScale = parentScale;
    }

    public void resetMesh() {
        this.meshView.resetMesh();
    }

    /**
     * Forwards the factor from the multi-touch callback to scaleBy, with its size guard and clamp.
     */
    @Override
    public void onScale(float factor) {
        scaleBy(factor);
    }

    /**
     * Stored only for getMainWidth and getMainHeight; nothing else in this class reads them.
     */
    public void setMainSize(float mainWidth, float mainHeight) {
        this.mainWidth = mainWidth;
        this.mainHeight = mainHeight;
    }

    /**
     * Children 0 and 1 are the border and the mesh, by the addView order in initViews, so only the
     * four handles are resized. Sizes are divided by the scale to offset a view scale of the same
     * value: iconSize 30 and padding 2 at scale 2 give 15 px handles with 1 px margins.
     */
    public void resizeIcons(float scale, Context context) {
        for (int i = 0; i < getChildCount(); i++) {
            if (i > 1) {
                View childAt = getChildAt(i);
                LayoutParams layoutParams = (LayoutParams) childAt.getLayoutParams();
                layoutParams.width = (int) (this.iconSize / scale);
                layoutParams.height = (int) (this.iconSize / scale);
                int margin = (int) (this.padding / scale);
                layoutParams.setMargins(margin, margin, margin, margin);
                childAt.setLayoutParams(layoutParams);
                childAt.invalidate();
            }
        }
    }

    /**
     * Like scaleBy, but the view's own scaleX and scaleY stay as they are. Only the stored factor,
     * the mesh and the handles change, and the mesh margin is refitted only when refitMesh is
     * true.
     */
    public void scaleUp(float factor, boolean refitMesh) {
        // Guard: the projected size minus both margins must exceed the minimum size, both scaled
        // by scaleFactor*factor. With width 200, scaleFactor 1, factor 1.5, margin 20 and minimum
        // 10: 200*1.5 - 2*20*1.5 = 240 > 15, so it scales.
        float dimension = this.context.getResources().getDimension(R.dimen.svalue41) * 2.0f * factor;
        float height = (getHeight() * this.scaleFactor * factor) - dimension;
        float width = (getWidth() * this.scaleFactor * factor) - dimension;
        // Width is tested before height; if either is too small nothing changes, scaleFactor
        // included.
        if (width > this.context.getResources().getDimension(R.dimen.svalue20) * this.scaleFactor * factor) {
            if (height > this.context.getResources().getDimension(R.dimen.svalue20) * this.scaleFactor * factor) {
                this.scaleFactor *= factor;
                // Clamped to [minScale, maxScale], 0 to 100 by default, so the stored value can
                // differ from scaleFactor*factor.
                this.scaleFactor = Math.max(this.minScale, Math.min(this.scaleFactor, this.maxScale));
                this.meshView.setScaleFactor(this.scaleFactor);
                this.meshView.setAnchorRadius(this.context.getResources().getDimension(R.dimen.svalue10) / this.scaleFactor);
                if (refitMesh) {
                    adjustMesh(this.meshView, factor, this.scaleFactor, this.context);
                }
                resizeIcons(this.scaleFactor, this.context);
                this.meshView.invalidate();
            }
        }
    }

    public boolean getColorBlackIs() {
        return this.colorBlackIs;
    }

    public String getResId() {
        return this.resId;
    }

    public void setAlphaProg(int alphaProg) {
        setAlphaInternal(alphaProg);
    }

    public void setAlphaInternal(int alphaProg) {
        try {
            // The value is stored before the mesh is updated, so if the mesh throws, the exception
            // is swallowed and alphaProg still holds the new value.
            this.alphaProg = alphaProg;
            this.meshView.setImageOpacity(alphaProg);
        } catch (Exception unused) {
        }
    }

    /**
     * Builds the children in a fixed order: border at index 0, mesh at 1, then the copy, rotate,
     * delete and zoom handles. resizeIcons depends on the first two positions. Padding, border
     * width, icon size and view size come from dimension resources and replace the field defaults.
     */
    public void initViews(Context context) {
        this.context = context;
        this.meshView = new MeshImageView(this.context);
        this.zoomButton = new ImageView(this.context);
        this.borderView = new ImageView(this.context);
        this.copyButton = new ImageView(this.context);
        this.rotateButton = new ImageView(this.context);
        this.deleteButton = new ImageView(this.context);
        this.padding = (int) this.context.getResources().getDimension(R.dimen.svalue2);
        this.borderWidth = (int) this.context.getResources().getDimension(R.dimen.svalue1);
        this.iconSize = (int) this.context.getResources().getDimension(R.dimen.svalue30);
        this.viewWidth = (int) this.context.getResources().getDimension(R.dimen.svalue202);
        this.viewHeight = (int) this.context.getResources().getDimension(R.dimen.svalue200);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // A hollow white frame.
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.TRANSPARENT);
        gradientDrawable.setStroke(this.borderWidth, Color.WHITE);
        this.zoomButton.setImageResource(R.drawable.img_editor_zoom);
        this.borderView.setBackground(gradientDrawable);
        this.copyButton.setImageResource(R.drawable.img_editor_copy);
        this.rotateButton.setImageResource(R.drawable.img_editor_rotate);
        this.deleteButton.setImageResource(R.drawable.img_editor_delete);
        LayoutParams layoutParams = new LayoutParams(this.viewWidth, this.viewHeight);
        LayoutParams meshParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        meshParams.addRule(END_OF);
        LayoutParams zoomParams = new LayoutParams(this.iconSize, this.iconSize);
        // Zoom handle sits bottom-right.
        zoomParams.addRule(ALIGN_PARENT_BOTTOM);
        zoomParams.addRule(ALIGN_PARENT_RIGHT);
        zoomParams.setMargins(this.padding, this.padding, this.padding, this.padding);
        LayoutParams copyParams = new LayoutParams(this.iconSize, this.iconSize);
        // Copy handle sits top-right.
        copyParams.addRule(ALIGN_PARENT_TOP);
        copyParams.addRule(ALIGN_PARENT_RIGHT);
        copyParams.setMargins(this.padding, this.padding, this.padding, this.padding);
        LayoutParams rotateParams = new LayoutParams(this.iconSize, this.iconSize);
        // Rotate handle sits bottom-left.
        rotateParams.addRule(ALIGN_PARENT_BOTTOM);
        rotateParams.addRule(ALIGN_PARENT_LEFT);
        rotateParams.setMargins(this.padding, this.padding, this.padding, this.padding);
        LayoutParams deleteParams = new LayoutParams(this.iconSize, this.iconSize);
        // Delete handle sits top-left.
        deleteParams.addRule(ALIGN_PARENT_TOP);
        deleteParams.addRule(ALIGN_PARENT_LEFT);
        deleteParams.setMargins(this.padding, this.padding, this.padding, this.padding);
        LayoutParams borderParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The sticker starts at viewWidth by viewHeight; applyComponentInfo later writes into
        // these same params, so they must exist before it runs.
        setLayoutParams(layoutParams);
        setBackgroundResource(R.drawable.app_selector_02);
        addView(this.borderView);
        this.borderView.setLayoutParams(borderParams);
        this.borderView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.borderView.setTag("border_iv");
        addView(this.meshView);
        this.meshView.setLayoutParams(meshParams);
        addView(this.copyButton);
        this.copyButton.setLayoutParams(copyParams);
        this.copyButton.setOnClickListener(new CopyButtonClickListener(this));
        addView(this.rotateButton);
        this.rotateButton.setLayoutParams(rotateParams);
        // The rotate handle and the zoom handle use the listeners built with this view when the
        // fields were initialised.
        this.rotateButton.setOnTouchListener(this.dragListener);
        addView(this.deleteButton);
        this.deleteButton.setLayoutParams(deleteParams);
        this.deleteButton.setOnClickListener(new DeleteButtonClickListener(this));
        addView(this.zoomButton);
        this.zoomButton.setLayoutParams(zoomParams);
        this.zoomButton.setOnTouchListener(this.scaleListener);
        this.zoomButton.setTag("scale_iv");
        // The rotation at construction serves as initialRotation until applyComponentInfo replaces
        // it with the saved one.
        this.initialRotation = getRotation();
        this.showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.editor_anim1);
        this.appearAnim = AnimationUtils.loadAnimation(getContext(), R.anim.editor_anim7);
        this.fadeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.editor_anim6);
        // A new sticker starts unlocked, with the multi-touch listener attached.
        this.touchEnabled = setLocked(true);
    }

    @Override
    public void notifyTouchDown(View view) {
        if (this.touchListener != null) {
            this.touchListener.onTouchDown(view);
        }
    }

    /**
     * Restores a sticker from a StickerInfo: copies its fields, sizes and places the view and
     * loads the mesh arrays. It then sets the image, rotation, opacity, lock and y-rotation, and
     * optionally the saved scale, mask and temporary mesh. Mask and temporary mesh are applied
     * only when non-null, so otherwise the current ones stay.
     */
    public void applyComponentInfo(StickerInfo stickerInfo, boolean keepCurrentScale) {
        this.viewWidth = stickerInfo.getWidth();
        this.viewHeight = stickerInfo.getHeight();
        this.resId = stickerInfo.getResId();
        this.mainImageUri = stickerInfo.getMainImageUri();
        this.initialRotation = stickerInfo.getRotation();
        this.color = stickerInfo.getColor();
        this.alphaProg = stickerInfo.getAlphaProg();
        this.rotationY = stickerInfo.getRotationY();
        this.textData = stickerInfo.getTextData();
        this.colorType = stickerInfo.getColorType();
        this.hueProg = stickerInfo.getHueProg();
        this.anchorString = stickerInfo.getAnchorString();
        this.lockState = stickerInfo.getLockState();
        this.mainBitmap = stickerInfo.getMainBitmap();
        getLayoutParams().width = this.viewWidth;
        getLayoutParams().height = this.viewHeight;
        setX(stickerInfo.getX());
        setY(stickerInfo.getY());
        this.meshView.setMeshArray(stickerInfo.getMeshArray());
        this.meshView.setAnchorIndexArray(stickerInfo.getAnchorIndexArray());
        // A resId with no characters takes the stored bitmap, any other name is decoded from asset
        // bytes by setBgDrawable, and a null resId throws NullPointerException here.
        if (this.resId.equals("")) {
            applyMainBitmap(this.mainBitmap);
        } else {
            setBgDrawable(this.resId);
        }
        setRotation(this.initialRotation);
        setAlphaInternal(this.alphaProg);
        // Only the exact string LOCKED locks; any other value, null included, unlocks, and
        // setLocked then rewrites lockState to LOCKED or UNLOCKED.
        if ("LOCKED".equals(this.lockState)) {
            this.touchEnabled = setLocked(false);
        } else {
            this.touchEnabled = setLocked(true);
        }
        this.meshView.setRotationY(this.rotationY);
        // The saved scale and margin are skipped when keepCurrentScale is true or the factor is
        // exactly 1.0, and the view keeps its current scaleFactor.
        if (stickerInfo.getScaleFactor() != 1.0f && !keepCurrentScale) {
            setScaleAndMargin(stickerInfo.getScaleFactor(), stickerInfo.getMeshMargin());
        }
        if (stickerInfo.getMaskBitmap() != null) {
            this.meshView.setMaskBitmap(stickerInfo.getMaskBitmap());
        }
        if (stickerInfo.getTempMeshArray() != null) {
            this.meshView.setTemp_meshArray(stickerInfo.getTempMeshArray());
        }
    }

    // moves the mesh back by its old margin, then rescales it so the margin keeps its size on screen
    public void adjustMesh(MeshImageView meshImageView, float factor, float newScale, Context context) {
        // The bounds are strict, so once a scale is clamped to minScale or maxScale the mesh is
        // not refitted.
        if (newScale > this.minScale && newScale < this.maxScale) {
            float dimension = context.getResources().getDimension(R.dimen.svalue41);
            // The old margin is read here, before setMeshMargin two steps later replaces it with
            // the dimension divided by newScale.
            meshImageView.translateMesh(-meshImageView.getMeshMargin(), -meshImageView.getMeshMargin());
            meshImageView.setAnchorRadius(context.getResources().getDimension(R.dimen.svalue10) / newScale);
            meshImageView.setMeshMargin(dimension / newScale);
            // getWidth and getHeight give the laid-out size, which setScaleX does not change, so
            // multiplying by newScale gives the scaled size.
            float width = getWidth() * newScale;
            float height = getHeight() * newScale;
            float margins = dimension * 2.0f;
            float scaledMargins = factor * margins;
            // Scales about the new margin point. With getWidth 200, newScale 2, factor 1.5 and a
            // 20 px margin: width 400, margins 40, scaledMargins 60, x ratio 360/340, about 1.059.
            meshImageView.scaleMesh((width - margins) / (width - scaledMargins), (height - margins) / (height - scaledMargins), meshImageView.getMeshMargin(), meshImageView.getMeshMargin());
            meshImageView.invalidate();
        }
    }

    // true unlocks the sticker and enables touch handling, false locks it
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean setLocked(boolean unlock) {
        if (unlock) {
            this.lockState = "UNLOCKED";
            // A fresh MultiTouchListener is built on each unlock, with this view as its callback.
            setOnTouchListener(new MultiTouchListener(this.context, this).setCallback(this));
            return true;
        }
        this.lockState = "LOCKED";
        // Removing the listener locks the sticker; the handles keep their own listeners.
        setOnTouchListener(null);
        return false;
    }

    public void clearMesh() {
        this.meshView.clearMesh();
    }

    /**
     * Scales the whole sticker by factor, using the same size guard and clamp as scaleUp. It then
     * sets scaleX and scaleY to scaleFactor divided by parentScale and always refits the mesh
     * through adjustMesh. Example: scaleFactor 1.5, factor 2 and parentScale 2 store 3 and give
     * the view a scale of 1.5.
     */
    public void scaleBy(float factor) {
        float dimension = this.context.getResources().getDimension(R.dimen.svalue41) * 2.0f * factor;
        float height = (getHeight() * this.scaleFactor * factor) - dimension;
        float width = (getWidth() * this.scaleFactor * factor) - dimension;
        if (width > this.context.getResources().getDimension(R.dimen.svalue20) * this.scaleFactor * factor) {
            if (height > this.context.getResources().getDimension(R.dimen.svalue20) * this.scaleFactor * factor) {
                this.scaleFactor *= factor;
                this.scaleFactor = Math.max(this.minScale, Math.min(this.scaleFactor, this.maxScale));
                setScaleX(this.scaleFactor / this.parentScale);
                setScaleY(this.scaleFactor / this.parentScale);
                invalidate();
                this.meshView.setScaleFactor(this.scaleFactor);
                this.meshView.setAnchorRadius(this.context.getResources().getDimension(R.dimen.svalue10) / this.scaleFactor);
                adjustMesh(this.meshView, factor, this.scaleFactor, this.context);
                resizeIcons(this.scaleFactor, this.context);
            }
        }
    }

    /**
     * Sets the scale outright, with no size guard, no clamp and no parentScale division. The mesh
     * margin is set directly rather than moving and rescaling the mesh as adjustMesh does;
     * applyComponentInfo uses this to restore saved values.
     */
    public void setScaleAndMargin(float scale, float margin) {
        this.scaleFactor = scale;
        setScaleX(this.scaleFactor);
        setScaleY(this.scaleFactor);
        invalidate();
        this.meshView.setScaleFactor(this.scaleFactor);
        this.meshView.setAnchorRadius(this.context.getResources().getDimension(R.dimen.svalue10) / this.scaleFactor);
        this.meshView.setMeshMargin(margin);
        resizeIcons(this.scaleFactor, this.context);
        this.meshView.invalidate();
    }

    @Override
    public void notifyTouchMove(View view) {
        if (this.touchListener != null) {
            this.touchListener.onTouchMove(view);
        }
    }

    public void refreshMesh() {
        this.meshView.refreshMesh();
    }

    @Override
    public void notifyTouchUp(View view) {
        if (this.touchListener != null) {
            this.touchListener.onTouchUp(view);
        }
    }

    public void undoMesh() {
        this.meshView.undoMesh();
    }

    /**
     * Nudges the sticker by one pixel; moveLeft, moveUp and moveDown do the same in their
     * directions.
     */
    public void moveRight() {
        setX(getX() + 1.0f);
    }

    public void moveLeft() {
        setX(getX() - 1.0f);
    }

    public void moveDown() {
        setY(getY() + 1.0f);
    }

    public int getAlphaProg() {
        return this.alphaProg;
    }

    public boolean getBorderVisbilty() {
        return this.borderVisible;
    }

    public int getChangeBrushSize() {
        return this.changeBrushSize;
    }

    /**
     * True only while the mesh is in ADJUST mode.
     */
    public boolean getCheckMode() {
        return this.meshView.mode == MeshMode.ADJUST;
    }

    public int getColor() {
        return this.color;
    }

    public String getColorType() {
        return this.colorType;
    }

    /**
     * Snapshots the sticker into a new StickerInfo. Width and height are the laid-out size, 0
     * before the first layout, and scale and margin come from the mesh rather than this view's
     * scaleFactor. Flip, shadow, extra and labelText are written here but not read back by
     * applyComponentInfo, and the mask and temporary mesh it can restore are not written.
     */
    public StickerInfo getComponentInfo() {
        StickerInfo stickerInfo = new StickerInfo();
        stickerInfo.setX(getX());
        stickerInfo.setY(getY());
        stickerInfo.setWidth(getWidth());
        stickerInfo.setHeight(getHeight());
        stickerInfo.setResId(this.resId);
        stickerInfo.setMainBitmap(this.mainBitmap);
        stickerInfo.setColor(this.color);
        stickerInfo.setMainImageUri(this.mainImageUri);
        stickerInfo.setAlphaProg(this.alphaProg);
        stickerInfo.setColorType(this.colorType);
        stickerInfo.setRotation(getRotation());
        stickerInfo.setRotationY(this.meshView.getRotationY());
        stickerInfo.setFlipX(this.flipX);
        stickerInfo.setFlipY(this.flipY);
        stickerInfo.setShadowState(this.shadowState);
        stickerInfo.setFlipState(this.flipState);
        stickerInfo.setTextData(this.textData);
        stickerInfo.setHueProg(this.hueProg);
        stickerInfo.setMeshArray(this.meshView.getMeshArray());
        stickerInfo.setAnchorIndexArray(this.meshView.getAnchorIndexArray());
        stickerInfo.setScaleFactor(this.meshView.getScaleFactor());
        stickerInfo.setMeshMargin(this.meshView.getMeshMargin());
        stickerInfo.setExtra(this.extra);
        stickerInfo.setAnchorString(this.anchorString);
        stickerInfo.setLockState(this.lockState);
        stickerInfo.setLabelText(this.labelText);
        return stickerInfo;
    }

    public boolean getEditStickerMode() {
        return this.editStickerMode;
    }

    public int getHueProg() {
        return this.hueProg;
    }

    public String getLockUnlockStatus() {
        return this.lockState;
    }

    public float getMainHeight() {
        return this.mainHeight;
    }

    public Bitmap getMainImageBitmap() {
        return this.mainBitmap;
    }

    public Uri getMainImageUri() {
        return this.mainImageUri;
    }

    public float getMainWidth() {
        return this.mainWidth;
    }

    public float getParentScale() {
        return this.parentScale;
    }

    public void moveUp() {
        setY(getY() - 1.0f);
    }

    /**
     * Decodes the named asset into a mutable bitmap through the listener and shows it; with no
     * listener nothing is decoded, but resId still changes. Only IllegalArgumentException and
     * OutOfMemoryError are caught, and on either resId keeps its old value, since it is assigned
     * after the decode.
     */
    public void setBgDrawable(String name) {
        try {
            if (this.touchListener != null) {
                byte[] bytes = this.touchListener.readAsset(this.context, name);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inMutable = true;
                applyMainBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options));
            }
            this.resId = name;
        } catch (IllegalArgumentException | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Hiding removes the frame, handles and selector background. Showing does the same hiding
     * while editStickerMode is on. Otherwise it restores them and plays showAnim, but only when
     * the border is not already visible, so repeated calls do not replay the animation.
     */
    public void setBorderVisibility(boolean visible) {
        this.borderVisible = visible;
        if (!visible) {
            this.borderView.setVisibility(GONE);
            this.zoomButton.setVisibility(GONE);
            this.rotateButton.setVisibility(GONE);
            this.copyButton.setVisibility(GONE);
            this.deleteButton.setVisibility(GONE);
            setBackgroundResource(0);
            if (this.colorFilterOn) {
                this.meshView.setColorFilter(Color.parseColor("#303828"));
            }
        } else if (this.editStickerMode) {
            this.borderView.setVisibility(GONE);
            this.zoomButton.setVisibility(GONE);
            this.rotateButton.setVisibility(GONE);
            this.deleteButton.setVisibility(GONE);
            this.copyButton.setVisibility(GONE);
            setBackgroundResource(0);
        } else if (this.borderView.getVisibility() != VISIBLE) {
            this.borderView.setVisibility(VISIBLE);
            this.zoomButton.setVisibility(VISIBLE);
            this.rotateButton.setVisibility(VISIBLE);
            this.deleteButton.setVisibility(VISIBLE);
            this.copyButton.setVisibility(VISIBLE);
            setBackgroundResource(R.drawable.app_selector_02);
            this.meshView.startAnimation(this.showAnim);
        }
    }

    /**
     * Stored here and forwarded to the mesh; getChangeBrushSize returns the stored copy.
     */
    public void setChangeBrushSize(int size) {
        this.changeBrushSize = size;
        this.meshView.setBrushSize(size);
    }

    public void setColor(int color) {
        // As with opacity, color is stored first and any exception from the mesh is swallowed.
        try {
            this.color = color;
            this.meshView.setImageColor(color);
        } catch (Exception unused) {
        }
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    public void setCropeUserImageBitmap(Bitmap bitmap) {
        this.meshView.setCropeUserImageBitmap(bitmap);
    }

    public void setEditStickerMode(boolean editStickerMode) {
        this.editStickerMode = editStickerMode;
    }

    /**
     * Sets editStickerMode and shows or hides the frame and handles at once, without the animation
     * or visibility check that setBorderVisibility applies; borderVisible is left unchanged.
     */
    public void setEnableButtons(boolean editMode) {
        this.editStickerMode = editMode;
        if (this.editStickerMode) {
            this.borderView.setVisibility(GONE);
            this.zoomButton.setVisibility(GONE);
            this.rotateButton.setVisibility(GONE);
            this.copyButton.setVisibility(GONE);
            this.deleteButton.setVisibility(GONE);
            setBackgroundResource(0);
            return;
        }
        this.borderView.setVisibility(VISIBLE);
        this.zoomButton.setVisibility(VISIBLE);
        this.rotateButton.setVisibility(VISIBLE);
        this.deleteButton.setVisibility(VISIBLE);
        this.copyButton.setVisibility(VISIBLE);
        setBackgroundResource(R.drawable.app_selector_02);
    }

    public void setHueProg(int hueProg) {
        this.hueProg = hueProg;
        this.meshView.setImageHueColor(hueProg);
    }

    /**
     * Only the mesh receives the bitmap; mainBitmap is not updated, so getComponentInfo keeps
     * reporting the earlier one.
     */
    public void setMainImageBitmap(Bitmap bitmap) {
        this.meshView.setImageBitmap(bitmap);
    }

    /**
     * Stored as well as shown, so getComponentInfo includes it.
     */
    public void setMainImageUri(Uri uri) {
        this.mainImageUri = uri;
        this.meshView.setImageURI(this.mainImageUri);
    }

    public void setMode(boolean editMode) {
        this.meshView.setEditMode(editMode);
    }

    public void setShaderView(ShaderView shaderView) {
        this.meshView.setShaderView(shaderView);
    }
}

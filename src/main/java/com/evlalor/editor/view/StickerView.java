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

/**
 * A mesh-warped image (meshView) framed by a border and four corner handles. Child order matters:
 * the border is child 0, the mesh child 1, and resizeIcons treats every later child as a handle.
 */
public class StickerView extends RelativeLayout implements MultiTouchCallback {
    float deltaX = 0.0f;
    float deltaY = 0.0f;
    public float dragDx;
    public float dragDy;
    float mainHeight = 0.0f;
    float mainWidth = 0.0f;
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
    private float parentScale = 1.0f;
    private int padding = 2;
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
    /**
     * Field initializers run before the constructor body, so both handle listeners already exist
     * when initViews attaches them.
     */
    private View.OnTouchListener dragListener = new RotateButtonTouchListener(this);
    Animation fadeAnim;
    private String resId;
    private View.OnTouchListener scaleListener = new StickerTouchHandler(this);
    public float scaleFactor = 1.0f;
    Animation showAnim;
    private boolean colorFilterOn = false;
    private boolean borderVisible = false;
    int changeBrushSize = 10;
    boolean colorBlackIs = false;
    boolean editStickerMode = false;
    public float downParentHeight;
    public float downParentWidth;
    private int borderWidth = 3;
    public StickerListener touchListener = null;
    public float touchX;
    public float touchY;

    public StickerView(Context context2) {
        super(context2);
        initViews(context2);
    }

    public float getmScaleFactor() {
        return this.scaleFactor;
    }

    private void applyMainBitmap(Bitmap bitmap) {
        // One int per pixel: a 2000x2000 bitmap allocates 4,000,000 ints (16 MB) just for this
        // scan.
        int[] iArr = new int[(bitmap.getWidth() * bitmap.getHeight())];
        bitmap.getPixels(iArr, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int length = iArr.length;
        boolean z = true;
        int i = 0;
        // scans for the first pixel brighter than mid-grey; the result is not used
        while (z && i < length) {
            int i2 = iArr[i];
            int red = Color.red(i2);
            int green = Color.green(i2);
            int blue = Color.blue(i2);
            Color.alpha(i2);
            if (red <= 128 && green <= 128 && blue <= 128) {
                i++;
            } else {
                z = false;
            }
        }
        // -1 is opaque white (0xFFFFFFFF), set whatever the scan found.
        this.color = -1;
        // Reads viewWidth and viewHeight, so callers must set them first, as applyComponentInfo
        // does.
        this.meshView.setSourceBitmap(bitmap, this.viewWidth, this.viewHeight, false);
        this.meshView.invalidate();
        this.meshView.startAnimation(this.appearAnim);
    }

    public StickerView setTouchListener(StickerListener touchListener2) {
        this.touchListener = touchListener2;
        return this;
    }

    public void setParentScale(float f) {
        this.parentScale = f;
    }

    public void resetMesh() {
        this.meshView.resetMesh();
    }

    @Override
    public void onScale(float f) {
        scaleBy(f);
    }

    public void setMainSize(float f, float f2) {
        this.mainWidth = f;
        this.mainHeight = f2;
    }

    public void resizeIcons(float f, Context context2) {
        for (int i = 0; i < getChildCount(); i++) {
            // Skips child 0 (border) and child 1 (mesh); only the handles are resized.
            if (i > 1) {
                View childAt = getChildAt(i);
                LayoutParams layoutParams = (LayoutParams) childAt.getLayoutParams();
                // Dividing by the scale keeps handles the same size on screen: a 60 px icon at
                // scale 2 gets a 30 px layout, which a 2x view scale draws at 60 px.
                layoutParams.width = (int) (((float) this.iconSize) / f);
                layoutParams.height = (int) (((float) this.iconSize) / f);
                int i2 = (int) (((float) this.padding) / f);
                layoutParams.setMargins(i2, i2, i2, i2);
                childAt.setLayoutParams(layoutParams);
                childAt.invalidate();
            }
        }
    }

    /**
     * Like scaleBy, but the view's own scaleX and scaleY stay as they are. Only the stored factor,
     * the mesh and the handles change, and the mesh margin is refitted only when z is true.
     */
    public void scaleUp(float f, boolean z) {
        // Guard: the projected size minus both margins must exceed the minimum size, both scaled
        // by scaleFactor*f. With width 200, scaleFactor 1, f 1.5, margin 20 and minimum 10:
        // 200*1.5 - 2*20*1.5 = 240 > 15, so it scales.
        float dimension = this.context.getResources().getDimension(R.dimen.svalue41) * 2.0f * f;
        float height = (((float) getHeight()) * this.scaleFactor * f) - dimension;
        float width = (((float) getWidth()) * this.scaleFactor * f) - dimension;
        if (width > this.context.getResources().getDimension(R.dimen.svalue20) * this.scaleFactor * f) {
            if (height > this.context.getResources().getDimension(R.dimen.svalue20) * this.scaleFactor * f) {
                this.scaleFactor *= f;
                // Clamped to [minScale, maxScale], 0 to 100 by default, so the stored value can
                // differ from scaleFactor*f.
                this.scaleFactor = Math.max(this.minScale, Math.min(this.scaleFactor, this.maxScale));
                this.meshView.setScaleFactor(this.scaleFactor);
                this.meshView.setAnchorRadius(this.context.getResources().getDimension(R.dimen.svalue10) / this.scaleFactor);
                if (z) {
                    adjustMesh(this.meshView, f, this.scaleFactor, this.context);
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

    public void setAlphaProg(int i) {
        setAlphaInternal(i);
    }

    public void setAlphaInternal(int i) {
        try {
            this.alphaProg = i;
            // alphaProg is stored before this call, so it stays updated even if meshView throws;
            // the exception is swallowed.
            this.meshView.setImageOpacity(i);
        } catch (Exception unused) {
        }
    }

    public void initViews(Context context2) {
        this.context = context2;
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
        // Shape 0 is RECTANGLE, fill 0 is transparent and stroke colour -1 is opaque white, giving
        // a hollow white frame.
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(0);
        gradientDrawable.setStroke(this.borderWidth, -1);
        this.zoomButton.setImageResource(R.drawable.img_editor_zoom);
        this.borderView.setBackground(gradientDrawable);
        this.copyButton.setImageResource(R.drawable.img_editor_copy);
        this.rotateButton.setImageResource(R.drawable.img_editor_rotate);
        this.deleteButton.setImageResource(R.drawable.img_editor_delete);
        LayoutParams layoutParams = new LayoutParams(this.viewWidth, this.viewHeight);
        LayoutParams layoutParams2 = new LayoutParams(-1, -1);
        layoutParams2.addRule(17);
        LayoutParams layoutParams3 = new LayoutParams(this.iconSize, this.iconSize);
        // Zoom handle sits bottom-right (ALIGN_PARENT_BOTTOM 12, ALIGN_PARENT_RIGHT 11).
        layoutParams3.addRule(12);
        layoutParams3.addRule(11);
        int i = this.padding;
        layoutParams3.setMargins(i, i, i, i);
        LayoutParams layoutParams4 = new LayoutParams(this.iconSize, this.iconSize);
        // Copy handle sits top-right (ALIGN_PARENT_TOP 10, ALIGN_PARENT_RIGHT 11).
        layoutParams4.addRule(10);
        layoutParams4.addRule(11);
        int i2 = this.padding;
        layoutParams4.setMargins(i2, i2, i2, i2);
        LayoutParams layoutParams5 = new LayoutParams(this.iconSize, this.iconSize);
        // Rotate handle sits bottom-left (12 with ALIGN_PARENT_LEFT 9).
        layoutParams5.addRule(12);
        layoutParams5.addRule(9);
        int i3 = this.padding;
        layoutParams5.setMargins(i3, i3, i3, i3);
        LayoutParams layoutParams6 = new LayoutParams(this.iconSize, this.iconSize);
        // Delete handle sits top-left (10 with 9).
        layoutParams6.addRule(10);
        layoutParams6.addRule(9);
        int i4 = this.padding;
        layoutParams6.setMargins(i4, i4, i4, i4);
        LayoutParams layoutParams7 = new LayoutParams(-1, -1);
        setLayoutParams(layoutParams);
        setBackgroundResource(R.drawable.app_selector_02);
        // The order of addView calls fixes the child indices resizeIcons relies on; border and
        // mesh must be added first.
        addView(this.borderView);
        this.borderView.setLayoutParams(layoutParams7);
        this.borderView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.borderView.setTag("border_iv");
        addView(this.meshView);
        this.meshView.setLayoutParams(layoutParams2);
        addView(this.copyButton);
        this.copyButton.setLayoutParams(layoutParams4);
        this.copyButton.setOnClickListener(new CopyButtonClickListener(this));
        addView(this.rotateButton);
        this.rotateButton.setLayoutParams(layoutParams5);
        this.rotateButton.setOnTouchListener(this.dragListener);
        addView(this.deleteButton);
        this.deleteButton.setLayoutParams(layoutParams6);
        this.deleteButton.setOnClickListener(new DeleteButtonClickListener(this));
        addView(this.zoomButton);
        this.zoomButton.setLayoutParams(layoutParams3);
        this.zoomButton.setOnTouchListener(this.scaleListener);
        this.zoomButton.setTag("scale_iv");
        this.initialRotation = getRotation();
        this.showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.editor_anim1);
        this.appearAnim = AnimationUtils.loadAnimation(getContext(), R.anim.editor_anim7);
        this.fadeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.editor_anim6);
        // setLocked(true) unlocks, so a new sticker starts movable with touchEnabled true.
        this.touchEnabled = setLocked(true);
    }

    @Override
    public void notifyTouchDown(View view) {
        if (this.touchListener != null) {
            this.touchListener.onTouchDown(view);
        }
    }

    public void applyComponentInfo(StickerInfo stickerInfo, boolean z) {
        // Sizes are copied first because applyMainBitmap reads viewWidth and viewHeight.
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
        // Relies on the layout params that initViews set.
        getLayoutParams().width = this.viewWidth;
        getLayoutParams().height = this.viewHeight;
        setX(stickerInfo.getX());
        setY(stickerInfo.getY());
        // Mesh and anchors are restored before the image is applied.
        this.meshView.setMeshArray(stickerInfo.getMeshArray());
        this.meshView.setAnchorIndexArray(stickerInfo.getAnchorIndexArray());
        // An empty resId means the image comes from mainBitmap; otherwise it is loaded by name
        // through the touch listener.
        if (this.resId.equals("")) {
            applyMainBitmap(this.mainBitmap);
        } else {
            setBgDrawable(this.resId);
        }
        setRotation(this.initialRotation);
        setAlphaInternal(this.alphaProg);
        // Only the exact string LOCKED locks; any other value, null included, unlocks.
        if ("LOCKED".equals(this.lockState)) {
            this.touchEnabled = setLocked(false);
        } else {
            this.touchEnabled = setLocked(true);
        }
        this.meshView.setRotationY(this.rotationY);
        // The saved scale and margin are skipped when z is true or the factor is exactly 1.0, and
        // the view keeps its current scaleFactor.
        if (stickerInfo.getScaleFactor() != 1.0f && !z) {
            setScaleAndMargin(stickerInfo.getScaleFactor(), stickerInfo.getMeshMargin());
        }
        // A null mask or temp mesh leaves the mesh view's current one in place.
        if (stickerInfo.getMaskBitmap() != null) {
            this.meshView.setMaskBitmap(stickerInfo.getMaskBitmap());
        }
        if (stickerInfo.getTempMeshArray() != null) {
            this.meshView.setTemp_meshArray(stickerInfo.getTempMeshArray());
        }
    }

    // moves the mesh back by its old margin, then rescales it so the margin keeps its size on screen
    public void adjustMesh(MeshImageView meshImageView, float f, float f2, Context context2) {
        // Open range: at exactly minScale or maxScale, where the clamp lands, the mesh is left
        // unchanged.
        if (f2 > this.minScale && f2 < this.maxScale) {
            float dimension = context2.getResources().getDimension(R.dimen.svalue41);
            // Must run before setMeshMargin, which overwrites the margin read here.
            meshImageView.translateMesh(-meshImageView.getMeshMargin(), -meshImageView.getMeshMargin());
            meshImageView.setAnchorRadius(context2.getResources().getDimension(R.dimen.svalue10) / f2);
            meshImageView.setMeshMargin(dimension / f2);
            float width = ((float) getWidth()) * f2;
            float height = ((float) getHeight()) * f2;
            float margins = dimension * 2.0f;
            float scaledMargins = f * margins;
            // Scales about the new margin point. With getWidth 200, f2 2, f 1.5 and a 20 px
            // margin: width 400, margins 40, scaledMargins 60, x ratio 360/340, about 1.059.
            meshImageView.scaleMesh((width - margins) / (width - scaledMargins), (height - margins) / (height - scaledMargins), meshImageView.getMeshMargin(), meshImageView.getMeshMargin());
            meshImageView.invalidate();
        }
    }

    // true unlocks the sticker and enables touch handling, false locks it
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean setLocked(boolean z) {
        if (z) {
            this.lockState = "UNLOCKED";
            // Each unlock attaches a new MultiTouchListener with this view as its callback.
            setOnTouchListener(new MultiTouchListener(this.context, this).setCallback(this));
            return true;
        }
        this.lockState = "LOCKED";
        setOnTouchListener(null);
        return false;
    }

    public void clearMesh() {
        this.meshView.clearMesh();
    }

    /**
     * Same guard as scaleUp, but this also sets the view's scale and always refits the mesh.
     */
    public void scaleBy(float f) {
        float dimension = this.context.getResources().getDimension(R.dimen.svalue41) * 2.0f * f;
        float height = (((float) getHeight()) * this.scaleFactor * f) - dimension;
        float width = (((float) getWidth()) * this.scaleFactor * f) - dimension;
        if (width > this.context.getResources().getDimension(R.dimen.svalue20) * this.scaleFactor * f) {
            if (height > this.context.getResources().getDimension(R.dimen.svalue20) * this.scaleFactor * f) {
                this.scaleFactor *= f;
                this.scaleFactor = Math.max(this.minScale, Math.min(this.scaleFactor, this.maxScale));
                // The view scale is divided by parentScale, while the mesh gets the raw factor:
                // scaleFactor 2 in a parent at scale 2 gives scaleX 1.
                setScaleX(this.scaleFactor / this.parentScale);
                setScaleY(this.scaleFactor / this.parentScale);
                invalidate();
                this.meshView.setScaleFactor(this.scaleFactor);
                this.meshView.setAnchorRadius(this.context.getResources().getDimension(R.dimen.svalue10) / this.scaleFactor);
                adjustMesh(this.meshView, f, this.scaleFactor, this.context);
                resizeIcons(this.scaleFactor, this.context);
            }
        }
    }

    /**
     * Restores saved state directly: no size guard, no clamp to [minScale, maxScale] and no
     * parentScale division. The margin is set, not refitted.
     */
    public void setScaleAndMargin(float f, float f2) {
        this.scaleFactor = f;
        setScaleX(this.scaleFactor);
        setScaleY(this.scaleFactor);
        invalidate();
        this.meshView.setScaleFactor(this.scaleFactor);
        this.meshView.setAnchorRadius(this.context.getResources().getDimension(R.dimen.svalue10) / this.scaleFactor);
        this.meshView.setMeshMargin(f2);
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

    public void moveRight() {
        // Each move call nudges the view by one pixel.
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
     * scaleFactor is read from meshView, not from this view's field, and width and height are the
     * laid-out size. Flip, shadow, extra and labelText are saved here, but applyComponentInfo does
     * not read them back.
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

    public void setBgDrawable(String str) {
        try {
            if (this.touchListener != null) {
                // Without a touchListener no image is loaded, but resId is still updated.
                byte[] bytes = this.touchListener.readAsset(this.context, str);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inMutable = true;
                applyMainBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options));
            }
            this.resId = str;
        } catch (IllegalArgumentException | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    public void setBorderVisibility(boolean z) {
        this.borderVisible = z;
        if (!z) {
            // 8 is GONE and 0 is VISIBLE throughout.
            this.borderView.setVisibility(8);
            this.zoomButton.setVisibility(8);
            this.rotateButton.setVisibility(8);
            this.copyButton.setVisibility(8);
            this.deleteButton.setVisibility(8);
            setBackgroundResource(0);
            if (this.colorFilterOn) {
                this.meshView.setColorFilter(Color.parseColor("#303828"));
            }
        } else if (this.editStickerMode) {
            this.borderView.setVisibility(8);
            this.zoomButton.setVisibility(8);
            this.rotateButton.setVisibility(8);
            this.deleteButton.setVisibility(8);
            this.copyButton.setVisibility(8);
            setBackgroundResource(0);
        } else if (this.borderView.getVisibility() != 0) {
            this.borderView.setVisibility(0);
            this.zoomButton.setVisibility(0);
            this.rotateButton.setVisibility(0);
            this.deleteButton.setVisibility(0);
            this.copyButton.setVisibility(0);
            setBackgroundResource(R.drawable.app_selector_02);
            this.meshView.startAnimation(this.showAnim);
        }
    }

    public void setChangeBrushSize(int i) {
        this.changeBrushSize = i;
        this.meshView.setBrushSize(i);
    }

    public void setColor(int i) {
        try {
            // Same pattern as setAlphaInternal: the value is stored first and exceptions are
            // swallowed.
            this.color = i;
            this.meshView.setImageColor(i);
        } catch (Exception unused) {
        }
    }

    public void setColorType(String str) {
        this.colorType = str;
    }

    public void setCropeUserImageBitmap(Bitmap bitmap) {
        this.meshView.setCropeUserImageBitmap(bitmap);
    }

    public void setEditStickerMode(boolean z) {
        this.editStickerMode = z;
    }

    public void setEnableButtons(boolean z) {
        // Also sets editStickerMode. true hides the controls; false shows them without the show
        // animation.
        this.editStickerMode = z;
        if (this.editStickerMode) {
            this.borderView.setVisibility(8);
            this.zoomButton.setVisibility(8);
            this.rotateButton.setVisibility(8);
            this.copyButton.setVisibility(8);
            this.deleteButton.setVisibility(8);
            setBackgroundResource(0);
            return;
        }
        this.borderView.setVisibility(0);
        this.zoomButton.setVisibility(0);
        this.rotateButton.setVisibility(0);
        this.deleteButton.setVisibility(0);
        this.copyButton.setVisibility(0);
        setBackgroundResource(R.drawable.app_selector_02);
    }

    public void setHueProg(int i) {
        this.hueProg = i;
        this.meshView.setImageHueColor(i);
    }

    public void setMainImageBitmap(Bitmap bitmap) {
        this.meshView.setImageBitmap(bitmap);
    }

    public void setMainImageUri(Uri uri) {
        this.mainImageUri = uri;
        this.meshView.setImageURI(this.mainImageUri);
    }

    public void setMode(boolean z) {
        this.meshView.setEditMode(z);
    }

    public void setShaderView(ShaderView shaderView) {
        this.meshView.setShaderView(shaderView);
    }
}

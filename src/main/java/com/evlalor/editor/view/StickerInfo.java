/*
 * Stores one sticker's state in plain fields with no checks or copying: position, size, rotation,
 * colour and slider values, image sources, mesh data and flags. Array and bitmap setters keep the
 * caller's reference, so later changes to those objects show through the record. The last seven
 * fields have setters only.
 */
package com.evlalor.editor.view;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * The saved state of one sticker, written by Editor_Main and StickerView and read back by
 * StickerView.applyComponentInfo.
 */
public class StickerInfo {
    /**
     * A field never set reads back as Java's default, 0 or null; nothing here fills it in.
     */
    private float x;
    private float y;
    private int width;
    private int height;
    private String resId;
    /**
     * A bitmap and a Uri can both be held at once; the class prefers neither.
     */
    private Bitmap mainBitmap;
    private Uri mainImageUri;
    private float rotation;
    private int color;
    private int alphaProg;
    private float rotationY;
    private String textData;
    private String colorType;
    private int hueProg;
    private String anchorString;
    private String lockState;
    /**
     * Kept as given. MeshImageView.setMeshArray clones whatever it is handed, so a view fed from
     * here does not share this array.
     */
    private float[] meshArray;
    /**
     * Passed to MeshImageView.setAnchorIndexArray, a null becomes an empty array, that is, no
     * grabbed point.
     */
    private int[] anchorIndexArray;
    private float scaleFactor;
    private float meshMargin;
    /**
     * MeshImageView.setMaskBitmap makes its own mutable copy of whatever bitmap it is given.
     */
    private Bitmap maskBitmap;
    private float[] tempMeshArray;
    private String type;
    private int flipX;
    private int flipY;
    private int shadowState;
    private int flipState;
    private int extra;
    private String labelText;

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public String getResId() {
        return this.resId;
    }

    public Bitmap getMainBitmap() {
        return this.mainBitmap;
    }

    public Uri getMainImageUri() {
        return this.mainImageUri;
    }

    public float getRotation() {
        return this.rotation;
    }

    public int getColor() {
        return this.color;
    }

    public int getAlphaProg() {
        return this.alphaProg;
    }

    public float getRotationY() {
        return this.rotationY;
    }

    public String getTextData() {
        return this.textData;
    }

    public String getColorType() {
        return this.colorType;
    }

    public int getHueProg() {
        return this.hueProg;
    }

    public String getAnchorString() {
        return this.anchorString;
    }

    public String getLockState() {
        return this.lockState;
    }

    public float[] getMeshArray() {
        return this.meshArray;
    }

    public int[] getAnchorIndexArray() {
        return this.anchorIndexArray;
    }

    public float getScaleFactor() {
        return this.scaleFactor;
    }

    public float getMeshMargin() {
        return this.meshMargin;
    }

    public Bitmap getMaskBitmap() {
        return this.maskBitmap;
    }

    public float[] getTempMeshArray() {
        return this.tempMeshArray;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setMainBitmap(Bitmap mainBitmap) {
        this.mainBitmap = mainBitmap;
    }

    public void setMainImageUri(Uri mainImageUri) {
        this.mainImageUri = mainImageUri;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlphaProg(int alphaProg) {
        this.alphaProg = alphaProg;
    }

    public void setRotationY(float rotationY) {
        this.rotationY = rotationY;
    }

    public void setTextData(String textData) {
        this.textData = textData;
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    public void setHueProg(int hueProg) {
        this.hueProg = hueProg;
    }

    public void setAnchorString(String anchorString) {
        this.anchorString = anchorString;
    }

    public void setLockState(String lockState) {
        this.lockState = lockState;
    }

    /**
     * The reference is stored, not cloned.
     */
    public void setMeshArray(float[] meshArray) {
        this.meshArray = meshArray;
    }

    /**
     * The reference is stored; a null is also stored as null.
     */
    public void setAnchorIndexArray(int[] anchorIndexArray) {
        this.anchorIndexArray = anchorIndexArray;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setMeshMargin(float meshMargin) {
        this.meshMargin = meshMargin;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFlipX(int flipX) {
        this.flipX = flipX;
    }

    public void setFlipY(int flipY) {
        this.flipY = flipY;
    }

    public void setShadowState(int shadowState) {
        this.shadowState = shadowState;
    }

    public void setFlipState(int flipState) {
        this.flipState = flipState;
    }

    public void setExtra(int extra) {
        this.extra = extra;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }
}

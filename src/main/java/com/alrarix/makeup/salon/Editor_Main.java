/*
 * Runs a photo editor screen in which stickers and text are StickerView children of stickerLayer
 * laid over the photo in canvasLayout, and the child with a visible border counts as selected.
 * Seek bars, the colour palette, the colour dialog and the repeating move buttons find that
 * sticker by scanning stickerLayer's children and change it, while applyBorderState copies a newly
 * touched sticker's values back into those controls. clearSelectionState is the shared reset: it
 * hides every border, ends erase edit mode, undoes any canvas zoom and locks unlocked stickers.
 * Erase mode zooms canvasLayout toward the selected sticker and gives it a crop of baseBitmap,
 * text comes back from Editor_Text as the static sharedBitmap under request 908, and filter
 * thumbnails blend an asset image over baseBitmap. onCreate must bind views before anything else
 * runs, and baseBitmap must be set before the loading dialog is dismissed.
 */
package com.alrarix.makeup.salon;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evlalor.editor.view.StickerInfo;
import com.evlalor.editor.view.StickerListener;
import com.evlalor.editor.view.StickerView;
import com.beldarex.items.RepeatTouchHandler;
import com.beldarex.items.StickerResources;
import com.beldarex.txt.Editor_Text;
import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.alrarix.makeup.pager.adapter.ItemsPagerAdapter;
import com.alrarix.makeup.pager.adapter.StickerPagerAdapter;
import com.alrarix.makeup.pager.sliding.tab.strip.PagerSlidingTabStrip;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uz.shift.colorpicker.LineColorPicker;
import uz.shift.colorpicker.OnColorChangedListener;

/**
 * Receives clicks, seek bar changes, sticker-list picks and per-sticker touch, rotate, scale and
 * duplicate callbacks, and routes most of them to the sticker that is currently showing its
 * border.
 */
@SuppressLint("ClickableViewAccessibility")
public class Editor_Main extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, StickerListener, TouchCallback
{
    /**
     * Toggles stickerFrames; it is hidden when stickerFrames or the filter panel opens and shown
     * again when a sticker is picked or the filter panel closes.
     */
    public Button locButton;
    /**
     * Hosts the StickerController fragment. It slides in and out horizontally over 200 ms and is
     * set GONE only after the slide-out has had time to run.
     */
    public FrameLayout stickerFrames;
    public StickerController stickerController;
    /**
     * Set once in onCreate; screenHeight is the display height less two dimension values.
     */
    float screenWidth,screenHeight;

    /**
     * opacityPanel is the per-sticker tool panel. While it is visible buttonRow is hidden, and
     * most handlers check its visibility to decide whether to swap the two back.
     */
    RelativeLayout opacityPanel,moveButton,opacityButton,colorPanel,canvasLayout,eraserButton,filterPanel;
    RelativeLayout relItemsPanel,itemsPanel,stickerFilterButton;
    private RelativeLayout editorsButton;
    ImageView mainImage;
    FrameLayout stickerLayer;
    /**
     * Text background settings are passed to Editor_Text and overwritten from its result, so the
     * next text editor session starts from the last choices.
     */
    int bgAlpha = 0,bgColor=0xFF000000;
    String bgDrawable = "0";
    /**
     * Static, so the bitmap outlives this activity instance. The stickerHide click fills it with a
     * capture of canvasLayout, and request 908 turns a non-null value into a new sticker.
     */
    public static Bitmap sharedBitmap;
    ItemsPagerAdapter itemsAdapter;
    PagerSlidingTabStrip stickerTabStrip, itemsTabStrip;
    LinearLayout  opacityLayout,moveLayout,colorSeekLayout;
    StickerPagerAdapter stickerAdapter;
    String fontName = "font_suit_1.otf";
    private RelativeLayout itemsButton, saveButton, textButton;
    private RelativeLayout eraseLayout;
    private Button lockButton,undoButton,redoButton;
    ImageView submitButton;
    private LineColorPicker colorPicker;
    private SeekBar opacitySeek,hueSeek,eraseSeek;
    /**
     * Parallel to textLabels, so index i of both belongs to one tool. Index 3 is the eraser, which
     * several handlers recolour directly instead of going through highlightTool.
     */
    private ImageView[] toolIcons = new ImageView[4];
    private LinearLayout buttonRow, containerTouch;
    int shadowColor = Color.BLACK;
    String thumbName = "thumb_show_00001";
    RecyclerView filterList;
    private ViewPager itemsPager, stickerPager;
    /**
     * selectedColor is the last flat colour applied to or read from a sticker and seeds the colour
     * dialog; the other three are text settings handled like bgAlpha above.
     */
    int shadowProg=0,selectedColor = Color.parseColor("#ffffff"),textAlpha = 100,textColor = 0xFFFFFFFF;
    private Typeface itemTypeface, itemTypeface2;
    private TextView[] textLabels = new TextView[4];
    private InterstitialAd interstitialAd;
    String textValue = "";
    /**
     * After loadImageAssets, holds the asset paths under image_editor whose names contain
     * "thumb_"; these are fed to FilterAdapter.
     */
    String[] imageAssets;
    private RelativeLayout tattooFilterButton;
    private ImageView closeFiltersButton;

    /**
     * The unfiltered photo. Filters blend over it without replacing it, cropUserImage copies
     * pixels from it, and the loading dialog's dismiss listener dereferences it.
     */
    Bitmap baseBitmap = null;

    /**
     * Passed, together with repeatDelay, to the RepeatTouchHandler of each of the four move
     * buttons.
     */
    int touchStep = 200;
    @Override
    public void onTouchDown(View view) {
        // A plain touch selects the touched sticker and deselects the others. Rotate and scale
        // gestures only resync the controls.
        ((StickerView) view).setBorderVisibility(true);
        applyBorderState(view, "hideboder");
    }

    @Override
    public void onTouchMove(View view) {
        clearTouch(view);
    }

    @Override
    public void onTouchUp(View view) {
        clearTouchListeners(view);
    }


    /**
     * Colour type given to the next sticker built by addSticker; onStickerSelected and the text
     * result set it just before they call addSticker.
     */
    String colorMode;
    /**
     * With an empty option, file becomes the sticker's resource id and className its colour type.
     * Any other option builds a "colored" sticker with an empty resource id and no bitmap. In both
     * cases the filter panel closes and locButton returns before the sticker is added and
     * selected.
     */
    @Override
    public void onStickerSelected(String file, String className, String option) {

        filterPanel.setVisibility(View.GONE);
        locButton.setVisibility(View.VISIBLE);

        if (option.equals(""))
        {
            colorMode = className;
            addSticker(file, null);

        } else {
            colorMode = "colored";
            addSticker("",null);
        }

    }

    /**
     * Hands asset reading to AssetReader with the caller's context.
     */
    @Override
    public byte[] readAsset(Context context, String image) {

        return AssetReader.readBytes(context,image);
    }

    private boolean colorLocked = false;

    int repeatDelay = 25;


    public void onCenterX(View view) {

    }

    public void onCenterXY(View view) {

    }

    public void onCenterY(View view) {

    }

    /**
     * Builds a copy from the source's component info, adds it last in stickerLayer so it draws on
     * top, and shows its border. clearSelectionState runs first, so the source is deselected and
     * the copy ends up as the only selected sticker.
     */
    @Override
    @TargetApi(17)
    public void onDuplicate(View view) {
        clearSelectionState();
        StickerView stickerView = new StickerView(Editor_Main.this);
        stickerView.setTouchListener(Editor_Main.this);
        stickerView.setMainSize(canvasLayout.getWidth(),canvasLayout.getHeight());
        stickerView.applyComponentInfo(((StickerView) view).getComponentInfo(),false);
        // generateViewId needs API 17, which the TargetApi annotation marks.
        stickerView.setId(View.generateViewId());
        stickerLayer.addView(stickerView);

        // The colour is reapplied from the source's info: a "white" type keeps its flat colour,
        // and any other type keeps its hue progress.
        if(((StickerView) view).getComponentInfo().getColorType().equals("white")){
            stickerView.setColor(((StickerView) view).getComponentInfo().getColor());
        }else {
            stickerView.setHueProg(((StickerView) view).getComponentInfo().getHueProg());
        }

        stickerView.setBorderVisibility(true);

    }

    public void onOtherXY(View view) {

    }

    /**
     * Each branch changes only the first child with a visible border and then stops, so with
     * nothing selected the change reaches no sticker. fromUser is not checked, which means the
     * setProgress calls in applyBorderState, addSticker and elsewhere also pass through here.
     */
    @Override
    public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
        int id = seek.getId();
        if (id == R.id.seekOPacitys) {

            // opacity
            for (int i = 0; i < stickerLayer.getChildCount(); i++)
            {
                View child = stickerLayer.getChildAt(i);

                if (child instanceof StickerView)
                {
                    StickerView stickerView = ((StickerView) child);
                    if (stickerView.getBorderVisbilty()) 
                    {
                        stickerView.setAlphaProg(progress);
                        break;
                    }

                }

            }
        }

        else if(id == R.id.seekBarColorMains){
            // color
            for (int i = 0; i < stickerLayer.getChildCount(); i++)
            {
                View child = stickerLayer.getChildAt(i);

                if (child instanceof StickerView)
                {
                    StickerView stickerView = ((StickerView) child);
                    if (stickerView.getBorderVisbilty()) 
                    {
                        // Any hue change switches the sticker to "colored", so a flat colour
                        // chosen from the palette is replaced by the hue.
                        stickerView.setColorType("colored");
                        stickerView.setHueProg(progress);
                        break;
                    }

                }

            }
            
        }
        else if(id == R.id.seekstickerErase){
            // erase
            for (int i = 0; i < stickerLayer.getChildCount(); i++)
            {
                View child = stickerLayer.getChildAt(i);

                if (child instanceof StickerView)
                {
                    StickerView stickerView = ((StickerView) child);
                    if (stickerView.getBorderVisbilty()) 
                    {
                        // The brush size has a floor of 5 on the 0 to 40 range set in bindViews:
                        // progress 3 gives 5, and progress 12 gives 12.
                        if(progress < 5){
                            stickerView.setChangeBrushSize(5);
                        }else {
                            stickerView.setChangeBrushSize(progress);
                        }


                        break;
                    }

                }

            }
        }

    }

    @Override
    public void onRotateDown(View view) {
        applyBorderState(view, "viewboder");

    }

    @Override
    public void onRotateMove(View view) {
        clearTouch(view);
    }

    @Override
    public void onRotateUp(View view) {
        clearTouchListeners(view);
    }

    public void onScaleDown(View view) {
        applyBorderState(view, "viewboder");

    }

    public void onScaleMove(View view) {
        clearTouch(view);
    }

    public void onScaleUp(View view) {
        clearTouchListeners(view);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seek) {

    }

    /**
     * Only releasing the erase bar has an effect here: the selected sticker's mesh is cleared once
     * the user settles on a size, not on every step of the drag.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seek) {

            int id = seek.getId();
            if(id == R.id.seekstickerErase)
            {
            // erase
            for (int i = 0; i < stickerLayer.getChildCount(); i++)
            {
                View child = stickerLayer.getChildAt(i);

                if (child instanceof StickerView)
                {
                    StickerView stickerView = ((StickerView) child);
                    if (stickerView.getBorderVisbilty())
                    {
                        stickerView.clearMesh();
                        break;
                    }

                }

            }

        }

    }

    /**
     * The other stickers are deselected only for "hideboder"; addSticker's "visible" and the
     * rotate and scale "viewboder" skip that step. The second half copies the active sticker's
     * opacity, colour or hue, and brush size into the controls, and opens the tool panel if it is
     * hidden.
     */
    private void applyBorderState(View activeView, String orientationStr) {
        if (orientationStr.equals("hideboder")) {
            for (int i = 0; i < stickerLayer.getChildCount(); i++)
            {
                View child = stickerLayer.getChildAt(i);

                if (child instanceof StickerView && child != activeView )
                {
                    StickerView stickerView = ((StickerView) child);
                    stickerView.setBorderVisibility(false);
                    stickerView.setEditStickerMode(false);
                    stickerView.setMode(false);
                }

            }


        }

        if (activeView instanceof StickerView)
        {
            opacitySeek.setProgress(((StickerView) activeView).getAlphaProg());
            selectedColor = ((StickerView) activeView).getColor();

            // A "white" sticker shows its flat colour in the palette. Any other type moves the hue
            // bar instead, and through onProgressChanged that reapplies the same hue to it.
            if(((StickerView) activeView).getColorType().equals("white")){ colorPicker.setSelectedColor(selectedColor);
            }else {hueSeek.setProgress(((StickerView) activeView).getHueProg());}

            eraseSeek.setProgress(((StickerView) activeView).getChangeBrushSize());

            if(opacityPanel.getVisibility() == View.GONE)
            {
                buttonRow.setVisibility(View.GONE);
                opacityPanel.setVisibility(View.VISIBLE);
                containerTouch.setVisibility(View.VISIBLE);
            }
        }

    }

    private void clearTouch(View touchedView) {

    }
    /**
     * Enters or leaves a zoomed erase view. x1 and y1 are the translation that brings the
     * sticker's centre to the centre of canvasLayout's parent. The zoom divides the parent's
     * shorter side by the sticker's scaled diagonal less twice svalue41 and twice svalue10. For
     * example, a 1080 px shorter side, a 400 by 300 sticker (diagonal 500) at scale factor 1, and
     * those two terms totalling 100 px give 1080 / 400 = 2.7.
     */
    private void setViewEditMode(View v, boolean mode) {
        StickerView stickerView = ((StickerView) v);
        stickerView.setMode(mode);
        stickerView.setEnableButtons(mode);

        float viewCenterX = v.getX() + v.getWidth() / 2,viewCenterY = v.getY() + v.getHeight() / 2;

        ViewGroup viewGroup = ((RelativeLayout) canvasLayout.getParent());
        float widthOfParent = viewGroup.getWidth();
        float heightofParent = viewGroup.getHeight();

        float smallSize = Math.min(widthOfParent, heightofParent);
        float smallSize2 = (float) Math.sqrt(((float) (v.getWidth() * v.getWidth()))
                + ((float) (v.getHeight() * v.getHeight())));
        float newSize = viewGroup.getWidth() / 2;
        float x1 = ((newSize - viewCenterX) - canvasLayout.getX());
        newSize = viewGroup.getHeight() / 2;
        float y1 = ((newSize - viewCenterY) - canvasLayout.getY());

        if(mode)
        {
            float canvasScale = smallSize / ((smallSize2 * stickerView.getmScaleFactor()) - (2 * (getResources().getDimension(R.dimen.svalue41)) + 2 * getResources().getDimension(R.dimen.svalue10)));

            // Below 1 the canvas is left as it is and parentScale keeps its value, so the zoom
            // only ever enlarges. The sticker is scaled by the same factor, and parentScale
            // records it so the exit branch can divide it back.
            if (canvasScale >= 1)
            {
                transformGroup(canvasLayout, canvasScale, canvasScale, viewCenterX, viewCenterY, x1, y1);
                stickerView.scaleUp(canvasScale, false);
                stickerView.setParentScale(canvasScale);
            }


        }
        else {
            // Leaving resets the scale to 1 and the translation to 0, and multiplies the sticker
            // by 1 / parentScale (for example 1 / 2.7), which undoes the entry zoom.
            transformGroup(canvasLayout, 1, 1, viewCenterX, viewCenterY, 0, 0);
            stickerView.scaleUp(1 / stickerView.getParentScale(), false);
            stickerView.setParentScale(1);
        }

        // Other stickers lose their touch listener in both directions, and on leaving, every
        // unlocked one is also locked.
        setOtherViewsMode(v, mode);
    }

    /**
     * Scale, pivot and translation are render properties of the group, so its children's layout is
     * untouched. A pivot at the sticker's centre makes the zoom grow around that sticker.
     */
    private void transformGroup(ViewGroup viewGroup, float scaleX, float scaleY, float pivotX, float pivotY, float x, float y)
    {
        viewGroup.setScaleX(scaleX);
        viewGroup.setScaleY(scaleY);
        viewGroup.setPivotX(pivotX);
        viewGroup.setPivotY(pivotY);
        viewGroup.setTranslationX(x);
        viewGroup.setTranslationY(y);
        viewGroup.invalidate();
    }

    private void setOtherViewsMode(View v, boolean mode)
    {

        for (int i = 0; i < stickerLayer.getChildCount(); i++) {
            View child = stickerLayer.getChildAt(i);

            if (child instanceof StickerView && child != v) {

                if (!mode)
                {
                    if(((StickerView) child).getLockUnlockStatus().equals("UNLOCKED")){
                        ((StickerView) child).setLocked(true);
                    }

                }
                ((StickerView) child).setOnTouchListener(null);
            }

        }
    }

    /**
     * Builds a StickerInfo from the current colorMode and hue bar, using either a resource id or a
     * ready bitmap. It then adds the sticker as the new top child of stickerLayer and selects it.
     * Opacity starts at 255, the colour at white, with no mesh and a scale factor of 1.
     */
    @SuppressLint("NewApi")
    private void addSticker(String result,Bitmap getbitmap) {
        if (opacityPanel.getVisibility() == View.GONE) {
            buttonRow.setVisibility(View.GONE);
            opacityPanel.setVisibility(View.VISIBLE);
            containerTouch.setVisibility(View.VISIBLE);
        }

        // The hue is reset only once nothing is selected, so the progress change reaches no sticker
        // through onProgressChanged and the previous selection keeps its colour.
        clearSelectionState();
        hueSeek.setProgress(1);
        StickerInfo stickerInfo = new StickerInfo();

        // The sticker starts square and centred, with the dimension size capped at the canvas
        // height. A 1000 by 800 canvas with a 600 px size gives x 200 and y 100; a 900 px size
        // becomes 800, giving x 100 and y 0.
        int size = (int) getResources().getDimension(R.dimen.svalue202);
        if (size > canvasLayout.getHeight()) {
            size = canvasLayout.getHeight();
        }
        int l = size / 2;
        stickerInfo.setX((float) ((canvasLayout.getWidth() / 2) - l));
        stickerInfo.setY((float) ((canvasLayout.getHeight() / 2) - l));
        stickerInfo.setWidth(size);
        stickerInfo.setHeight(size);
        stickerInfo.setRotation(0f);
        stickerInfo.setResId(result);
        stickerInfo.setMainBitmap(getbitmap);
        stickerInfo.setColorType(colorMode);
        stickerInfo.setType("STICKER");
        stickerInfo.setAlphaProg(255);
        stickerInfo.setColor(Color.WHITE);
        stickerInfo.setTextData("");
        // The hue bar was just set to 1, so a new sticker starts at hue 1.
        stickerInfo.setHueProg(hueSeek.getProgress());
        stickerInfo.setMeshArray(null);
        stickerInfo.setAnchorString("0,0");
        stickerInfo.setScaleFactor(1f);
        stickerInfo.setMeshMargin(getResources().getDimension(R.dimen.svalue41));
        StickerView stickerView = new StickerView(Editor_Main.this);
        stickerView.setTouchListener(this);
        stickerView.setMainSize(canvasLayout.getWidth(),canvasLayout.getHeight());
        stickerView.applyComponentInfo(stickerInfo,true);
        stickerView.setId(View.generateViewId());
        if (stickerLayer != null) {
            stickerLayer.addView(stickerView);
        }
        stickerView.setBorderVisibility(true);
        // "visible" skips the deselection step, which clearSelectionState has already done, and
        // only syncs the controls to the new sticker.
        applyBorderState(stickerView, "visible");
        clearTouchListeners(stickerView);
    }

    private void clearTouchListeners(View v)
    {
    }

    
    /**
     * Back closes the innermost open layer first: the filter panel, then the tool panel together
     * with its selection, then stickerFrames. Only after that does it ask to leave. Any exception
     * falls back to the default back handling.
     */
    @Override
    public void onBackPressed()
    {
        try {
            if (filterPanel.getVisibility() == View.VISIBLE) {
                filterPanel.setVisibility(View.GONE);
                locButton.setVisibility(View.VISIBLE);
            } else if (opacityPanel.getVisibility() == View.VISIBLE) {
                clearSelectionState();
                opacityPanel.setVisibility(View.GONE);
                containerTouch.setVisibility(View.GONE);
                lockButton.setVisibility(View.GONE);
                eraseLayout.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
                buttonRow.setVisibility(View.VISIBLE);

            }
            else if(stickerFrames.getVisibility() == View.VISIBLE)
                {
                    // The panel slides left by its right edge over 200 ms. Setting it GONE waits
                    // the same 200 ms so the slide stays visible.
                    stickerFrames.animate().translationX((-1) *  stickerFrames.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stickerFrames.setVisibility(View.GONE);

                        }
                    },200);

            }
            else {
                confirmExit();
            }
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    /**
     * Puts the given fragment in stickerFrames under the tag "fragment", replacing whatever was
     * there; bindViews uses it to show StickerController.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.stickerFrames, fragment, "fragment")
                .commit();
    }

    // The first thumbnail restores the original image, the others blend their overlay over it
    public void applyFilter(String thumbPath) {
        if (thumbPath.contains("show_00001")) {
            setBitmap(null);
        } else {
            // The overlay path is the thumbnail path with "thumb_" removed and every "jpg"
            // replaced by "png". For example, "image_editor/thumb_show_00002.jpg" loads
            // "image_editor/show_00002.png".
            setBitmap(AssetBitmapLoader.load(this, new int[]{512, 512}, thumbPath.replace("thumb_", "").replace("jpg", "png")));
        }
    }

    @Override
    public void onResume() {
        // buttonRow is shown on every resume, including the return from the text editor.
        super.onResume();
        buttonRow.setVisibility(View.VISIBLE);
    }

    /**
     * Converts a view to a bitmap (screenshot).
     */
    private Bitmap captureView(View view){
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(view.getWidth(),view.getHeight(),Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        }
        finally{
            view.destroyDrawingCache();
        }
        return bitmap;
    }

    /**
     * Blending always starts from baseBitmap, so filters never stack: picking a second filter
     * replaces the first, and null shows the photo itself.
     */
    private void setBitmap(Bitmap bitmap) {

        if (bitmap != null)
            mainImage.setImageBitmap(GpuImageBlender.blendBitmaps(this, baseBitmap, bitmap));
        else
            mainImage.setImageBitmap(baseBitmap);
    }

    /**
     * Each call moves every child with a visible border by one step, since this loop has no break.
     * The four move buttons call it repeatedly through RepeatTouchHandler, and an unknown
     * direction string moves nothing.
     */
    public void moveSelectedSticker(String orientationStr)
    {
        for (int i = 0; i < stickerLayer.getChildCount(); i++)
        {
            View child = stickerLayer.getChildAt(i);

            if (child instanceof StickerView)
            {
                StickerView stickerView = ((StickerView) child);
                if (stickerView.getBorderVisbilty())
                {
                    if (orientationStr.equals("incrX"))
                        stickerView.moveRight();

                    if (orientationStr.equals("decX"))
                        stickerView.moveLeft();

                    if (orientationStr.equals("incrY"))
                        stickerView.moveDown();

                    if (orientationStr.equals("decY"))
                        stickerView.moveUp();
                }

            }

        }

    }

    /**
     * Copies from baseBitmap the area under the sticker's scaled bounds, which scale about the
     * view's centre. For example, a view at x 100 that is 200 wide with scale 1.5 covers 300 px
     * starting at 50. The result is scaled back to the view's unscaled size and handed to the
     * sticker. View coordinates are read directly as bitmap pixels.
     */
    private void cropUserImage(View empTouchImage)
    {
        StickerView stickerView = (StickerView) empTouchImage;
        float scaledWidth = (empTouchImage.getWidth() * stickerView.getScaleX());
        float scaledHeight = (empTouchImage.getHeight() * stickerView.getScaleY());
        float startX = empTouchImage.getX() - ((scaledWidth - empTouchImage.getWidth()) / 2.0f);
        float startY = empTouchImage.getY()  - ((scaledHeight - empTouchImage.getHeight()) / 2.0f);
        int startXInt,startYInt,scaledWidthInt,scaledHeightInt;
        float widthOfParentImage = baseBitmap.getWidth();
        float heightOfParentImage = baseBitmap.getHeight();

        // A start left of or above the photo is moved to 0, while the full scaled size is kept for
        // the output, so the part outside the photo stays transparent.
        if (startX < 0)
        {
            scaledWidth = 0 + scaledWidth;
            startX = 0;
        }
        if (startY < 0)
        {
            scaledHeight = 0 + scaledHeight;
            startY = 0;
        }
        float cropWidth = scaledWidth;
        float cropHeight = scaledHeight;
        // The crop is clipped at the right and bottom edges. With a 1000 px wide photo, startX 800
        // and width 300, only 200 px are copied.
        if (startX + cropWidth > widthOfParentImage)
        {
            cropWidth = widthOfParentImage - startX;
        }
        if (startY + cropHeight > heightOfParentImage)
        {
            cropHeight = heightOfParentImage - startY;
        }

        startXInt = Math.round(startX);
        startYInt = Math.round(startY);
        scaledWidthInt = Math.round(scaledWidth);
        scaledHeightInt = Math.round(scaledHeight);
        Bitmap newImage = Bitmap.createBitmap(scaledWidthInt, scaledHeightInt, Bitmap.Config.ARGB_8888);
        Bitmap parentCrop = Bitmap.createBitmap(baseBitmap, startXInt, startYInt, Math.round(cropWidth), Math.round(cropHeight));
        Canvas canvas = new Canvas(newImage);
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setAntiAlias(true);
        // The draw offset is the clamped start minus the unclamped one, which is zero unless a
        // clamp happened. An unclamped start of -40 places the crop 40 px in, leaving the first 40
        // px clear.
        canvas.drawBitmap(parentCrop,(startX - (empTouchImage.getX() - ((empTouchImage.getWidth() * stickerView.getScaleX()) - empTouchImage.getWidth()) / 2f)), (startY - (empTouchImage.getY() - ((empTouchImage.getHeight() * stickerView.getScaleY()) - empTouchImage.getHeight()) / 2f)),paint2);
        newImage = Bitmap.createScaledBitmap(newImage, empTouchImage.getWidth(), empTouchImage.getHeight(), true);
        stickerView.setCropeUserImageBitmap(newImage);

    }

    /**
     * Dispatches by view id. Several cases first close the tool panel or the selection, so only
     * one panel is open at a time.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // relItemsPanel is shown in place of itemsPanel, which makes onActivityResult forward
            // results to itemsPager's current fragment.
            case R.id.tattooItems:
                clearSelectionState();
                opacityPanel.setVisibility(View.GONE);
                containerTouch.setVisibility(View.GONE);
                eraseLayout.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
                locButton.setVisibility(View.GONE);
                itemsPanel.setVisibility(View.GONE);
                relItemsPanel.setVisibility(View.VISIBLE);
                filterPanel.setVisibility(View.VISIBLE);
                break;
            // Saving asks for confirmation first; on Yes the tool panel closes before
            // SaveImageTask starts.
            case R.id.tattooSave:
                androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder(Editor_Main.this);
                builder2.setMessage("Are you sure want to save ?");
                builder2.setCancelable(true);

                // Set positive button
                builder2.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog2, int id2) {
                        dialog2.dismiss();
                        if (opacityPanel.getVisibility() == View.VISIBLE) {
                            opacityPanel.setVisibility(View.GONE);
                            containerTouch.setVisibility(View.GONE);
                            lockButton.setVisibility(View.GONE);
                            eraseLayout.setVisibility(View.GONE);
                            submitButton.setVisibility(View.GONE);
                            buttonRow.setVisibility(View.VISIBLE);

                        }
                        new SaveImageTask(Editor_Main.this).execute(new String[0]);
                    }
                });

                // Set negative button
                builder2.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog2, int id2) {
                        dialog2.dismiss();

                    }
                });

                builder2.create().show();
                break;
            case R.id.tattooEditors:

                hideOptionsPanel();
                break;

            // Toggles stickerFrames. Opening tells StickerController it is open and animates
            // translationX to the panel's left; closing slides it out and hides it after 200 ms.
            case R.id.btnLoc: {
                clearSelectionState();

                if (opacityPanel.getVisibility() == View.VISIBLE) {
                    opacityPanel.setVisibility(View.GONE);
                    containerTouch.setVisibility(View.GONE);
                    lockButton.setVisibility(View.GONE);
                    eraseLayout.setVisibility(View.GONE);
                    submitButton.setVisibility(View.GONE);
                    buttonRow.setVisibility(View.VISIBLE);
                }

                if (stickerFrames.getVisibility() == View.GONE) {

                    locButton.setVisibility(View.GONE);
                    stickerController.setOpen(true);
                    stickerFrames.setVisibility(View.VISIBLE);
                    stickerFrames.animate().translationX(stickerFrames.getLeft()).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();

                } else {
                    stickerFrames.setVisibility(View.VISIBLE);
                    stickerFrames.animate().translationX((-1) * stickerFrames.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stickerFrames.setVisibility(View.GONE);
                        }
                    }, 200);

                }
            }
            break;

            // Acts only on a sticker in erase edit mode. After resetMesh, getCheckMode picks one
            // of two states. True hides the sub-layouts and sets the label to stickererase. False
            // shows the erase bar, sets the label to stickeradjust, marks the eraser tool, and
            // gives the sticker a fresh crop of the photo under it.
            case R.id.btnLocks: {

                View touchedView = findEditingSticker();

                if (touchedView != null) {
                    StickerView stickerView = ((StickerView) touchedView);

                    stickerView.resetMesh();

                    if (stickerView.getCheckMode()) {
                        lockButton.setText(getResources().getString(R.string.stickererase));
                        opacityLayout.setVisibility(View.GONE);
                        moveLayout.setVisibility(View.GONE);
                        colorSeekLayout.setVisibility(View.GONE);
                        eraseLayout.setVisibility(View.GONE);
                        highlightTool(0);
                    } else {

                        opacityLayout.setVisibility(View.GONE);
                        moveLayout.setVisibility(View.GONE);
                        colorSeekLayout.setVisibility(View.GONE);
                        eraseLayout.setVisibility(View.VISIBLE);

                        highlightTool(0);
                        lockButton.setText(getResources().getString(R.string.stickeradjust));
                        toolIcons[3].setColorFilter(getResources().getColor(R.color.green_color2));
                        textLabels[3].setTextColor(ContextCompat.getColor(Editor_Main.this, R.color.green_color2));
                        cropUserImage(touchedView);


                    }
                }
            }
            break;

            case R.id.stickerMove:

                // resetStickerMode leaves any erase edit mode first, so switching tools restores
                // the canvas zoom before the move layout appears; the colour and opacity cases
                // follow the same order.
                resetStickerMode();

                opacityLayout.setVisibility(View.GONE);
                moveLayout.setVisibility(View.VISIBLE);
                colorSeekLayout.setVisibility(View.GONE);
                eraseLayout.setVisibility(View.GONE);
                lockButton.setVisibility(View.GONE);
                highlightTool(R.id.ivStickerMove);

                break;
            case R.id.stickerColor:
                resetStickerMode();

                opacityLayout.setVisibility(View.GONE);
                moveLayout.setVisibility(View.GONE);
                colorSeekLayout.setVisibility(View.VISIBLE);
                eraseLayout.setVisibility(View.GONE);
                lockButton.setVisibility(View.GONE);
                highlightTool(R.id.ivStickerColor);

                break;

            case R.id.stickerIbBack:
                onBackPressed();
                break;

            case R.id.stickerOPacity:
                resetStickerMode();
                opacityLayout.setVisibility(View.VISIBLE);
                moveLayout.setVisibility(View.GONE);
                colorSeekLayout.setVisibility(View.GONE);
                eraseLayout.setVisibility(View.GONE);
                lockButton.setVisibility(View.GONE);
                highlightTool(R.id.ivStickerOPacity);

                break;
            // Toggles erase edit mode on every child with a visible border. A sticker already in
            // edit mode zooms back out; any other zooms in and shows lockButton. submitButton
            // flips on its own visibility, not on the sticker state.
            case R.id.stickerEraser:

                opacityLayout.setVisibility(View.GONE);
                moveLayout.setVisibility(View.GONE);
                colorSeekLayout.setVisibility(View.GONE);
                lockButton.setText(getResources().getString(R.string.stickererase));
                highlightTool(0);
                int cnt = stickerLayer.getChildCount();
                for (int i = 0; i < cnt; i++)
                {
                    View child = stickerLayer.getChildAt(i);

                    if (child instanceof StickerView)
                    {
                        StickerView stickerView = ((StickerView) child);
                        if (stickerView.getBorderVisbilty())
                        {

                            if(stickerView.getEditStickerMode()){

                                lockButton.setVisibility(View.GONE);
                                eraseLayout.setVisibility(View.GONE);
                                toolIcons[3].setColorFilter(getResources().getColor(R.color.green_color1));
                                textLabels[3].setTextColor(ContextCompat.getColor(Editor_Main.this, R.color.green_color1));
                                setViewEditMode(child, false);
                            }
                            else {

                                eraseLayout.setVisibility(View.GONE);
                                lockButton.setVisibility(View.VISIBLE);
                                toolIcons[3].setColorFilter(getResources().getColor(R.color.green_color2));
                                textLabels[3].setTextColor(ContextCompat.getColor(Editor_Main.this, R.color.green_color2));
                                setViewEditMode(child, true);
                            }
                        }

                    }
                }
                if(submitButton.getVisibility() == View.VISIBLE)
                {
                    submitButton.setVisibility(View.GONE);
                }else {
                    submitButton.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tattooText:
                clearSelectionState();
                opacityPanel.setVisibility(View.GONE);
                containerTouch.setVisibility(View.GONE);
                lockButton.setVisibility(View.GONE);
                eraseLayout.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
                openTextEditor();
                break;


            // A canvas with scaleX above 1 is in erase edit mode, so submit then just leaves that
            // mode through clearSelectionState. Otherwise it asks to save, as the save button
            // does.
            case R.id.ivTattooSubmit:
                if (opacityPanel.getVisibility() == View.VISIBLE) {
                    buttonRow.setVisibility(View.VISIBLE);
                    opacityPanel.setVisibility(View.GONE);
                    containerTouch.setVisibility(View.GONE);
                    lockButton.setVisibility(View.GONE);
                    eraseLayout.setVisibility(View.GONE);
                    submitButton.setVisibility(View.GONE);

                }
                if (canvasLayout.getScaleX() > 1)
                {
                    lockButton.setVisibility(View.GONE);
                    eraseLayout.setVisibility(View.GONE);
                    clearSelectionState();
                    lockButton.setText(getResources().getString(R.string.stickererase));
                }
                else {

                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(Editor_Main.this);
                    builder.setMessage("Are you sure want to save ?");
                    builder.setCancelable(true);

                    // Set positive button
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            if (opacityPanel.getVisibility() == View.VISIBLE) {
                                opacityPanel.setVisibility(View.GONE);
                                containerTouch.setVisibility(View.GONE);
                                lockButton.setVisibility(View.GONE);
                                eraseLayout.setVisibility(View.GONE);
                                submitButton.setVisibility(View.GONE);

                            }
                            new SaveImageTask(Editor_Main.this).execute(new String[0]);
                        }
                    });

                    // Set negative button
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();

                        }
                    });

                    builder.create().show();
                }


                break;
            case R.id.stickerColorIb:
                // The dialog opens on selectedColor, and ColorDialogListener receives this
                // activity to apply the chosen colour.
                yuku.ambilwarna.AmbilWarnaDialog dialog = new yuku.ambilwarna.AmbilWarnaDialog(this, selectedColor, new ColorDialogListener(this));
                dialog.show();
                break;

            // Resets the selected sticker to a "colored" hue of 1 and moves the palette to
            // position 2 or 0, depending on getColorBlackIs.
            case R.id.ibSeekBarColorCancel:
                for (int i = 0; i < stickerLayer.getChildCount(); i++) {
                    View child = stickerLayer.getChildAt(i);
                    if (child instanceof StickerView) {
                        StickerView stickerView = ((StickerView) child);
                        if (stickerView.getBorderVisbilty()) {
                            hueSeek.setProgress(1);
                            if(stickerView.getColorBlackIs()){
                                colorPicker.setSelectedColorPosition(2);
                            }else {
                                colorPicker.setSelectedColorPosition(0);
                            }

                            stickerView.setColorType("colored");
                            stickerView.setHueProg(1);
                            break;
                        }
                    }
                }

                break;

            case R.id.stickerEraseUndo:
                // Undo and redo both go through findEditingSticker, so they do nothing unless a
                // selected sticker is in erase edit mode.
                View touchedView1 = findEditingSticker();
                if (touchedView1 != null) {
                    StickerView stickerViews = ((StickerView) touchedView1);
                    stickerViews.refreshMesh();
                }
                break;

            case R.id.stickerEraseRedo:
                View touchedView2 = findEditingSticker();
                if (touchedView2 != null) {
                    StickerView stickerViews3 = ((StickerView) touchedView2);
                    stickerViews3.undoMesh();
                }
                break;

            case R.id.stickerHide:
                // Borders and zoom are cleared before the capture so they do not appear in
                // sharedBitmap.
                sharedBitmap = null;
                findSelectedIndex();
                clearSelectionState();
                sharedBitmap = captureView(canvasLayout);
                break;
        }
    }

    /**
     * Returns the index of the last child with a visible border, or 0 when none has one. That
     * means 0 is also the answer when only child 0 is selected.
     */
    public int findSelectedIndex(){
        int  tempSelectedIndex = 0;
        int cnt = stickerLayer.getChildCount();
        for (int i = 0; i < cnt; i++)
        {
            View child = stickerLayer.getChildAt(i);

            if (child instanceof StickerView)
            {
                StickerView stickerView = ((StickerView) child);
                if (stickerView.getBorderVisbilty())
                {
                    tempSelectedIndex=i;
                }
            }

        }
        return tempSelectedIndex;
    }

    /**
     * Uses the same centring as addSticker, but on stickerLayer's size. The current text styling
     * goes along so the editor opens with the last choices; the text itself starts empty, and the
     * result comes back under request 908.
     */
    private void openTextEditor()
    {
        Intent intent = new Intent(Editor_Main.this, Editor_Text.class);
        Bundle bundle = new Bundle();

        int size = (int) getResources().getDimension(R.dimen.svalue202);
        if (size > stickerLayer.getHeight()) {
            size = stickerLayer.getHeight();
        }
        int l = size / 2;
        bundle.putFloat("X",(float) ((stickerLayer.getWidth() / 2) - l));
        bundle.putFloat("Y",(float) ((stickerLayer.getHeight() / 2) - l));
        bundle.putInt("wi",size);
        bundle.putInt("he",size);
        bundle.putString("text","");
        bundle.putString("fontName",fontName);
        bundle.putInt("tColor",textColor);
        bundle.putInt("tAlpha",textAlpha);
        bundle.putInt("shadowColor",shadowColor);
        bundle.putInt("shadowProg",shadowProg);
        bundle.putString("bgDrawable",bgDrawable);
        bundle.putInt("bgColor",bgColor);
        bundle.putInt("bgAlpha", bgAlpha);
        bundle.putFloat("rotation",rotation);
        bundle.putString("view","tattoo");
        intent.putExtras(bundle);
        // Text rotation, like the styling above, is sent along and read back on the 908 result.
        startActivityForResult(intent, 908);
    }

    /**
     * Any RESULT_OK closes the tool panel first. Request 908 saves the returned styling for the
     * next text session and, if sharedBitmap is set, adds it as a "colored" sticker. Request 1019
     * selects the sticker at "visiblePosition" and, when "pixel" is not 0, gives it that flat
     * colour.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK)
        {
            opacityPanel.setVisibility(View.GONE);
            containerTouch.setVisibility(View.GONE);
            lockButton.setVisibility(View.GONE);
            eraseLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            if (data != null || requestCode == 908 || requestCode == 1018 || requestCode == 1019)
            {
                if(requestCode == 908)
                {
                    try
                    {
                        Bundle extra_bundle = data.getExtras();
                        // Missing keys fall back to the defaults given here, not to the current
                        // field values.
                        fontName = extra_bundle.getString("fontName", "");
                        textColor = extra_bundle.getInt("tColor", Color.parseColor("#4149b6"));
                        shadowColor = extra_bundle.getInt("shadowColor", Color.parseColor("#7641b6"));
                        shadowProg = extra_bundle.getInt("shadowProg", 0);
                        textAlpha = extra_bundle.getInt("tAlpha", 100);
                        bgDrawable = extra_bundle.getString("bgDrawable", "0");
                        bgAlpha = extra_bundle.getInt("bgAlpha", 255);
                        rotation = extra_bundle.getFloat("rotation",0);
                        bgColor  = extra_bundle.getInt("bgColor",0);

                        if (sharedBitmap != null)
                        {
                            colorMode = "colored";
                            addSticker("",sharedBitmap);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                if(requestCode==1018)
                {
                    Bundle extra_bundle = data.getExtras();
                    extra_bundle.getString("value");
                }

                if(requestCode==1019)
                {
                    Bundle extra_bundle = data.getExtras();
                    int pixel = extra_bundle.getInt("pixel");
                    extra_bundle.getString("way");
                    int index = extra_bundle.getInt("visiblePosition");
                    View child = stickerLayer.getChildAt(index);

                    if (child instanceof StickerView )
                    {
                        ((StickerView) stickerLayer.getChildAt(index)).setBorderVisibility(true);

                        // A pixel value of 0 leaves the colour as it was, though the panel is
                        // still opened below.
                        if (pixel != 0)
                        {
                            StickerView stickerView = ((StickerView) child);
                            if (stickerView.getBorderVisbilty()) {
                                selectedColor = pixel;
                                stickerView.setColorType("white");
                                stickerView.setColor(pixel);

                            }
                        }
                    }

                    if(opacityPanel.getVisibility()== View.GONE)
                    {
                        opacityPanel.setVisibility(View.VISIBLE);
                        containerTouch.setVisibility(View.VISIBLE);
                    }

                }
            }
        }

        // Results are also passed to the fragment on the visible pager page, for every result
        // code. relItemsPanel visible selects itemsPager, otherwise stickerPager.
        if(filterPanel.getVisibility() == View.VISIBLE) {
            if (relItemsPanel.getVisibility() == View.VISIBLE) {
                if (itemsPager.getChildCount() != 0) {
                    itemsAdapter.getFragment(itemsPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
                }
            }
            else {
                if (stickerPager.getChildCount() != 0) {
                    stickerAdapter.getFragment(stickerPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
                }
            }

        }

    }


    /**
     * Shows the interstitial only once it has loaded; otherwise the call does nothing.
     */
    final void showInterstitial()
    {
        if(interstitialAd != null && interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
    }

    float rotation = 0;

    /**
     * Requires interstitialAd to exist with its unit id set, as onCreate arranges. The
     * child-directed tag is set globally before the SDK is initialised and an ad is requested; an
     * ad that is already loaded skips all of this.
     */
    private void loadInterstitial()
    {
        if (!interstitialAd.isLoaded())
        {
            RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                    .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                    .build();
            MobileAds.setRequestConfiguration(requestConfiguration);
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });
            AdRequest shadowRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(shadowRequest);
        }

    }

    /**
     * Returns the first child that both shows its border and is in erase edit mode, or null
     * otherwise. The lock button, undo, redo and resetStickerMode rely on that null to do nothing.
     */
    public View findEditingSticker(){

        View touchedView = null;
        for (int i = 0; i < stickerLayer.getChildCount(); i++)
        {
            View child = stickerLayer.getChildAt(i);

            if (child instanceof StickerView)
            {
                StickerView stickerView = ((StickerView) child);
                if (stickerView.getBorderVisbilty())
                {
                    if(stickerView.getEditStickerMode()){
                        touchedView = child;
                        return touchedView;
                    }

                }
            }
        }

        return touchedView;
    }

    /**
     * Leaves erase edit mode on that sticker, hides the erase controls, zooms the canvas back
     * through setViewEditMode(false), and restores the label to stickererase.
     */
    private void resetStickerMode() {

        View touchedView = findEditingSticker();
        if(touchedView != null){
            lockButton.setVisibility(View.GONE);
            eraseLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            toolIcons[3].setColorFilter(getResources().getColor(R.color.green_color2));
            textLabels[3].setTextColor(ContextCompat.getColor(Editor_Main.this, R.color.mantattoo20));
            setViewEditMode(touchedView, false);
            lockButton.setText(getResources().getString(R.string.stickererase));


        }
    }

    /**
     * Must run after setContentView. Besides finding views and attaching listeners, it creates
     * StickerController with the views it needs and shows it in stickerFrames.
     */
    private void bindViews() {
        itemTypeface = StickerResources.loadSuitFont(this);
        stickerFrames = findViewById(R.id.stickerFrames);
        editorsButton = findViewById(R.id.tattooEditors);
        opacityPanel = findViewById(R.id.stickerOPacity2);
        canvasLayout = findViewById(R.id.tattooEditors2);
        mainImage = findViewById(R.id.userBitmaps1);
        stickerLayer = findViewById(R.id.stickerViews);
        itemsButton = findViewById(R.id.tattooItems);
        saveButton = findViewById(R.id.tattooSave);
        textButton = findViewById(R.id.tattooText);
        filterPanel = findViewById(R.id.stickerBacks);
        buttonRow = findViewById(R.id.tattooBtnContainers);
        containerTouch = findViewById(R.id.containerStickerTouch);
        opacityLayout = findViewById(R.id.stickerOpacityLins);
        moveLayout = findViewById(R.id.stickerMove2);
        colorSeekLayout = findViewById(R.id.seekbarColorView);
        eraseLayout = findViewById(R.id.stickerErase);
        opacitySeek = findViewById(R.id.seekOPacitys);
        hueSeek = findViewById(R.id.seekBarColorMains);
        eraseSeek = findViewById(R.id.seekstickerErase);

        // The range and start value are set before the listener is attached, so these initial
        // values reach no sticker; hueSeek's start of 1 below follows the same order.
        eraseSeek.setMax(40);
        eraseSeek.setProgress(10);
        eraseSeek.setOnSeekBarChangeListener(this);


        eraserButton = findViewById(R.id.stickerEraser);
        colorPanel = findViewById(R.id.stickerColor);
        opacityButton = findViewById(R.id.stickerOPacity);
        moveButton = findViewById(R.id.stickerMove);
        eraserButton.setOnClickListener(this);
        colorPanel.setOnClickListener(this);
        opacityButton.setOnClickListener(this);
        moveButton.setOnClickListener(this);
        hueSeek.setProgress(1);

        opacitySeek.setOnSeekBarChangeListener(this);

        hueSeek.setOnSeekBarChangeListener(this);


        submitButton = findViewById(R.id.ivTattooSubmit);
        submitButton.setVisibility(View.GONE);

        locButton = findViewById(R.id.btnLoc);

        lockButton =  findViewById(R.id.btnLocks);
        undoButton = findViewById(R.id.stickerEraseUndo);
        redoButton = findViewById(R.id.stickerEraseRedo);

        lockButton.setText(getResources().getString(R.string.stickererase));
        submitButton.setOnClickListener(this);

        locButton.setOnClickListener(this);

        lockButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        itemsButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        editorsButton.setOnClickListener(this);

        toolIcons[0] = findViewById(R.id.ivStickerMove);
        toolIcons[1] = findViewById(R.id.ivStickerColor);
        toolIcons[2] = findViewById(R.id.ivStickerOPacity);
        toolIcons[3] = findViewById(R.id.ivStickerEraser);
        textLabels[0] = findViewById(R.id.txtStickerMove);
        textLabels[1] = findViewById(R.id.txtStickerColor);
        textLabels[2] = findViewById(R.id.txtStickerOPacity);
        textLabels[3] = findViewById(R.id.txtStickerEraser);
        // The move tool starts highlighted.
        highlightTool(R.id.ivStickerMove);

        relItemsPanel = findViewById(R.id.relstickerItems);
        itemsPanel = findViewById(R.id.stickerItems);
        stickerController = new StickerController();
        stickerController.setViews(stickerLayer,stickerFrames,locButton);
        showFragment(stickerController);

        canvasLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // A touch that reaches canvasLayout's own listener closes the tool panel and
                // deselects every sticker; returning true keeps the rest of that gesture here.
                hideOptionsPanel();
                return true;
            }
        });

        opacityPanel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Consumes every touch on the tool panel so it does not pass to views beneath it.
                return true;
            }
        });

    }

    /**
     * Tells every sticker the new main size; addSticker and onDuplicate set the same value from
     * canvasLayout for new stickers.
     */
    public void setAllStickerSize(int width, int height)
    {
        int cnt = stickerLayer.getChildCount();
        for (int i = 0; i < cnt; i++) {
            View child = stickerLayer.getChildAt(i);
            if (child instanceof StickerView) {
                ((StickerView) child).setMainSize(width,height);
            }
        }
    }

    /**
     * An id that matches none of the icons, such as 0, leaves all four in green_color1. The erase
     * handlers use this to clear the highlight before colouring the eraser themselves.
     */
    public void highlightTool(int selectedId) 
    {
        for (int i = 0; i < toolIcons.length; i++)
        {
            if (toolIcons[i].getId() == selectedId)
            {
                toolIcons[i].setColorFilter(getResources().getColor(R.color.green_color2));
                textLabels[i].setTextColor(ContextCompat.getColor(Editor_Main.this, R.color.green_color2));
            } else {
                toolIcons[i].setColorFilter(getResources().getColor(R.color.green_color1));
                textLabels[i].setTextColor(ContextCompat.getColor(Editor_Main.this, R.color.green_color1));
            }
        }
    }
    /**
     * Closes the tool panel if it is open and then deselects all stickers; hideEditPanels below
     * does the same panel swap without deselecting.
     */
    public void hideOptionsPanel()
    {
        if(opacityPanel.getVisibility() == View.VISIBLE) {
            opacityPanel.setVisibility(View.GONE);
            containerTouch.setVisibility(View.GONE);
            lockButton.setVisibility(View.GONE);
            eraseLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            buttonRow.setVisibility(View.VISIBLE);
        }
        clearSelectionState();
    }

    /**
     * A sticker with a parentScale other than 1 returns the canvas to scale 1 around its centre
     * and shrinks back; for example, parentScale 2.5 gives scaleUp(0.4). Each unlocked sticker
     * gets setLocked(true). Exceptions, such as those thrown before the views are bound, are
     * printed and ignored.
     */
    public void clearSelectionState()
    {
        try{
            toolIcons[3].setColorFilter(getResources().getColor(R.color.green_color1));
            textLabels[3].setTextColor(ContextCompat.getColor(Editor_Main.this, R.color.green_color1));
            for (int i = 0; i < stickerLayer.getChildCount(); i++) {
                View child = stickerLayer.getChildAt(i);
                if (child instanceof StickerView)
                {
                    ((StickerView) child).setBorderVisibility(false);
                    ((StickerView) child).setEditStickerMode(false);
                    ((StickerView) child).setMode(false);
                    if(((StickerView) child).getParentScale()!=1){
                        transformGroup(canvasLayout, 1, 1, canvasLayout.getWidth()/2, canvasLayout.getHeight()/2, 0, 0);
                        ((StickerView) child).scaleUp(1 / ((StickerView) child).getParentScale(), false);
                        ((StickerView) child).setParentScale(1);
                    }


                    if(((StickerView) child).getLockUnlockStatus().equals("UNLOCKED")){
                        ((StickerView) child).setLocked(true);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void hideEditPanels(){
        if(opacityPanel.getVisibility() == View.VISIBLE){
            opacityPanel.setVisibility(View.GONE);
            containerTouch.setVisibility(View.GONE);
            lockButton.setVisibility(View.GONE);
            eraseLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            buttonRow.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The parameter hides the field of the same name, hence the qualified assignment. Only the
     * first selected sticker gets the flat colour; with none selected, as at startup, nothing
     * changes.
     */
    public void setSelectedColor(int selectedColor){

        for (int i = 0; i < stickerLayer.getChildCount(); i++)
        {
            View child = stickerLayer.getChildAt(i);
            if (child instanceof StickerView)
            {
                StickerView stickerView = ((StickerView) child);
                if (stickerView.getBorderVisbilty())
                {
                    hueSeek.setProgress(1);
                    stickerView.setColor(selectedColor);
                    stickerView.setColorType("white");
                    Editor_Main.this.selectedColor = selectedColor;
                    colorPicker.setSelectedColor(selectedColor);

                    break;
                }
            }
        }
    }

    /**
     * Binds two pager and tab-strip pairs, each opened on page 0. The stickerTabStrip typeface
     * comes from bindViews, so bindViews must run first.
     */
    private void bindPagers() {
        itemsTabStrip = findViewById(R.id.pagersticker);
        stickerTabStrip = findViewById(R.id.tabStripsticker);
        itemsPager = findViewById(R.id.viewPagersticker);
        stickerPager = findViewById(R.id.viewpagersticker);
        itemsAdapter = new ItemsPagerAdapter(this,getFragmentManager());
        itemsPager.setAdapter(itemsAdapter);
        itemsTabStrip.setViewPager(itemsPager);
        itemsPager.setCurrentItem(0);
        stickerAdapter = new StickerPagerAdapter(this,getFragmentManager());
        stickerPager.setAdapter(stickerAdapter);
        stickerTabStrip.setViewPager(stickerPager);
        stickerTabStrip.setTypeface(itemTypeface, Typeface.NORMAL);
        stickerPager.setCurrentItem(0);
    }

    /**
     * Yes finishes the activity; No or a cancel leaves the editor open.
     */
    public void confirmExit()
    {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(Editor_Main.this);
        builder.setMessage("Are you sure want to back ?");
        builder.setCancelable(true);
        // Set positive button
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        });
        // Set negative button
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        builder.create().show();

    }

    FilterLoader filterLoader;
    /**
     * The order matters: the ad is set up first, then views and pagers are bound, then the loading
     * dialog starts its background thread, and finally the palette, move buttons and filter list
     * are wired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.editor_photo);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        loadInterstitial();
        // hide action bar
        getSupportActionBar().hide();

        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        screenWidth = display.widthPixels;
        // For example, a 2000 px display with the two dimensions at 150 and 160 px gives 1690.
        screenHeight = display.heightPixels - (getResources().getDimension(R.dimen.svalue51) + getResources().getDimension(R.dimen.svalue55));

        // bind views
        bindViews();
        bindPagers();
        itemTypeface2 = StickerResources.loadSuitFont(this);
        showLoadingDialog("imagePath");
        

        // color pallates

        int hueSize = StickerResources.colorHexes.length;
        // Each palette hex is parsed once into colors; an entry Color.parseColor cannot read would
        // make onCreate throw.
        int[] colors = new int[hueSize];

        for (int i = 0; i < colors.length; i++) {
                colors[i] = Color.parseColor(StickerResources.colorHexes[i]);
        }
        colorPicker = findViewById(R.id.stickerColorPallates);
        colorPicker.setColors(colors);
        colorPicker.setSelectedColor(selectedColor);
        // No sticker exists yet, so this changes no sticker.
        setSelectedColor(colorPicker.getColor());

        colorPicker.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {

                for (int i = 0; i < stickerLayer.getChildCount(); i++)
                {
                    View child = stickerLayer.getChildAt(i);
                    if (child instanceof StickerView)
                    {
                        StickerView stickerView = ((StickerView) child);
                        if (stickerView.getBorderVisbilty())
                        {
                            hueSeek.setProgress(1);
                            stickerView.setColor(color);
                            stickerView.setColorType("white");
                            selectedColor = color;

                            break;
                        }
                    }
                }
            }
        });

        filterPanel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Consumes every touch on the filter panel so it does not pass to views beneath
                // it.
                return true;
            }
        });

        ImageButton btnLeft = findViewById(R.id.ibstickerLeft);
        // Each move button repeats moveSelectedSticker while held: left and up decrease x and y,
        // and right and down increase them.
        btnLeft.setOnTouchListener(new RepeatTouchHandler(touchStep, repeatDelay, null, new ButtonCallback() {
            @Override
            public void onRepeat() {

                moveSelectedSticker("decX");

            }
        }));
        
        ImageButton btnRight =  findViewById(R.id.ibstickerRight);
        btnRight.setOnTouchListener(new RepeatTouchHandler(touchStep, repeatDelay, null, new ButtonCallback() {
            @Override
            public void onRepeat() {

                moveSelectedSticker("incrX");

            }
        }));
        ImageButton btnUp =  findViewById(R.id.ibstickerUp);
        btnUp.setOnTouchListener(new RepeatTouchHandler(touchStep, repeatDelay, null, new ButtonCallback() {
            @Override
            public void onRepeat() {

                moveSelectedSticker("decY");

            }
        }));
        ImageButton btnDown =  findViewById(R.id.ibstickerDown);
        btnDown.setOnTouchListener(new RepeatTouchHandler(touchStep, repeatDelay, null, new ButtonCallback()
        {
            @Override
            public void onRepeat() {

                moveSelectedSticker("incrY");

            }
        }));
        tattooFilterButton = findViewById(R.id.tattooFilters);
        stickerFilterButton = findViewById(R.id.stickerFilters);
        closeFiltersButton = findViewById(R.id.closeFilters);
        filterList = findViewById(R.id.recycleFilters);
        filterList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        // Layout passes run after onCreate returns, so imageAssets is already filtered by then.
        // The adapter is rebuilt on each pass until the list has its width, with items width/6 by
        // width/7 (a 1080 px list gives 180 x 154); a new adapter asks for another pass, so the
        // listener then stops.
        filterList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = filterList.getWidth();
                filterList.setAdapter(new FilterAdapter(Editor_Main.this, imageAssets, width / 6, width / 7, Editor_Main.this));
                if (width > 0) {
                    filterList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // When the asset list is non-null, loadImageAssets adds a second listener of the same
        // kind; both run until the list has a width.
        loadImageAssets();



        // Closing the filter list slides stickerFrames out and hides it after 200 ms, as the
        // btnLoc close path does.
        closeFiltersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerFrames.setVisibility(View.VISIBLE);
                stickerFrames.animate().translationX((-1) * stickerFrames.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stickerFrames.setVisibility(View.GONE);

                    }
                }, 200);

            }
        });

        tattooFilterButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                // Opens stickerFrames by animating translationX to minus its own left edge.
                stickerFrames.setVisibility(View.VISIBLE);
                stickerFrames.animate().translationX((-1) * stickerFrames.getLeft()).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();
            }
        });

    }
    /**
     * Keeps only assets whose names contain "thumb_" and prefixes the folder, so
     * "thumb_show_00001.jpg" becomes "image_editor/thumb_show_00001.jpg". If listing fails,
     * imageAssets stays null and no listener is added here.
     */
    private void loadImageAssets()
    {

        try {
            imageAssets = getAssets().list("image_editor");
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(imageAssets != null) {
            List<String> assetList = new ArrayList<>();
            for (String s : imageAssets) {
                if (s.contains("thumb_")) {
                    assetList.add("image_editor/" + s);
                }
            }
            imageAssets = assetList.toArray(new String[assetList.size()]);
            filterList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int width = filterList.getWidth();
                    filterList.setAdapter(new FilterAdapter(Editor_Main.this, imageAssets, width / 6, width / 7, Editor_Main.this));
                    if (width > 0) {
                        filterList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }

    }

    /**
     * Fills the filter list from whatever names and item sizes filterLoader reports to its
     * callback.
     */
    final void loadFilters()
    {
        filterLoader.load(new FilterLoadCallback() {
            @Override
            public void onLoaded(String[] filters, int width,int height)
            {
                filterList.setAdapter(new FilterAdapter(Editor_Main.this, filters, width, height, Editor_Main.this));

            }
        });
    }


    /**
     * The dialog cannot be cancelled by the user, so it closes only when dismissed in code.
     * TypefaceLoader runs on a new thread and receives the dialog. The dismiss listener
     * dereferences baseBitmap, so baseBitmap must be non-null by then.
     */
    private void showLoadingDialog(final String imagePath)
    {
        final ProgressDialog progressDialog = new ProgressDialog(Editor_Main.this);
        progressDialog.setMessage(getResources().getString(R.string.loadingdialog));
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Thread(new TypefaceLoader(this,progressDialog)).start();
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog)
            {
                // The canvas takes the photo's size, since cropUserImage reads view coordinates
                // as baseBitmap pixels.
                mainImage.setImageBitmap(baseBitmap);
                canvasLayout.getLayoutParams().width = baseBitmap.getWidth();
                canvasLayout.getLayoutParams().height = baseBitmap.getHeight();
                canvasLayout.requestLayout();
            }
        });
    }

}

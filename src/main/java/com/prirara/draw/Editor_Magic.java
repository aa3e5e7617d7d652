/*
 * Runs a full-screen editing screen that loads an image passed in by path, sets DrawView's
 * brushMode to paint, erase or off, supplies it decoded brush bitmaps, and tunes five stored
 * filter values rendered through a GPUImageView. onCreate wires the views, starts a background
 * load, builds the seekbars and highlights the brush tool, in that order, because later steps read
 * fields the earlier ones set. Click handling switches brushMode and which of three tool panels is
 * visible, while the adjust icons keep one selected slot in adjustSelected whose stored value goes
 * into the single adjust seekbar. applyFilters rebuilds a filter group from those values, and
 * submit saves on a background thread behind a progress dialog.
 */
package com.prirara.draw;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldarex.items.StickerResources;
import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.EffectApplication;
import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;
import com.prirara.adapter.MagicImageAdapter;
import com.prirara.model.MagicItem;
import com.prirara.seekbar.main1.CrystalSeekbar;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Acts as its own click listener, so the tool buttons, adjust icons and top-bar buttons registered
 * with this all reach onClick, which dispatches on the view id.
 */
@SuppressLint("ClickableViewAccessibility")
public class Editor_Magic extends Activity implements View.OnClickListener {
    /**
     * Shared drawing surface whose public brushMode is reassigned by initial setup, the tool
     * clicks, submit, selectTool(0) and handleBorderAction.
     */
    DrawView drawView;
    RelativeLayout brushButtonLayout, removeButtonLayout, adjustButtonLayout, brushItemsLayout, itemsLayout, saveLayout;
    RecyclerView categoryList;
    /**
     * Four seekbars: brush size, brush opacity, eraser size, and one adjust seekbar that all five
     * adjustments share by reloading their stored value into it.
     */
    CrystalSeekbar sizeSeekbar, opacitySeekbar, eraseSeekbar, adjustSeekbar;
    /**
     * Sub-panels inside the item area; each tool case makes exactly one of them visible, and
     * submit and handleBorderAction hide all three.
     */
    LinearLayout brushLayout, eraseLayout, adjustLayout;
    ImageView[] adjustIcons = new ImageView[5];
    /**
     * Reused by loadPaintBitmaps for every brush selection instead of allocating a new list each
     * time.
     */
    ArrayList<Bitmap> bitmaps = new ArrayList<>();

    TextView adjustNameText;
    int screenWidth;
    ImageButton submitButton, upDownButton;
    int screenHeight;
    /**
     * Adjust values on the seekbar's 0..100 scale; brightness, contrast and saturation start at
     * the midpoint 50 and warmth and blur at 0, the same defaults the adjust close button
     * restores.
     */
    int blurValue = 0;
    GPUImageView gpuImageView;
    int brightnessValue = 50;
    int contrastValue = 50;
    /**
     * One-hot record of the active adjustment, indexed like adjustIcons: 0 brightness, 1 contrast,
     * 2 saturation, 3 warmth, 4 blur, matching the onClick cases.
     */
    boolean[] adjustSelected = new boolean[5];

    /**
     * Parallel arrays: toolIcons[i] and toolLabels[i] belong to the same tool and selectTool tints
     * them together.
     */
    ImageView[] toolIcons = new ImageView[3];
    TextView[] toolLabels = new TextView[3];


    private long lastClickTime = 0;

    /**
     * Debounces taps by refusing any call within 1500 ms of the last accepted one; only accepted
     * calls move lastClickTime, so rapid repeated taps do not extend the wait. Example: accepted
     * at 10000 ms, a tap at 11000 is refused and one at 11600 is accepted.
     */
    public boolean canClick() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return false;
        lastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    /**
     * Brush size slider range: the seekbar maximum is (sizeMax - sizeMin) / sizeStep = (10 - 4) /
     * 1 = 6 steps.
     */
    int sizeMax = 10;
    int sizeMin = 4;
    int saturationValue = 50;
    int sizeStep = 1;
    private Animation showAnimation, hideAnimation;
    /**
     * Static, so it is shared across instances and lives beyond any one activity.
     */
    public static Bitmap cachedBitmap;
    /**
     * resultBitmap is recycled and cleared in onDestroy when it is non-null.
     */
    Bitmap originalBitmap, resultBitmap;
    int warmthValue = 0;

    /**
     * Setup order matters: initViews must assign drawView and the panels before initAdjustControls
     * and initToolIcons read or write drawView.brushMode, and the tool arrays must be filled
     * before selectTool runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.editor_magic);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        // Usable height leaves out two fixed bar dimensions, each truncated to int separately;
        // e.g. a 1920 px display with dimensions of 150.5 and 120.5 px leaves 1920 - (150 + 120) =
        // 1650.
        screenHeight = displaymetrics.heightPixels
                - ((int) getResources().getDimension(R.dimen.dimen_s9) + ((int) getResources().getDimension(R.dimen.dimen_s6)));
        initViews();
        Bundle extras = getIntent().getExtras();

        // Without extras no image is loaded, but the rest of the screen is still set up.
        if (extras != null) {
            this.processImage(extras.getString("imagePath"));
        }
        initAdjustControls();

        initToolIcons();
    }

    /**
     * Fills the tool icon and label arrays in the same order, then highlights the brush tool as
     * the default.
     */
    private void initToolIcons() {
        // Icons
        toolIcons[0] = findViewById(R.id.ivBtnBrush);
        toolIcons[1] = findViewById(R.id.imgEraser);
        toolIcons[2] = findViewById(R.id.imgAdjust);

        // Labels (TextViews)
        toolLabels[0] = findViewById(R.id.txtBtnBrush);
        toolLabels[1] = findViewById(R.id.txtEraser);
        toolLabels[2] = findViewById(R.id.txtAdjust);

        // Must follow the array fills, because selectTool dereferences every slot.
        selectTool(R.id.ivBtnBrush);
        // upDownButton and brushItemsLayout are assigned only here, so the up/down toggle and the
        // tool cases in onClick rely on this method having run.
        upDownButton = findViewById(R.id.magicUpDown);
        brushItemsLayout = findViewById(R.id.magicBrushItems);


    }

    /**
     * Tints the tool whose icon id equals id with the accent color and every other tool white.
     * Android resource ids are never 0, so passing 0 turns all tools white and also switches
     * brushMode to FALSE.
     */
    public void selectTool(int id) {
        if (id == 0) {
            drawView.brushMode = BrushMode.FALSE;

        }
        for (int i = 0; i < toolIcons.length; i++) {
            if (toolIcons[i].getId() == id) {
                toolIcons[i].setColorFilter(ContextCompat.getColor(this, R.color.colorAccent));
                toolLabels[i].setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            } else {
                toolIcons[i].setColorFilter(ContextCompat.getColor(this, R.color.white));
                toolLabels[i].setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }
    }

    /**
     * Looks up the top bar, GPU view, draw view and item panels, builds the brush catalogue for
     * the horizontal list, and attaches click and touch listeners; brushLayout, eraseLayout and
     * adjustLayout are left for initAdjustControls.
     */
    private void initViews() {
        saveLayout = findViewById(R.id.magicSave);
        submitButton = findViewById(R.id.magicTopSubmit);
        gpuImageView = findViewById(R.id.magicGPU);
        drawView = findViewById(R.id.magicBrush);
        submitButton.setOnClickListener(this);
        findViewById(R.id.magicTopBack).setOnClickListener(this);
        brushButtonLayout = findViewById(R.id.magicBtnBrush);
        removeButtonLayout = findViewById(R.id.magicBtnRemove);
        adjustButtonLayout = findViewById(R.id.magicBtnAdjust);
        RelativeLayout root = findViewById(R.id.magicMain1);
        itemsLayout = findViewById(R.id.magicItems);
        itemsLayout.setOnTouchListener(new ConsumeTouchListener(this));


        // Fixed catalogue of 47 brush items, each with a name, a short code, a count of 3 or 4,
        // and either "white" or an empty string. The same list instance goes to the adapter and to
        // ItemClickListener, so both see the same entries in the same order.
        ArrayList<MagicItem> items = new ArrayList<>();
        items.add(new MagicItem("magicpaint1", "a", 3, "white"));
        items.add(new MagicItem("magicpaint2", "b", 3, ""));
        items.add(new MagicItem("magicpaint3", "c", 3, "white"));
        items.add(new MagicItem("magicpaint4", "d", 3, ""));
        items.add(new MagicItem("magicpaint5", "e", 3, ""));
        items.add(new MagicItem("magicpaint6", "f", 4, "white"));
        items.add(new MagicItem("magicpaint7", "g", 4, ""));
        items.add(new MagicItem("magicpaint8", "h", 3, ""));
        items.add(new MagicItem("magicpaint9", "i", 3, ""));
        items.add(new MagicItem("magicpaint10", "j", 4, ""));
        items.add(new MagicItem("magicpaint11", "k", 4, ""));
        items.add(new MagicItem("magicpaint12", "l", 3, ""));
        items.add(new MagicItem("magicpaint13", "m", 4, ""));
        items.add(new MagicItem("magicpaint14", "n", 3, ""));

        items.add(new MagicItem("magicpaint15", "o", 3, ""));

        items.add(new MagicItem("magicpaint16", "p", 4, ""));

        items.add(new MagicItem("magicpaint17", "q", 4, ""));
        items.add(new MagicItem("magicpaint18", "r", 4, ""));
        items.add(new MagicItem("magicpaint19", "s", 4, ""));
        items.add(new MagicItem("magicpaint20", "t", 4, ""));
        items.add(new MagicItem("magicpaint21", "u", 4, ""));
        items.add(new MagicItem("magicpaint22", "v", 4, "white"));
        items.add(new MagicItem("magicpaint23", "w", 4, "white"));
        items.add(new MagicItem("magicpaint24", "x", 4, "white"));
        items.add(new MagicItem("magicpaint25", "y", 3, ""));
        items.add(new MagicItem("magicpaint26", "z", 4, ""));
        items.add(new MagicItem("magicpaint27", "ab", 4, "white"));
        items.add(new MagicItem("magicpaint28", "ac", 4, "white"));
        items.add(new MagicItem("magicpaint29", "ad", 4, "white"));
        items.add(new MagicItem("magicpaint30", "ae", 4, ""));
        items.add(new MagicItem("magicpaint31", "af", 3, "white"));
        items.add(new MagicItem("magicpaint32", "ag", 3, "white"));
        items.add(new MagicItem("magicpaint33", "ah", 4, "white"));
        items.add(new MagicItem("magicpaint34", "ai", 4, ""));
        items.add(new MagicItem("magicpaint35", "aj", 4, ""));
        items.add(new MagicItem("magicpaint36", "ak", 3, ""));
        items.add(new MagicItem("magicpaint37", "al", 4, ""));
        items.add(new MagicItem("magicpaint38", "am", 3, ""));
        items.add(new MagicItem("magicpaint39", "an", 4, ""));
        items.add(new MagicItem("magicpaint40", "ao", 4, ""));
        items.add(new MagicItem("magicpaint41", "ap", 3, ""));
        items.add(new MagicItem("magicpaint42", "aq", 3, ""));
        items.add(new MagicItem("magicpaint43", "ar", 3, ""));
        items.add(new MagicItem("magicpaint44", "as", 3, ""));
        items.add(new MagicItem("magicpaint45", "at", 4, ""));
        items.add(new MagicItem("magicpaint46", "au", 4, ""));
        items.add(new MagicItem("magicpaint47", "av", 4, ""));


        categoryList = findViewById(R.id.magicBrushCat);

        categoryList.setHasFixedSize(true);

        // This vertical manager is replaced just below by the horizontal one, which is the manager
        // the list ends up using.
        categoryList.setLayoutManager(new LinearLayoutManager(this));

        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(Editor_Magic.this);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryList.setLayoutManager(horizontalLayoutManager);

        MagicImageAdapter imageAdapter = new MagicImageAdapter(this, items);

        categoryList.setAdapter(imageAdapter);
        imageAdapter.setListener(new ItemClickListener(this, items));
        brushButtonLayout.setOnClickListener(this);
        removeButtonLayout.setOnClickListener(this);
        adjustButtonLayout.setOnClickListener(this);
        // showAnimation plays when the item panel opens and hideAnimation when it closes;
        // onDestroy drops both references.
        showAnimation = StickerResources.getMagicDownAnimation(this);
        hideAnimation = StickerResources.getMagicUpAnimation(this);

        root.setOnTouchListener(new ToolResetTouchListener(this));
        saveLayout.setOnTouchListener(new PanelResetTouchListener(this));

    }

    /**
     * Makes adjustSelected one-hot at index; an index outside 0..4 clears every slot, after which
     * the close button resets no value but still reapplies the filters.
     */
    public void setAdjustSelected(int index) {
        for (int i = 0; i < adjustSelected.length; i++) {
            if (i == index) {
                adjustSelected[i] = true;

            } else {
                adjustSelected[i] = false;
            }
        }
    }

    int whiteColor = Color.parseColor("#ffffff");
    int blackColor = Color.BLACK;
    int blackColorAlt = Color.BLACK;

    /**
     * Rebuilds the whole filter chain from the five stored ints on every call: fresh filters from
     * FilterFactory, each wrapped in an AdjustmentHost that receives its value, then grouped and
     * set on the GPU view.
     */
    public void applyFilters() {
        try {
            jp.co.cyberagent.android.gpuimage.GPUImageFilter brightness = FilterFactory.createFilter(this, FilterType.BRIGHTNESS);
            jp.co.cyberagent.android.gpuimage.GPUImageFilter contrast = FilterFactory.createFilter(this, FilterType.CONTRAST);
            jp.co.cyberagent.android.gpuimage.GPUImageFilter saturation = FilterFactory.createFilter(this, FilterType.SATURATION);
            jp.co.cyberagent.android.gpuimage.GPUImageFilter warmth = FilterFactory.createFilter(this, FilterType.SEPIA);

            jp.co.cyberagent.android.gpuimage.GPUImageFilter blur = FilterFactory.createFilter(this, FilterType.GAUSSIAN_BLUR);


            AdjustmentHost brightnessControl = new AdjustmentHost(brightness);
            AdjustmentHost contrastControl = new AdjustmentHost(contrast);
            AdjustmentHost saturationControl = new AdjustmentHost(saturation);
            AdjustmentHost warmthControl = new AdjustmentHost(warmth);
            AdjustmentHost blurControl = new AdjustmentHost(blur);

            // Brightness and contrast are squeezed from 0..100 into 20..80 with integer math: 50
            // gives 3000 / 100 + 20 = 50, 0 gives 20, 100 gives 80, and 1 still gives 20.
            brightnessControl.applyValue(((brightnessValue * 60) / 100) + 20);
            contrastControl.applyValue(((contrastValue * 60) / 100) + 20);
            // Saturation, warmth and blur are passed through without rescaling.
            saturationControl.applyValue(saturationValue);
            warmthControl.applyValue(warmthValue);
            blurControl.applyValue(blurValue);

            // GPUImageFilterGroup runs its filters in the order they are added, so brightness is
            // applied first and blur last.
            jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup group = new jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup();

            group.addFilter(brightness);
            group.addFilter(contrast);
            group.addFilter(saturation);
            group.addFilter(warmth);
            group.addFilter(blur);


            gpuImageView.setFilter(group);
            gpuImageView.requestRender();
        } catch (Error | Exception e) {
            // Any Error or Exception, OutOfMemoryError included, is only logged; a failure before
            // setFilter leaves the view with its previous filter.
            e.printStackTrace();

        }
    }

    /**
     * Shows a non-cancelable indeterminate progress dialog and runs SaveBitmapTask with it on a
     * new thread; ReturnToEditorListener runs when that dialog is dismissed.
     */
    private void saveImage() {
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.magic_plzwait), true);
        progressDialog.setCancelable(false);
        Thread thread = new Thread(new SaveBitmapTask(this, progressDialog));
        thread.start();
        progressDialog.setOnDismissListener(new ReturnToEditorListener(this));
    }


    /**
     * The three tool cases follow one pattern: set brushMode, force the item area open with the
     * arrow in its down state, and show only their own sub-panel among brush, erase and adjust.
     */
    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.magicUpDown:
                itemsLayout.requestLayout();
                itemsLayout.postInvalidate();
                // Toggles on the inner brush items rather than the outer panel, because hideItems
                // leaves the outer panel visible.
                if (brushItemsLayout.getVisibility() == View.VISIBLE) {
                    hideItems();
                } else {
                    showItems();
                }

                break;
            case R.id.magicBtnBrush:

                drawView.brushMode = BrushMode.PAINT;
                resetSelection();
                itemsLayout.setVisibility(View.VISIBLE);
                brushItemsLayout.setVisibility(View.VISIBLE);
                upDownButton.setBackgroundResource(R.drawable.magic_view_down);
                brushLayout.setVisibility(View.VISIBLE);
                eraseLayout.setVisibility(View.GONE);
                adjustLayout.setVisibility(View.GONE);
                selectTool(R.id.ivBtnBrush);

                break;
            case R.id.magicBtnRemove:
                drawView.brushMode = BrushMode.ERASE;
                resetSelection();
                selectTool(R.id.imgEraser);

                itemsLayout.setVisibility(View.VISIBLE);
                brushItemsLayout.setVisibility(View.VISIBLE);
                upDownButton.setBackgroundResource(R.drawable.magic_view_down);

                brushLayout.setVisibility(View.GONE);
                eraseLayout.setVisibility(View.VISIBLE);
                adjustLayout.setVisibility(View.GONE);

                break;
            case R.id.magicBtnAdjust:
                resetSelection();
                selectTool(R.id.imgAdjust);

                // Adjusting sets brushMode to FALSE, unlike the brush and erase cases.
                drawView.brushMode = BrushMode.FALSE;


                itemsLayout.setVisibility(View.VISIBLE);
                brushItemsLayout.setVisibility(View.VISIBLE);
                upDownButton.setBackgroundResource(R.drawable.magic_view_down);

                brushLayout.setVisibility(View.GONE);
                eraseLayout.setVisibility(View.GONE);
                adjustLayout.setVisibility(View.VISIBLE);

                break;
            case R.id.magicTopBack:
                onBackPressed();
                break;

            case R.id.magicTopSubmit:
                // Debounced so that a double tap cannot start two saves within 1500 ms.
                if (canClick()) {
                    resetSelection();
                    drawView.brushMode = BrushMode.FALSE;


                    brushLayout.setVisibility(View.GONE);
                    eraseLayout.setVisibility(View.GONE);
                    adjustLayout.setVisibility(View.GONE);
                    itemsLayout.setVisibility(View.GONE);
                    // Passing 0 matches no tool, which clears every highlight and sets brushMode
                    // to FALSE again.
                    selectTool(0);
                    saveImage();
                }
                break;

            case R.id.magicBrushEraseIB:
                drawView.undo();
                break;

            // Each adjust icon case relabels the panel, highlights its icon, records its slot in
            // adjustSelected and loads that adjustment's stored value into the shared seekbar,
            // followed by apply() as everywhere else the seekbar is reconfigured.
            case R.id.magicBrightness:
                adjustNameText.setText(getResources().getString(R.string.magic_light));
                highlightAdjust(R.id.magicBrightness);

                setAdjustSelected(0);

                adjustSeekbar.setMinStartValue(brightnessValue);
                adjustSeekbar.apply();
                break;
            case R.id.magicContrast:
                adjustNameText.setText(getResources().getString(R.string.magic_contrast));
                highlightAdjust(R.id.magicContrast);
                setAdjustSelected(1);
                adjustSeekbar.setMinStartValue(contrastValue);
                adjustSeekbar.apply();


                break;
            case R.id.magicSaturation:
                adjustNameText.setText(getResources().getString(R.string.magic_saturation));
                highlightAdjust(R.id.magicSaturation);
                setAdjustSelected(2);

                adjustSeekbar.setMinStartValue(saturationValue);
                adjustSeekbar.apply();
                break;
            case R.id.magicWarm:
                adjustNameText.setText(getResources().getString(R.string.magic_warm));
                highlightAdjust(R.id.magicWarm);
                setAdjustSelected(3);

                adjustSeekbar.setMinStartValue(warmthValue);
                adjustSeekbar.apply();
                break;

            case R.id.magicBlur:
                adjustNameText.setText(getResources().getString(R.string.magic_blur));
                highlightAdjust(R.id.magicBlur);
                setAdjustSelected(4);
                adjustSeekbar.setMinStartValue(blurValue);
                adjustSeekbar.apply();


                break;

            // Resets only the first selected slot to its field default (50, or 0 for warmth and
            // blur), pushes that value to the seekbar and re-renders; since setAdjustSelected
            // keeps at most one slot true, at most one value changes.
            case R.id.magicAdjustCLose:
                if (adjustSelected[0]) {

                    brightnessValue = 50;

                    adjustSeekbar.setMinStartValue(brightnessValue);

                } else if (adjustSelected[1]) {

                    contrastValue = 50;
                    adjustSeekbar.setMinStartValue(contrastValue);

                } else if (adjustSelected[2]) {
                    saturationValue = 50;
                    adjustSeekbar.setMinStartValue(saturationValue);

                } else if (adjustSelected[3]) {
                    warmthValue = 0;

                    adjustSeekbar.setMinStartValue(warmthValue);

                } else if (adjustSelected[4]) {
                    blurValue = 0;
                    adjustSeekbar.setMinStartValue(blurValue);

                }
                adjustSeekbar.apply();
                applyFilters();

                break;

        }
    }


    /**
     * Has an empty body, so the calls from submit and handleBorderAction change nothing.
     */
    public void resetSelection() {
    }

    /**
     * Decodes amount raw resources named first + "1" through first + amount, or "fix1" onward when
     * first is empty, into the shared bitmaps list and hands it to drawView. Example: first "b"
     * with amount 3 reads b1, b2 and b3.
     */
    public void loadPaintBitmaps(String first, int amount, String fileName) {

        // The same list object is cleared and refilled on every call, so bitmaps from an earlier
        // selection are dropped from it before decoding.
        bitmaps.clear();
        // Only an empty prefix selects "fix"; a null first throws a NullPointerException here.
        if (first.equalsIgnoreCase("")) {
            // With amount 0 or less no resources are read, and drawView receives an empty list.
            for (int i = 0; i < amount; i++) {
                byte[] bytes = EffectApplication.readRawBytes(this, "fix" + String.valueOf(i + 1));
                bitmaps.add(BitmapFactory.decodeByteArray(bytes, 0, bytes.length, new BitmapFactory.Options()));

            }

        } else {
            for (int i = 0; i < amount; i++) {
                byte[] bytes = EffectApplication.readRawBytes(this, first + String.valueOf(i + 1));
                bitmaps.add(BitmapFactory.decodeByteArray(bytes, 0, bytes.length, new BitmapFactory.Options()));
            }
        }
        drawView.setBitmap(bitmaps);

    }

    /**
     * Finds the three tool sub-panels and configures all four seekbars, then sets the starting
     * state: paint mode, brightness selected and highlighted, and the adjust seekbar at 50 to
     * match brightnessValue.
     */
    private void initAdjustControls() {
        brushLayout = findViewById(R.id.magicBrushLin);
        eraseLayout = findViewById(R.id.magicBrushErase);
        adjustLayout = findViewById(R.id.magicBrushAdjust);
        adjustNameText = findViewById(R.id.magicAdjustName);
        adjustNameText.setText(getResources().getString(R.string.magic_light));
        sizeSeekbar = findViewById(R.id.magicBrushSizeSeek);
        opacitySeekbar = findViewById(R.id.magicBrushOpacitySeek);
        eraseSeekbar = findViewById(R.id.magicBrushEraseSeek);
        sizeSeekbar.setCornerRadius(20);
        // The integer division runs before the float cast, so a step that does not divide the
        // range evenly loses the remainder; with 10, 4 and 1 the maximum is 6.
        sizeSeekbar
                .setMaxValue((float) ((sizeMax - sizeMin) / sizeStep));
        sizeSeekbar.setDataType(1);
        sizeSeekbar.setMinStartValue(0);
        sizeSeekbar.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        sizeSeekbar.apply();
        opacitySeekbar.setCornerRadius(20);
        // Opacity runs 0..255 and starts at its maximum, while eraser size runs 0..100 and starts
        // at 25.
        opacitySeekbar
                .setMaxValue(255);
        opacitySeekbar.setDataType(1);
        opacitySeekbar.setMinStartValue(255);
        opacitySeekbar.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        opacitySeekbar.apply();
        eraseSeekbar.setCornerRadius(20);
        eraseSeekbar.setMaxValue(100);
        eraseSeekbar.setDataType(1);
        eraseSeekbar.setMinStartValue(25);
        eraseSeekbar.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        eraseSeekbar.apply();

        // Painting is the starting mode, which matches the brush highlight that initToolIcons
        // applies afterwards.
        drawView.brushMode = BrushMode.PAINT;

        adjustIcons[0] = findViewById(R.id.magicBrightness);
        adjustIcons[1] = findViewById(R.id.magicContrast);
        adjustIcons[2] = findViewById(R.id.magicSaturation);
        adjustIcons[3] = findViewById(R.id.magicWarm);
        adjustIcons[4] = findViewById(R.id.magicBlur);


        // Brightness is the starting adjustment, consistent with the name text set above and with
        // adjustSelected[0] set below.
        highlightAdjust(R.id.magicBrightness);

        for (int i = 0; i < adjustIcons.length; i++) {
            adjustIcons[i].setOnClickListener(this);
        }

        adjustSelected[0] = true;
        adjustSelected[1] = false;
        adjustSelected[2] = false;
        adjustSelected[3] = false;
        adjustSelected[4] = false;


        sizeSeekbar.setOnSeekbarChangeListener(new BrushSizeListener(this));
        opacitySeekbar.setOnSeekbarChangeListener(new AlphaListener(this));

        eraseSeekbar.setOnSeekbarChangeListener(new EraseSizeListener(this));

        adjustSeekbar = findViewById(R.id.magicSeekAdjust);
        adjustSeekbar.setCornerRadius(20);
        adjustSeekbar.setMaxValue(100);
        adjustSeekbar.setDataType(1);
        adjustSeekbar.setMinStartValue(50);
        adjustSeekbar.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        adjustSeekbar.apply();
        adjustSeekbar.setOnSeekbarChangeListener(new ParamSeekListener(this));
        adjustSeekbar.setOnSeekbarFinalValueListener(new NoOpSeekListener(this));
    }

    /**
     * Shows a non-cancelable progress dialog and starts ApplyFilterTask on a new thread with the
     * path and the dialog; LayoutOnDismissListener runs once the dialog is dismissed.
     */
    private void processImage(final String imagePath) {


        final ProgressDialog progressDialog = new ProgressDialog(this);

        progressDialog.setMessage(getResources().getString(R.string.magic_plzwait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        Thread thread = new Thread(new ApplyFilterTask(this, imagePath, progressDialog));
        thread.start();
        progressDialog.setOnDismissListener(new LayoutOnDismissListener(this));

    }

    /**
     * Tints the matching adjust icon with the accent color and gives the others the transparent
     * color; an id that matches none leaves all five transparent.
     */
    public void highlightAdjust(int id) {
        for (int i = 0; i < adjustIcons.length; i++) {
            if (adjustIcons[i].getId() == id) {
                adjustIcons[i].setColorFilter(ContextCompat.getColor(this, R.color.colorAccent));
            } else {
                adjustIcons[i].setColorFilter(ContextCompat.getColor(this, R.color._transparent));
            }
        }

    }

    /**
     * Paired with hideItems: the arrow shows its down image while the items are open and its up
     * image while they are closed.
     */
    private void showItems() {
        upDownButton.animate().setDuration(500).start();
        upDownButton.setBackgroundResource(R.drawable.magic_view_down);
        brushItemsLayout.setVisibility(View.VISIBLE);
        itemsLayout.startAnimation(showAnimation);


        itemsLayout.requestLayout();
        itemsLayout.postInvalidate();
    }

    private void hideItems() {
        upDownButton.animate().setDuration(500).start();
        upDownButton.setBackgroundResource(R.drawable.magic_view_up);
        // The outer panel stays visible and plays the hide animation, while only the inner brush
        // items are removed from layout.
        itemsLayout.startAnimation(hideAnimation);

        brushItemsLayout.setVisibility(View.GONE);
        itemsLayout.requestLayout();
        itemsLayout.postInvalidate();
    }

    /**
     * Starts StartAnimationTask on a new thread, clears Glide's memory cache, drops view and
     * animation references, recycles resultBitmap and requests garbage collection; any Exception
     * or OutOfMemoryError is only logged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Thread startThread = new Thread(new StartAnimationTask(this));
            startThread.start();

            Glide.get(this).clearMemory();

            itemsLayout = null;
            showAnimation = null;
            hideAnimation = null;

            brushItemsLayout = null;
            // The null check covers runs where no result was produced, and nulling after recycle
            // keeps this field from being recycled a second time.
            if (resultBitmap != null) {
                resultBitmap.recycle();
                resultBitmap = null;
            }


            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * The first back press closes an open item panel and clears the tool highlights; the
     * activity's default back handling runs only when the panel is already hidden.
     */
    @Override
    public void onBackPressed() {
        if (itemsLayout.getVisibility() == View.VISIBLE) {
            itemsLayout.setVisibility(View.GONE);
            selectTool(0);

        } else {
            super.onBackPressed();

        }


    }

    /**
     * Closes every panel and turns drawing off for both action strings; only "hideboder" also
     * calls resetSelection.
     */
    private void handleBorderAction(View view, String action) {
        if (action.equals("hideboder")) {
            resetSelection();
        }
        itemsLayout.setVisibility(View.GONE);
        brushLayout.setVisibility(View.GONE);
        eraseLayout.setVisibility(View.GONE);
        adjustLayout.setVisibility(View.GONE);
        drawView.brushMode = BrushMode.FALSE;
    }

    /**
     * The move and up callbacks reach this empty body and the one below, so only the down
     * callbacks change any state.
     */
    private void handleTouchView(View view) {
    }

    private void handleTouchEnd(View view) {
    }

    public void onCenterX(View view) {
    }

    public void onCenterXY(View view) {
    }

    public void onCenterY(View view) {
    }

    public void onOtherXY(View view) {
    }

    /**
     * Rotate and scale down events pass "viewboder", while touch down passes "hideboder"; both
     * close the panels.
     */
    public void onRotateDown(View view) {
        handleBorderAction(view, "viewboder");
    }

    public void onRotateMove(View view) {
        handleTouchView(view);
    }

    public void onRotateUp(View view) {
        handleTouchEnd(view);
    }

    public void onScaleDown(View view) {
        handleBorderAction(view, "viewboder");
    }

    public void onScaleMove(View view) {
        handleTouchView(view);
    }

    public void onScaleUp(View view) {
        handleTouchEnd(view);
    }

    public void onTouchDown(View view) {
        handleBorderAction(view, "hideboder");
    }

    public void onTouchMove(View view) {
        handleTouchView(view);
    }

    public void onTouchUp(View view) {
        handleTouchEnd(view);
    }


}

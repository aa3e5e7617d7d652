/*
 * Robolectric tests that drive Editor_Main through its real views. A photo is opened and stickers
 * are added with EditorSupport, then touches, clicks and back presses are sent. The tests check
 * the resulting sticker state, panel visibility and pixels. Gestures go through TestSupport.touch
 * or dispatchTouchEvent, and the main looper is idled wherever the editor posts work or animates.
 * A sticker's controls are reached by child index: 2 copies, 3 rotates, 4 deletes and 5 zooms.
 */
package com.alrarix.makeup.salon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.beldarex.items.StickerResources;
import com.evlalor.editor.view.StickerView;
import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.Editor_Share;
import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;
import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.TestSupport;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import uz.shift.colorpicker.LineColorPicker;

@RunWith(RobolectricTestRunner.class)
public class StickerEditorTest {
    /**
     * Returns the bitmap on the main image view. The cast throws ClassCastException if the
     * drawable is of any other type.
     */
    private static Bitmap shown(Editor_Main main) {
        return ((BitmapDrawable) main.mainImage.getDrawable()).getBitmap();
    }

    /**
     * A down and an up at the same point, with no move between, which views read as a tap.
     */
    private static void press(View view, float x, float y) {
        TestSupport.touch(view, MotionEvent.ACTION_DOWN, x, y);
        TestSupport.touch(view, MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void thePhotoShowsOnACanvasOfItsSize() {
        Editor_Main main = EditorSupport.open();
        // The shown bitmap is the base bitmap instance itself, and the canvas matches its size
        // exactly.
        assertSame(main.baseBitmap, shown(main));
        assertEquals(main.baseBitmap.getWidth(), main.canvasLayout.getWidth());
        assertEquals(main.baseBitmap.getHeight(), main.canvasLayout.getHeight());
        // 300x200 is fitted to the 320 px wide screen.
        assertEquals(320, main.baseBitmap.getWidth());
    }

    @Test
    public void aStickerFromAPageLandsSelectedShowingItsImage() {
        Editor_Main main = EditorSupport.open();
        StickerView sticker = EditorSupport.addSticker(main);
        // Exactly one sticker is present, it is selected, and its options panel is open.
        assertEquals(1, main.stickerLayer.getChildCount());
        assertTrue(sticker.getBorderVisbilty());
        // The sticker keeps its asset path: the stickers folder, the first sparkle name and the
        // .png suffix.
        assertEquals("stickers/" + StickerResources.sparkleStickers[0] + ".png", sticker.getResId());
        assertEquals(View.VISIBLE, main.opacityPanel.getVisibility());
        // The asset is decoded separately, and its centre pixel is compared with the centre of the
        // rendered mesh. This shows the sticker draws that image and not something else.
        Bitmap image = BitmapFactory.decodeStream(openAsset(main, sticker.getResId()));
        Bitmap drawn = TestSupport.picture(sticker.meshView);
        assertEquals(image.getPixel(image.getWidth() / 2, image.getHeight() / 2), drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
    }

    /**
     * Wraps the checked IOException so the helper can be used inside an expression.
     */
    private static java.io.InputStream openAsset(Editor_Main main, String path) {
        try {
            return main.getAssets().open(path);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void handlesDragZoomRotateCopyAndDelete() {
        Editor_Main main = EditorSupport.open();
        StickerView sticker = EditorSupport.addSticker(main);
        // The drag is measured from the sticker's own position. A move from (75,75) to (105,115)
        // must shift the sticker by exactly 30 and 40.
        float x = sticker.getX();
        float y = sticker.getY();
        TestSupport.touch(sticker, MotionEvent.ACTION_DOWN, 75, 75);
        TestSupport.touch(sticker, MotionEvent.ACTION_MOVE, 105, 115);
        TestSupport.touch(sticker, MotionEvent.ACTION_UP, 105, 115);
        assertEquals(x + 30, sticker.getX(), 0.01f);
        assertEquals(y + 40, sticker.getY(), 0.01f);

        // Child 5 is the zoom handle. Dragging it 30 px right and down must scale the sticker past
        // 1.2.
        View zoom = sticker.getChildAt(5);
        TestSupport.touch(zoom, MotionEvent.ACTION_DOWN, 5, 5);
        TestSupport.touch(zoom, MotionEvent.ACTION_MOVE, 35, 35);
        assertTrue(sticker.getScaleX() > 1.2f);

        int[] parent = new int[2];
        main.stickerLayer.getLocationOnScreen(parent);
        // The sticker centre in screen coordinates is the parent's screen origin plus the
        // sticker's offset and half its size. Moving the pointer from 100 px right of that centre
        // to 100 px below it turns the angle from 0 to 90 degrees, because y grows downwards.
        float cx = parent[0] + sticker.getX() + sticker.getWidth() / 2f;
        float cy = parent[1] + sticker.getY() + sticker.getHeight() / 2f;
        View rotate = sticker.getChildAt(3);
        TestSupport.touch(rotate, MotionEvent.ACTION_DOWN, cx + 100, cy);
        TestSupport.touch(rotate, MotionEvent.ACTION_MOVE, cx, cy + 100);
        TestSupport.touch(rotate, MotionEvent.ACTION_UP, cx, cy + 100);
        assertEquals(90f, sticker.getRotation(), 0.5f);

        // Child 2 copies. The copy is added after the original, takes the selection from it and
        // keeps the same asset.
        sticker.getChildAt(2).performClick();
        assertEquals(2, main.stickerLayer.getChildCount());
        StickerView copy = (StickerView) main.stickerLayer.getChildAt(1);
        assertTrue(copy.getBorderVisbilty());
        assertFalse(sticker.getBorderVisbilty());
        assertEquals(sticker.getResId(), copy.getResId());

        // Child 4 deletes. Removing the selected copy also hides the options panel.
        copy.getChildAt(4).performClick();
        assertEquals(1, main.stickerLayer.getChildCount());
        assertEquals(View.GONE, main.opacityPanel.getVisibility());

        // A touch on the empty canvas deselects.
        sticker.setBorderVisibility(true);
        press(main.canvasLayout, 2, 2);
        assertFalse(sticker.getBorderVisbilty());
    }

    @Test
    public void twoFingersScaleTheSticker() {
        Editor_Main main = EditorSupport.open();
        StickerView sticker = EditorSupport.addSticker(main);
        long now = SystemClock.uptimeMillis();
        TestSupport.touch(sticker, MotionEvent.ACTION_DOWN, 50, 75);
        // Second finger down, with pointer index 1 packed into the action through
        // ACTION_POINTER_INDEX_SHIFT. The fingers start 50 px apart (at 50 and 100) and then move
        // to 25 and 125, which are 100 px apart, so the expected scale is 100 / 50 = 2.0.
        sticker.dispatchTouchEvent(twoFingers(now, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 100));
        sticker.dispatchTouchEvent(twoFingers(now, MotionEvent.ACTION_MOVE, 25, 125));
        assertEquals(2.0f, sticker.getScaleX(), 0.01f);
    }

    private static MotionEvent twoFingers(long time, int action, float left, float right) {
        // Pointer ids are 0 and 1, both at y 75, so the span between them is just the difference
        // in x.
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = left;
        coords[0].y = 75;
        coords[1].x = right;
        coords[1].y = 75;
        // x and y precision are 1. Meta state, button state, device id, edge flags, source and
        // flags are all 0.
        return MotionEvent.obtain(time, time, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void opacityHuePaletteColourDialogAndReset() {
        Editor_Main main = EditorSupport.open();
        StickerView sticker = EditorSupport.addSticker(main);
        // Opening the opacity panel and then setting progress 100 must reach the selected
        // sticker's stored alpha.
        main.findViewById(R.id.stickerOPacity).performClick();
        ((SeekBar) main.findViewById(R.id.seekOPacitys)).setProgress(100);
        assertEquals(100, sticker.getAlphaProg());

        main.findViewById(R.id.stickerColor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((SeekBar) main.findViewById(R.id.seekBarColorMains)).setProgress(180);
        assertEquals(180, sticker.getHueProg());
        assertEquals("colored", sticker.getColorType());

        LineColorPicker palette = main.findViewById(R.id.stickerColorPallates);
        // Each palette cell is the palette width divided by the colour count, and a tap at 4.5
        // cells hits the middle of cell 4. For example, 10 colours over 320 px give 32 px cells
        // and a tap at x 144.
        float cell = palette.getWidth() / (float) StickerResources.colorHexes.length;
        press(palette, cell * 4.5f, 5);
        // A palette pick sets that exact colour and switches the colour type to white.
        assertEquals(Color.parseColor(StickerResources.colorHexes[4]), sticker.getColor());
        assertEquals("white", sticker.getColorType());

        // Cancel on the hue bar resets the hue to 1 and the type back to colored, even though the
        // palette had set white.
        main.findViewById(R.id.ibSeekBarColorCancel).performClick();
        assertEquals(1, sticker.getHueProg());
        assertEquals("colored", sticker.getColorType());

        // The colour button opens a platform AlertDialog, unlike the appcompat dialogs used for
        // save and exit. Its positive button applies main.selectedColor.
        main.findViewById(R.id.stickerColorIb).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("white", sticker.getColorType());
        assertEquals(main.selectedColor, sticker.getColor());
    }

    @Test
    public void aHeldArrowKeepsMovingTheStickerUntilReleased() {
        Editor_Main main = EditorSupport.open();
        StickerView sticker = EditorSupport.addSticker(main);
        main.findViewById(R.id.stickerMove).performClick();
        View right = main.findViewById(R.id.ibstickerRight);
        float x = sticker.getX();
        TestSupport.touch(right, MotionEvent.ACTION_DOWN, 5, 5);
        // At 199 ms the sticker has not moved, because the repeat has not started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertEquals(x, sticker.getX(), 0.01f);
        // First after 200 ms, then every 25 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(101));
        assertEquals(x + 5, sticker.getX(), 0.01f);
        TestSupport.touch(right, MotionEvent.ACTION_UP, 5, 5);
        // A further 300 ms after release brings no more moves, so lifting the finger cancels the
        // pending repeats.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(x + 5, sticker.getX(), 0.01f);
    }

    @Test
    public void aFilterBlendsOverThePhotoAndTheFirstRestoresIt() {
        Editor_Main main = EditorSupport.open();
        main.findViewById(R.id.tattooFilters).performClick();
        // The second idle lets work that was posted by the first pass run before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        // There are four filters. Position 2 must change pixel (10,10) in the green half while
        // keeping the photo's width.
        assertEquals(4, main.filterList.getAdapter().getItemCount());
        main.filterList.findViewHolderForAdapterPosition(2).itemView.performClick();
        Bitmap filtered = shown(main);
        assertNotEquals(main.baseBitmap.getPixel(10, 10), filtered.getPixel(10, 10));
        assertEquals(main.baseBitmap.getWidth(), filtered.getWidth());

        // Position 0 puts back the base bitmap instance itself, not a filtered copy.
        main.filterList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertSame(main.baseBitmap, shown(main));
    }

    @Test
    public void aTouchOnADeselectedStickerSelectsItForTheOptions() {
        Editor_Main main = EditorSupport.open();
        StickerView first = EditorSupport.addSticker(main);
        StickerView second = EditorSupport.addSticker(main);
        // A tap near the canvas corner, outside both stickers, clears every selection.
        press(main.canvasLayout, 2, 2);
        assertFalse(first.getBorderVisbilty());
        assertFalse(second.getBorderVisbilty());

        // Tapping a deselected sticker selects it and shows its zoom handle (child 5).
        press(first, 75, 75);
        assertTrue(first.getBorderVisbilty());
        assertEquals(View.VISIBLE, first.getChildAt(5).getVisibility());
        press(second, 75, 75);
        assertFalse(first.getBorderVisbilty());
        assertTrue(second.getBorderVisbilty());
        // Opacity changes go only to the selected sticker: the second gets 76 while the first
        // keeps 255, its untouched full alpha.
        main.findViewById(R.id.stickerOPacity).performClick();
        ((SeekBar) main.findViewById(R.id.seekOPacitys)).setProgress(76);
        assertEquals(76, second.getAlphaProg());
        assertEquals(255, first.getAlphaProg());
    }

    @Test
    public void theDrawerShowsEachStickerBelowTheTopBarAndLocksAndUnlocksAll() {
        Editor_Main main = EditorSupport.open();
        StickerView first = EditorSupport.addSticker(main);
        StickerView second = EditorSupport.addSticker(main);
        // btnLoc opens the sticker drawer.
        main.findViewById(R.id.btnLoc).performClick();
        // A touch opens that sticker's options, which hide the editor's button row.
        press(first, 75, 75);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.stickerFrames.getVisibility());
        assertEquals(View.VISIBLE, main.opacityPanel.getVisibility());
        // The drawer starts at or below the top bar's bottom edge, so the bar does not cover it.
        assertTrue(main.stickerFrames.getTop() >= main.findViewById(R.id.tattooTop).getBottom());
        // There is one thumbnail per sticker, and the first shows the same bitmap instance that
        // the first sticker's mesh shows.
        assertEquals(2, main.stickerController.itemContainer.getChildCount());
        assertSame(first.meshView.getShownBitmap(), ((BitmapDrawable) ((ImageView) main.stickerController.itemContainer.getChildAt(0)).getDrawable()).getBitmap());

        // One tap on the lock icon locks every sticker, and a second tap unlocks them all.
        main.stickerController.lockIcon.performClick();
        assertEquals("LOCKED", first.getLockUnlockStatus());
        assertEquals("LOCKED", second.getLockUnlockStatus());
        main.stickerController.lockIcon.performClick();
        assertEquals("UNLOCKED", first.getLockUnlockStatus());
        assertEquals("UNLOCKED", second.getLockUnlockStatus());
    }

    @Test
    public void saveWritesTheCanvasAndOpensShare() throws Exception {
        Editor_Main main = EditorSupport.open();
        EditorSupport.addSticker(main);
        // Save asks for confirmation, and the share screen starts after the write, so the test
        // waits for the started intent instead of checking at once.
        main.findViewById(R.id.tattooSave).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Editor_Share.class.getName(), share.getComponent().getClassName());
        // The saved file's path travels in the "path" extra, the one Editor_Share reads.
        File saved = new File(share.getStringExtra("path"));
        assertTrue(saved.getName().endsWith(".png"));
        // The written file is closed: no open descriptor of this process still points at it.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            // Each entry under /proc/self/fd is a link to something this process holds open, and
            // its canonical path is the file it points at.
            assertNotEquals(saved.getCanonicalPath(), fd.getCanonicalPath());
        }
        // The picture must be the canvas size, and the test expects pixel (2,2) to match the base
        // photo there.
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(main.canvasLayout.getWidth(), picture.getWidth());
        assertEquals(main.canvasLayout.getHeight(), picture.getHeight());
        assertEquals(main.baseBitmap.getPixel(2, 2), picture.getPixel(2, 2));
    }

    @Test
    public void backClosesFiltersOptionsAndDrawerThenAsksToExit() {
        Editor_Main main = EditorSupport.open();
        EditorSupport.addSticker(main);
        // Back closes one layer per press, innermost first: the options panel, then the filter
        // panel, then the drawer. Only after that does it offer to exit.
        assertEquals(View.VISIBLE, main.opacityPanel.getVisibility());
        main.onBackPressed();
        assertEquals(View.GONE, main.opacityPanel.getVisibility());
        main.findViewById(R.id.tattooItems).performClick();
        assertEquals(View.VISIBLE, main.filterPanel.getVisibility());
        main.onBackPressed();
        assertEquals(View.GONE, main.filterPanel.getVisibility());
        main.findViewById(R.id.btnLoc).performClick();
        main.onBackPressed();
        // The drawer closes after a delay, so 250 ms are idled before checking that it is gone
        // while the activity keeps running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(View.GONE, main.stickerFrames.getVisibility());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}

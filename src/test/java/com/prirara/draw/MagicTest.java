/*
 * These Robolectric tests cover the glitter drawing screen, which opens on a cut of a photo file.
 * open() runs before each test. It writes a 400 by 200 photo, red on the left and blue on the
 * right, and opens the screen on its middle half. It then waits until the filtered image is shown.
 * The tests go through the panels in turn: brush sets and sliders, erasing and undo, and the five
 * adjust filters, read back by chain() from the GPUImage filter group. Last come the Back and
 * outside-touch rules and saving, which merges the paint onto the photo and opens the sticker
 * editor.
 */
package com.prirara.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrarix.makeup.salon.Editor_Main;
import com.prirara.adapter.MagicViewHolder;
import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;
import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.TestSupport;

import java.io.File;
import java.time.Duration;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MagicTest {
    /**
     * Gives each test a fresh folder for the photo; the rule deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Editor_Magic magic;

    /** The glitter screen on the middle half of a red-left, blue-right photo, once it is shown. */
    @Before
    public void open() throws Exception {
        // The left half of the 400 by 200 photo is red and the right half is blue.
        File photo = TestSupport.photo(folder.newFile("photo.png"), 400, 200, Color.RED, Color.BLUE);
        // The path carries the cut as fractions of the photo: left 0.25, top 0.0, width 0.5 and
        // height 1.0. That is x from 100 to 300 over the full 200 rows, a 200 by 200 square that
        // is half red and half blue.
        Intent intent = new Intent().putExtra("imagePath", photo.getAbsolutePath() + ":0.25:0.0:0.5:1.0");
        magic = Robolectric.buildActivity(Editor_Magic.class, intent).setup().get();
        // The image is loaded and filtered off the main thread, so the test waits until a drawable
        // appears.
        TestSupport.until(() -> magic.gpuImageView.getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts the pixels of any opacity in the square from x-radius up to x+radius, clipped to the
     * canvas. The ranges stop before the upper bound, so a radius of 10 checks at most 20 by 20
     * pixels.
     */
    private int paintedPixels(int x, int y, int radius) {
        Bitmap canvas = magic.drawView.canvasBitmap;
        int count = 0;
        for (int i = Math.max(0, x - radius); i < Math.min(canvas.getWidth(), x + radius); i++) {
            for (int j = Math.max(0, y - radius); j < Math.min(canvas.getHeight(), y + radius); j++) {
                if (Color.alpha(canvas.getPixel(i, j)) != 0) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void opensTheCutOfThePhotoWithBrushSetA() throws Exception {
        Bitmap shown = magic.gpuImageView.capture();
        // The cut from open() is square, so the captured image must be square.
        assertEquals(shown.getWidth(), shown.getHeight());
        // Five pixels in from each side of the middle row lands inside the red and the blue
        // halves.
        assertEquals(Color.RED, shown.getPixel(5, shown.getHeight() / 2));
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() - 5, shown.getHeight() / 2));
        // The layout that is saved takes the width of the shown image.
        assertEquals(shown.getWidth(), magic.saveLayout.getWidth());
        // The screen opens with the first brush set, which holds three brushes.
        assertEquals(3, magic.drawView.brushBitmaps.size());
    }

    @Test
    public void aBrushItemTapLoadsItsSetAndHighlightsIt() {
        magic.findViewById(R.id.magicBtnBrush).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = magic.categoryList;
        // Position 5 is the sixth item of the list that the Brush button shows.
        MagicViewHolder item = (MagicViewHolder) list.findViewHolderForAdapterPosition(5);
        item.imageView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The holder is looked up again because the tap rebinds the list, and the old holder may
        // no longer show position 5.
        item = (MagicViewHolder) list.findViewHolderForAdapterPosition(5);
        // Item 6 is brush set "f" with four brushes.
        assertEquals(4, magic.drawView.brushBitmaps.size());
        assertNotNull(magic.drawView.brushBitmaps.get(3));
        // The chosen item gets the magic_whi background, and item 0 drops back to magic_bl, so
        // only the chosen item stands out.
        assertEquals(R.drawable.magic_whi, shadowOf(item.imageView.getBackground()).getCreatedFromResId());
        MagicViewHolder first = (MagicViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(R.drawable.magic_bl, shadowOf(first.imageView.getBackground()).getCreatedFromResId());
    }

    @Test
    public void paintEraseAndUndoTheLastStroke() {
        // A tap with no movement still paints one brush mark where it lands.
        TestSupport.touch(magic.drawView, MotionEvent.ACTION_DOWN, 100, 100);
        TestSupport.touch(magic.drawView, MotionEvent.ACTION_UP, 100, 100);
        // Twice the brush step is wide enough around the tap to catch the mark.
        int radius = magic.drawView.stepSize * 2;
        assertTrue(paintedPixels(100, 100, radius) > 0);

        magic.findViewById(R.id.magicBtnRemove).performClick();
        // An erase size of 400 is far wider than the mark, so one tap removes it all.
        magic.drawView.setBrushSizeErase(400);
        TestSupport.touch(magic.drawView, MotionEvent.ACTION_DOWN, 100, 100);
        TestSupport.touch(magic.drawView, MotionEvent.ACTION_UP, 100, 100);
        assertEquals(0, paintedPixels(100, 100, radius));

        // magicBrushEraseIB undoes the last stroke, here the erase, and the paint comes back.
        magic.findViewById(R.id.magicBrushEraseIB).performClick();
        assertTrue(paintedPixels(100, 100, radius) > 0);

        // With Adjust selected a tap draws nothing, so undo still takes back the last stroke.
        magic.findViewById(R.id.magicBtnBrush).performClick();
        int before = paintedPixels(200, 150, radius);
        TestSupport.touch(magic.drawView, MotionEvent.ACTION_DOWN, 200, 150);
        TestSupport.touch(magic.drawView, MotionEvent.ACTION_UP, 200, 150);
        // Pixels already painted near (200,150) before this stroke are counted, so the check needs
        // the count to grow.
        assertTrue(paintedPixels(200, 150, radius) > before);
        magic.findViewById(R.id.magicBtnAdjust).performClick();
        TestSupport.touch(magic.drawView, MotionEvent.ACTION_DOWN, 50, 50);
        TestSupport.touch(magic.drawView, MotionEvent.ACTION_UP, 50, 50);
        // This undo must take back the brush stroke at (200,150), because the Adjust tap made no
        // stroke; the count returns to before.
        magic.findViewById(R.id.magicBrushEraseIB).performClick();
        assertEquals(before, paintedPixels(200, 150, radius));
    }

    @Test
    public void brushSizeOpacityAndEraseSliders() {
        magic.findViewById(R.id.magicBtnBrush).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View size = magic.sizeSeekbar;
        // The size slider runs 0..6; a higher value is a bigger brush, a smaller divisor.
        TestSupport.touch(size, MotionEvent.ACTION_UP, size.getWidth() * 5.1f / 6, 5);
        // The size runs backwards: value v gives sizeMin + sizeMax - v. At v = 5 that is sizeMin +
        // sizeMax - 5.
        assertEquals(magic.sizeMin + magic.sizeMax - 5, magic.drawView.penBrushSize);
        View opacity = magic.opacitySeekbar;
        TestSupport.touch(opacity, MotionEvent.ACTION_UP, opacity.getWidth() * 0.5f, 5);
        // The opacity slider sets the alpha of the whole drawing view; halfway gives 0.5.
        assertEquals(0.5f, magic.drawView.getAlpha(), 0.01f);

        magic.findViewById(R.id.magicBtnRemove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View erase = magic.eraseSeekbar;
        TestSupport.touch(erase, MotionEvent.ACTION_UP, erase.getWidth() * 0.4f, 5);
        // Four tenths of the erase slider gives a size of 40, which fits a slider that runs to
        // 100.
        assertEquals(40, magic.drawView.eraseBrushSize);
    }

    @Test
    public void eachAdjustSliderDrivesItsFilterAndResetRestoresIt() {
        magic.findViewById(R.id.magicBtnAdjust).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The five icons are listed in the same order as the five filters that chain() reads.
        int[] icons = {R.id.magicBrightness, R.id.magicContrast, R.id.magicSaturation, R.id.magicWarm, R.id.magicBlur};
        // The filter values before any slider moves; every later check compares against these.
        float[] before = chain();
        for (int i = 0; i < icons.length; i++) {
            magic.findViewById(icons[i]).performClick();
            View slider = magic.adjustSeekbar;
            // Moving to nine tenths of the width pushes the selected filter away from its starting
            // value.
            TestSupport.touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() * 0.9f, 5);
            TestSupport.touch(slider, MotionEvent.ACTION_UP, slider.getWidth() * 0.9f, 5);
            float[] after = chain();
            for (int j = 0; j < icons.length; j++) {
                if (j == i) {
                    // Only the filter behind the selected icon may change; the other four must
                    // keep their values.
                    assertNotEquals("filter " + j, before[j], after[j], 0.0001f);
                } else {
                    assertEquals("filter " + j, before[j], after[j], 0.0001f);
                }
            }
            // magicAdjustCLose resets the selected filter, so the next pass starts again from
            // before.
            magic.findViewById(R.id.magicAdjustCLose).performClick();
            assertEquals(before[i], chain()[i], 0.0001f);
        }
        // Brightness at 90 is squeezed to 74 of 100, an exposure of 4.8.
        magic.findViewById(R.id.magicBrightness).performClick();
        TestSupport.touch(magic.adjustSeekbar, MotionEvent.ACTION_UP, magic.adjustSeekbar.getWidth() * 0.9f, 5);
        assertEquals(4.8f, chain()[0], 0.0001f);
    }

    private float[] chain() {
        // The group holds exposure, 3x3 sampling, gamma, sepia and Gaussian blur at positions 0 to
        // 4. The casts fail if that order changes.
        GPUImageFilterGroup group = (GPUImageFilterGroup) magic.gpuImageView.getFilter();
        return new float[]{
                ((GPUImageExposureFilter) group.getFilters().get(0)).exposure,
                ((GPUImage3x3TextureSamplingFilter) group.getFilters().get(1)).lineSize,
                ((GPUImageGammaFilter) group.getFilters().get(2)).gamma,
                ((GPUImageSepiaFilter) group.getFilters().get(3)).intensity,
                ((GPUImageGaussianBlurFilter) group.getFilters().get(4)).blurSize};
    }

    @Test
    public void panelsCloseOnBackAndOnTouchesOutside() {
        magic.findViewById(R.id.magicBtnBrush).performClick();
        // The Brush button opens the items panel.
        assertEquals(View.VISIBLE, magic.itemsLayout.getVisibility());
        // Back first closes an open panel and turns the brush off, without leaving the screen.
        magic.onBackPressed();
        assertEquals(View.GONE, magic.itemsLayout.getVisibility());
        assertEquals(BrushMode.FALSE, magic.drawView.brushMode);
        assertTrue(!magic.isFinishing());

        magic.findViewById(R.id.magicBtnRemove).performClick();
        assertEquals(BrushMode.ERASE, magic.drawView.brushMode);
        // magicUpDown folds away the brush items panel.
        magic.findViewById(R.id.magicUpDown).performClick();
        assertEquals(View.GONE, magic.brushItemsLayout.getVisibility());
        // Between the two top buttons nothing else takes the touch.
        TestSupport.touch(magic.findViewById(R.id.magicMain1), MotionEvent.ACTION_DOWN, 160, 5);
        assertEquals(View.GONE, magic.itemsLayout.getVisibility());
        assertEquals(BrushMode.FALSE, magic.drawView.brushMode);
        // With no panel open, Back leaves the screen.
        magic.onBackPressed();
        assertTrue(magic.isFinishing());
    }

    @Test
    public void saveKeepsThePhotoWithThePaintAndOpensTheStickerEditor() throws Exception {
        // Only DOWN is sent; that already paints a mark, and no UP is needed for the save to
        // include it.
        TestSupport.touch(magic.drawView, MotionEvent.ACTION_DOWN, 100, 100);
        // These are the paint canvas and the filtered photo as they stand before the save, for
        // comparison with what is saved.
        Bitmap paint = magic.drawView.canvasBitmap;
        Bitmap photo = magic.gpuImageView.capture();
        // Saving is debounced for 1.5 s after the last save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Submit saves the photo with the paint, then opens the sticker editor.
        magic.findViewById(R.id.magicTopSubmit).performClick();
        // Saving does not finish within the click, so the test waits until an activity has been
        // started.
        TestSupport.until(() -> shadowOf(magic).peekNextStartedActivity() != null);
        assertEquals(Editor_Main.class.getName(), shadowOf(magic).getNextStartedActivity().getComponent().getClassName());

        // The saved image is passed on in a static field.
        Bitmap saved = Editor_Magic.cachedBitmap;
        assertEquals(photo.getWidth(), saved.getWidth());
        int painted = 0;
        for (int x = 0; x < paint.getWidth(); x++) {
            for (int y = 0; y < paint.getHeight(); y++) {
                // Pixels that are fully painted must be the paint in the saved image. Fully clear
                // pixels must be the photo. Half-opaque ones are blended, so they are not
                // compared.
                if (Color.alpha(paint.getPixel(x, y)) == 255) {
                    painted++;
                    assertEquals(paint.getPixel(x, y), saved.getPixel(x, y));
                } else if (Color.alpha(paint.getPixel(x, y)) == 0) {
                    assertEquals(photo.getPixel(x, y), saved.getPixel(x, y));
                }
            }
        }
        // Makes sure the loop checked some paint rather than passing on a blank canvas.
        assertTrue(painted > 0);
    }
}

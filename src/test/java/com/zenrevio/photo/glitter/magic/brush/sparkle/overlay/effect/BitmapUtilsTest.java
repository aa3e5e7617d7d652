/*
 * These tests cover the bitmap helpers, all static, with exact sizes chosen so each result can be
 * worked out by hand. They check how a bitmap is scaled to fit bounds and how a sample size and
 * scaled bounds come from a maximum side. They also check how a path with ":left:top:width:height"
 * fractions is decoded into a cut of the file.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Checks the width before the height, so a swapped pair fails on the width.
     */
    private static void assertSize(int width, int height, Bitmap bitmap) {
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
    }

    @Test
    public void scaleToFitKeepsTheShapeWithinTheBounds() {
        // The expected sizes take the smaller of the two ratios. For 2000 by 1000 into 1080 by
        // 1920, 1080/2000 = 0.54 beats 1920/1000 = 1.92, giving 1080 by 540.
        assertSize(1080, 540, BitmapUtils.scaleToFit(Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888), 1080, 1920));
        // Here the height limits the scale: 960/4000 = 0.24 is below 1080/1000, so 1000 by 4000
        // becomes 240 by 960.
        assertSize(240, 960, BitmapUtils.scaleToFit(Bitmap.createBitmap(1000, 4000, Bitmap.Config.ARGB_8888), 1080, 960));
        // A bitmap that already fits is enlarged to the width.
        assertSize(1080, 720, BitmapUtils.scaleToFit(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888), 1080, 1920));
    }

    @Test
    public void sampleSizesAndScaledBounds() {
        // With a maximum side of 1000, 4000 by 3000 gives a sample size of 4. A maximum of 5000 is
        // above both sides, so the sample size stays 1.
        assertEquals(4, BitmapUtils.calculateSampleSize(4000, 3000, 1000));
        assertEquals(1, BitmapUtils.calculateSampleSize(4000, 3000, 5000));
        // The long side is brought to the maximum and the other side keeps the ratio: 4000 by 3000
        // becomes 1000 by 750, and 3000 by 4000 becomes 750 by 1000.
        BitmapFactory.Options options = BitmapUtils.computeScaledOptions(4000, 3000, 1000);
        assertEquals(1000, options.outWidth);
        assertEquals(750, options.outHeight);
        options = BitmapUtils.computeScaledOptions(3000, 4000, 1000);
        assertEquals(750, options.outWidth);
        assertEquals(1000, options.outHeight);
    }

    @Test
    public void decodeFromPathCutsTheFractionsEvenWithAColonInThePath() throws Exception {
        // The folder name holds a colon, so the cut fractions can only be read from the end of the
        // string, not after the first colon.
        File photo = TestSupport.photo(new File(folder.newFolder("a:b"), "photo.png"), 400, 200, Color.RED, Color.BLUE);
        // The fractions 0.5, 0.25, 0.5 and 0.5 of a 400 by 200 photo give the area from x 200 and
        // y 50, 200 wide and 100 high.
        Bitmap cut = BitmapUtils.decodeFromPath(photo.getAbsolutePath() + ":0.5:0.25:0.5:0.5", RuntimeEnvironment.getApplication());
        assertSize(200, 100, cut);
        // x 200 is where the blue right half begins, so the first pixel of the cut is blue.
        assertEquals(Color.BLUE, cut.getPixel(0, 0));
    }
}

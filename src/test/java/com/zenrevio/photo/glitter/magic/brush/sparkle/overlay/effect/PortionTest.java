/*
 * These tests cover the crop screen. The first opens it on a 400 by 200 photo, picks the square
 * frame and confirms. It then checks that the glitter screen is started with the photo path and
 * the frame as fractions of the shown image, joined by colons. The second opens a tall photo and
 * checks that the shown image is laid out below the confirm button, above the ratio bar, and at a
 * useful size.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;

import com.prirara.draw.Editor_Magic;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PortionTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aRatioFrameIsSentAsFractionsOfThePhoto() throws Exception {
        // The photo is 400 by 200, so it is shown twice as wide as it is high.
        File photo = TestSupport.photo(folder.newFile("photo.png"), 400, 200, Color.RED, Color.BLUE);
        Intent intent = new Intent().putExtra("imagePath", photo.getAbsolutePath());
        Editor_Portion portion = Robolectric.buildActivity(Editor_Portion.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The square frame button; the idle lets the crop view apply it before the frame is read.
        portion.findViewById(R.id.portion1x1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The frame is read before Confirm, in the coordinates of the shown image.
        RectF frame = portion.cropView.getActualCropRect();
        portion.findViewById(R.id.portionConfirm).performClick();

        // Confirm starts the glitter screen directly, with no result to wait for.
        Intent magic = shadowOf(portion).getNextStartedActivity();
        assertEquals(Editor_Magic.class.getName(), magic.getComponent().getClassName());
        // The temporary path has no colon, so a plain split gives the path followed by left, top,
        // width and height.
        String[] parts = magic.getStringExtra("imagePath").split(":");
        assertEquals(photo.getAbsolutePath(), parts[0]);
        float shownWidth = portion.imageView.getWidth();
        float shownHeight = portion.imageView.getHeight();
        // The shown photo keeps its 2:1 shape, so a square frame is half its width and all its height.
        assertEquals(2.0f, shownWidth / shownHeight, 0.02f);
        // Left and top are the frame's offsets divided by the shown size, so they do not depend on
        // the screen size.
        assertEquals(frame.left / shownWidth, Float.parseFloat(parts[1]), 0.001f);
        assertEquals(frame.top / shownHeight, Float.parseFloat(parts[2]), 0.001f);
        // A square frame on a 2:1 image is half its width and all its height, so the width
        // fraction is 0.5 and the height fraction is 1.0.
        assertEquals(0.5f, Float.parseFloat(parts[3]), 0.02f);
        assertEquals(1.0f, Float.parseFloat(parts[4]), 0.02f);
        // Confirm also closes the crop screen.
        assertTrue(portion.isFinishing());
    }

    @Test
    public void aTallPhotoLiesBetweenNextAndTheRatioBar() throws Exception {
        // A 211 by 352 photo is taller than it is wide, so its height decides its place in the
        // layout.
        File photo = TestSupport.photo(folder.newFile("tall.png"), 211, 352, Color.RED, Color.BLUE);
        Intent intent = new Intent().putExtra("imagePath", photo.getAbsolutePath());
        Editor_Portion portion = Robolectric.buildActivity(Editor_Portion.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int[] next = new int[2];
        int[] shown = new int[2];
        int[] ratios = new int[2];
        portion.findViewById(R.id.portionConfirm).getLocationInWindow(next);
        portion.imageView.getLocationInWindow(shown);
        portion.findViewById(R.id.portionRatios).getLocationInWindow(ratios);
        // Window positions are compared: the image's top must not be above the bottom of the
        // confirm button.
        assertTrue(shown[1] >= next[1] + portion.findViewById(R.id.portionConfirm).getHeight());
        // The image's bottom must not reach below the top of the ratio bar.
        assertTrue(shown[1] + portion.imageView.getHeight() <= ratios[1]);
        // The photo must also keep a useful height rather than shrinking to fit between the two.
        assertTrue(portion.imageView.getHeight() > 200);
    }
}

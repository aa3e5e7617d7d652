/*
 * These Robolectric tests drive the text editor opened from the sticker editor's text button. Each
 * test calls open() first, which leaves the sticker editor in main and returns the text screen
 * built from the intent that button started. Settings are chosen through the same taps a user
 * makes, and Done is pressed. The result extras are then checked, and so is the bitmap left in
 * Editor_Main.sharedBitmap. One test also hands the result back to the sticker editor and measures
 * the sticker it shows; the others cover blank text, Back, the size buttons and clearing the
 * background.
 */
package com.beldarex.txt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrarix.makeup.salon.EditorSupport;
import com.alrarix.makeup.salon.Editor_Main;
import com.beldarex.items.StickerResources;
import com.evlalor.editor.view.StickerView;
import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;
import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextEditorTest {
    /**
     * Set by open() so that a test can later hand the text result back to the same sticker editor.
     */
    private Editor_Main main;

    /** The text editor as the sticker editor's text button opens it. */
    private Editor_Text open() {
        main = EditorSupport.open();
        main.findViewById(R.id.tattooText).performClick();
        // Takes the intent the text button started; if that button started nothing, the next line
        // fails on null.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The text screen must have been started for a result with this request code.
        assertEquals(908, started.requestCode);
        // The text screen is built from the exact intent that was started, so it gets whatever
        // extras the sticker editor put on it.
        Editor_Text text = Robolectric.buildActivity(Editor_Text.class, started.intent).setup().get();
        // Runs the posted main-thread work so that the screen's views and lists are ready before a
        // test touches them.
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    /**
     * Opens the tab, then taps one item of that tab's list by its adapter position.
     */
    private static void tap(Editor_Text text, int tab, int list, int position) {
        text.findViewById(tab).performClick();
        // The list must be laid out before its holders exist; without this,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView row = text.findViewById(list);
        android.view.View item = row.findViewHolderForAdapterPosition(position).itemView;
        // The press lands at the item's centre, in the list's own coordinates, because the touch
        // is sent to the list and not to the item.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        // A DOWN and an UP at the same point go through the list's touch handling, as a finger tap
        // would, rather than calling performClick on the item.
        TestSupport.touch(row, MotionEvent.ACTION_DOWN, x, y);
        TestSupport.touch(row, MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void doneReturnsTheSettingsAndTheEditorGainsTheTextSticker() {
        Editor_Text text = open();
        // The first text uses this default font before any choice is made.
        assertEquals("font_suit_1.otf", text.fontName);
        text.tv_font_text.setText("Hello");
        text.findViewById(R.id.relTxtStyle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView fonts = text.findViewById(R.id.gvPlatformTypeFace);
        // Picks the second font; the result's fontName must then be entry 1 of arnames12.
        fonts.performItemClick(fonts.getChildAt(1), 1, 1);
        tap(text, R.id.relTxtColor, R.id.recyclePlatformColor, 1);
        tap(text, R.id.relTxtShadowColor, R.id.recyclePlatformShadow, 2);
        // Background colour 0 comes from the Platform5 list.
        tap(text, R.id.relTxtBg, R.id.Platform5, 0);
        // At full opacity the background pixel equals the chosen colour exactly, which the corner
        // check at the end relies on.
        text.bgOpacitySeek.setProgress(255);

        text.findViewById(R.id.ibTxtDone).performClick();
        // Done finishes the screen only after the text is drawn, so the test waits for finishing
        // before it reads the result.
        TestSupport.until(() -> text.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        Intent result = shadowOf(text).getResultIntent();
        Bundle values = result.getExtras();
        assertEquals("Hello", values.getString("text"));
        assertEquals(text.getResources().getStringArray(R.array.arnames12)[1], values.getString("fontName"));
        assertEquals(Color.parseColor(StickerResources.colorHexes[1]), values.getInt("tColor"));
        assertEquals(Color.parseColor(StickerResources.colorHexes[2]), values.getInt("shadowColor"));
        assertEquals(Color.parseColor(StickerResources.colorHexes[0]), values.getInt("bgColor"));

        // The drawing is passed in a static field rather than in the intent, so it is read here,
        // before any later test replaces it.
        Bitmap drawn = Editor_Main.sharedBitmap;
        assertNotNull(drawn);
        // Hands the saved result back to the sticker editor, as the platform would when the text
        // screen closes.
        shadowOf(main).receiveResult(new Intent(main, Editor_Text.class), Activity.RESULT_OK, result);
        StickerView sticker = (StickerView) ((ViewGroup) main.findViewById(R.id.stickerViews)).getChildAt(0);
        // The sticker must show the very bitmap the text screen drew, not a copy of it.
        assertSame(drawn, sticker.getMainImageBitmap());
        // The text colour shows on the background colour.
        int textColor = 0;
        // Scans only the middle row, which crosses the text; a single pixel in the exact text
        // colour is enough.
        for (int x = 0; x < drawn.getWidth(); x++) {
            if (drawn.getPixel(x, drawn.getHeight() / 2) == Color.parseColor(StickerResources.colorHexes[1])) {
                textColor++;
            }
        }
        assertTrue(textColor > 0);
        // A pixel one step in from the corner lies outside the glyphs, so it shows the background
        // colour.
        assertEquals(Color.parseColor(StickerResources.colorHexes[0]), drawn.getPixel(1, 1));

        // The wide text keeps its width-to-height ratio on the canvas.
        shadowOf(Looper.getMainLooper()).idle();
        // Captures the sticker as it is drawn on screen, after the idle above has laid it out.
        Bitmap shown = TestSupport.picture(sticker.meshView);
        int left = shown.getWidth(), top = shown.getHeight(), right = 0, bottom = 0;
        for (int x = 0; x < shown.getWidth(); x++) {
            for (int y = 0; y < shown.getHeight(); y++) {
                // Pixels over half opacity mark the sticker's drawn area; the loops grow a
                // bounding box from them, and right and bottom stay exclusive.
                if (Color.alpha(shown.getPixel(x, y)) > 128) {
                    left = Math.min(left, x);
                    right = Math.max(right, x + 1);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y + 1);
                }
            }
        }
        // The drawing of one line of text is wider than it is tall; the check below needs a ratio
        // over 2 so that a square shape fails.
        float ratio = drawn.getWidth() / (float) drawn.getHeight();
        assertTrue(ratio > 2);
        // The drawn box must keep the bitmap's ratio within 5 percent; for a ratio of 3 that
        // allows 2.85 to 3.15.
        assertEquals(ratio, (right - left) / (float) (bottom - top), ratio * 0.05f);
    }

    /** Done, once the text is drawn; returns the drawing. */
    private static Bitmap done(Editor_Text text) {
        // Static, so it can take any open text screen; the caller sets the text first.
        text.findViewById(R.id.ibTxtDone).performClick();
        TestSupport.until(() -> text.isFinishing());
        return Editor_Main.sharedBitmap;
    }

    @Test
    public void aFirstTextWithTheDefaultStyleStandsOnNoBackground() {
        Editor_Text text = open();
        text.tv_font_text.setText("Hello");
        // With no background chosen, the pixel in from the corner stays fully transparent.
        assertEquals(0, Color.alpha(done(text).getPixel(1, 1)));
    }

    @Test
    public void blankTextIsRefusedWithAToast() {
        Editor_Text text = open();
        // Text made only of spaces counts as blank, so it is refused and the screen stays open.
        text.tv_font_text.setText("   ");
        text.findViewById(R.id.ibTxtDone).performClick();
        assertEquals(text.getString(R.string.some_text), ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());
    }

    @Test
    public void backLeavesWithoutAResult() {
        Editor_Text text = open();
        text.tv_font_text.setText("Hello");
        text.findViewById(R.id.ibTxtBack).performClick();
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(text).getResultCode());
        // Back gives no result intent, so the sticker editor receives nothing to add.
        assertNull(shadowOf(text).getResultIntent());
    }

    @Test
    public void sizeButtonsStepTheTextAndClearRemovesTheBackground() {
        Editor_Text text = open();
        // The text size before any press; the comparisons below work from this value.
        float size = text.tv_font_text.getTextSize();
        text.findViewById(R.id.ibPlatformIncrease).performClick();
        assertTrue(text.tv_font_text.getTextSize() > size);
        text.findViewById(R.id.ibPlatformDecrease).performClick();
        // After one increase, two decreases must bring the size below where it started.
        text.findViewById(R.id.ibPlatformDecrease).performClick();
        assertTrue(text.tv_font_text.getTextSize() < size);

        // Item 0 of the Platform2 list sets the pattern background.
        tap(text, R.id.relTxtBg, R.id.Platform2, 0);
        assertEquals("img_sq", text.bgDrawable);
        // Platform3 is the Clear control: it sets the pattern to "0" and the colour to 0.
        text.findViewById(R.id.Platform3).performClick();
        assertEquals("0", text.bgDrawable);
        assertEquals(0, text.bgColor);

        // A colour after Clear shows on its own: the cleared pattern stays cleared.
        tap(text, R.id.relTxtBg, R.id.Platform5, 3);
        text.bgOpacitySeek.setProgress(255);
        text.tv_font_text.setText("Hello");
        // The corner shows colour 3 exactly, which it could not do if the cleared pattern were
        // drawn under the colour.
        assertEquals(Color.parseColor(StickerResources.colorHexes[3]), done(text).getPixel(1, 1));
        assertEquals("0", shadowOf(text).getResultIntent().getExtras().getString("bgDrawable"));
    }
}

/*
 * Test helpers that start Editor_Main on a fixed two-colour photo and add one sticker through the
 * real UI. open hands the bitmap over through a static field before the activity is built. It then
 * waits until the photo is shown and the main looper has drained, so callers start from a settled
 * editor.
 */
package com.alrarix.makeup.salon;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.widget.GridView;

import com.evlalor.editor.view.StickerView;
import com.prirara.draw.Editor_Magic;
import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;
import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.TestSupport;

import org.robolectric.Robolectric;

/** Opens the sticker editor on a photo from the glitter screen and adds stickers from a page. */
public class EditorSupport {
    public static Editor_Main open() {
        // A 300x200 picture whose left half (x below 150) is green and right half is yellow, so
        // pixel checks can tell the two sides apart.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.GREEN);
        Paint paint = new Paint();
        paint.setColor(Color.YELLOW);
        canvas.drawRect(150, 0, 300, 200, paint);
        // Editor_Main reads its photo from this static field, so it must be set before
        // buildActivity runs.
        Editor_Magic.cachedBitmap = photo;
        Editor_Main main = Robolectric.buildActivity(Editor_Main.class).setup().get();
        TestSupport.until(() -> main.mainImage.getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the first sticker of the first page and returns the sticker it adds. */
    public static StickerView addSticker(Editor_Main main) {
        main.findViewById(R.id.tattooItems).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Page 0's fragment view is the sticker grid. getView(0) makes the view for the first cell
        // so that the click is delivered with a real item view.
        GridView page = (GridView) main.itemsAdapter.getFragment(0).getView();
        page.performItemClick(page.getAdapter().getView(0, null, page), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // New stickers are appended, so the last child of the layer is the one just added.
        return (StickerView) main.stickerLayer.getChildAt(main.stickerLayer.getChildCount() - 1);
    }
}

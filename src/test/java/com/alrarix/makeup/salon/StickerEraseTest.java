/*
 * Robolectric tests for a sticker's edit mode, entered through the eraser button. btnLocks flips
 * between erase and adjust, strokes erase mesh cells with undo and redo, anchor drags in adjust
 * mode warp the mesh, and submit leaves edit mode. center samples the middle pixel of the rendered
 * mesh, the value the erase tests compare.
 */
package com.alrarix.makeup.salon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.evlalor.editor.view.MeshImageView;
import com.evlalor.editor.view.StickerView;
import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;
import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerEraseTest {
    private static int center(MeshImageView mesh) {
        Bitmap drawn = TestSupport.picture(mesh);
        return drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
    }

    @Test
    public void theLockButtonSwitchesBetweenEraseAndAdjust() {
        Editor_Main main = EditorSupport.open();
        StickerView sticker = EditorSupport.addSticker(main);
        // The eraser button puts the sticker in edit mode and shows btnLocks.
        main.findViewById(R.id.stickerEraser).performClick();
        assertTrue(sticker.getEditStickerMode());
        Button lock = main.findViewById(R.id.btnLocks);
        assertEquals(View.VISIBLE, lock.getVisibility());

        // The first tap turns on erase: check mode goes off, the erase panel shows and the button
        // is labelled for going back to adjust. The second tap reverses all three.
        lock.performClick();
        assertFalse(sticker.getCheckMode());
        assertEquals(View.VISIBLE, main.findViewById(R.id.stickerErase).getVisibility());
        assertEquals(main.getString(R.string.stickeradjust), lock.getText().toString());
        lock.performClick();
        assertTrue(sticker.getCheckMode());
        assertEquals(View.GONE, main.findViewById(R.id.stickerErase).getVisibility());
        assertEquals(main.getString(R.string.stickererase), lock.getText().toString());

        // Submit leaves edit mode.
        main.findViewById(R.id.ivTattooSubmit).performClick();
        assertFalse(sticker.getEditStickerMode());
        // Submit also leaves the canvas at scale 1.
        assertEquals(1.0f, main.canvasLayout.getScaleX(), 0.001f);
    }

    @Test
    public void anEraseStrokeClearsThoseCellsUndoRestoresAndRedoErasesAgain() {
        Editor_Main main = EditorSupport.open();
        StickerView sticker = EditorSupport.addSticker(main);
        MeshImageView mesh = sticker.meshView;
        int intact = center(mesh);
        main.findViewById(R.id.stickerEraser).performClick();
        // One tap on btnLocks switches from adjust to erase, as in the test above.
        main.findViewById(R.id.btnLocks).performClick();

        float middle = mesh.getHeight() / 2f;
        // A horizontal stroke along the middle row, from 40 px in at the left to 40 px in at the
        // right, passes through the centre pixel.
        TestSupport.touch(mesh, MotionEvent.ACTION_DOWN, 40, middle);
        TestSupport.touch(mesh, MotionEvent.ACTION_MOVE, mesh.getWidth() - 40, middle);
        TestSupport.touch(mesh, MotionEvent.ACTION_UP, mesh.getWidth() - 40, middle);
        // The erased cells now show the photo patch beneath the sticker.
        int erased = center(mesh);
        assertNotEquals(intact, erased);

        // Undo brings the centre back to its intact colour, and redo reapplies the same erase.
        main.findViewById(R.id.stickerEraseUndo).performClick();
        assertEquals(intact, center(mesh));
        main.findViewById(R.id.stickerEraseRedo).performClick();
        assertEquals(erased, center(mesh));

        // Out of edit mode the erased part is see-through.
        main.findViewById(R.id.ivTattooSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The top byte of an ARGB pixel is alpha, and >>> 24 shifts it down unsigned, so 0 means
        // fully transparent.
        assertEquals(0, center(mesh) >>> 24);
    }

    @Test
    public void anAnchorDragInAdjustModeWarpsTheMesh() {
        Editor_Main main = EditorSupport.open();
        StickerView sticker = EditorSupport.addSticker(main);
        main.findViewById(R.id.stickerEraser).performClick();
        // getMeshArray holds x,y pairs. The clone keeps the starting positions in case the drag
        // updates the live array.
        float[] before = sticker.getComponentInfo().getMeshArray().clone();
        // The middle anchor of the 5x5 mesh.
        int middle = 12 * 2;
        MeshImageView mesh = sticker.meshView;
        // The touch starts exactly on the anchor. Anchor 12 is row 2, column 2 (2*5+2), so its x
        // sits at index 24 and its y at 25.
        TestSupport.touch(mesh, MotionEvent.ACTION_DOWN, before[middle], before[middle + 1]);
        TestSupport.touch(mesh, MotionEvent.ACTION_MOVE, before[middle] + 20, before[middle + 1] + 10);
        TestSupport.touch(mesh, MotionEvent.ACTION_UP, before[middle] + 20, before[middle + 1] + 10);
        float[] after = sticker.getComponentInfo().getMeshArray();
        // The dragged anchor moves by the full (20,10), while the corner anchor at index 0 stays
        // where it was.
        assertEquals(before[middle] + 20, after[middle], 0.01f);
        assertEquals(before[middle + 1] + 10, after[middle + 1], 0.01f);
        assertEquals(before[0], after[0], 0.01f);
        // The sticker keeps its place: the drag went to the mesh.
        assertEquals(1, main.stickerLayer.getChildCount());
    }
}

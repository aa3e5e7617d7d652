/*
 * These tests cover sharing one saved picture and the grid of saved pictures. saved() writes small
 * pictures into the PhotoEditor folder of external storage, which the grid screen reads. The share
 * screen is opened with a picture path. It shows the picture, sends it through a chooser as a
 * content address, and goes home. A tap on a grid item opens the share screen on that file.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareCreationTest {
    /**
     * Each picture is 60 by 40, red and blue, so its width identifies it once it is shown.
     */
    private static File saved(String name) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "PhotoEditor");
        return TestSupport.photo(new File(folder, name), 60, 40, Color.RED, Color.BLUE);
    }

    @Test
    public void shareShowsThePictureAndSendsItToOtherApps() throws Exception {
        File picture = saved("Photo_1.png");
        // The "from" extra is sent as the screen's callers send it; the test does not check its
        // effect.
        Intent intent = new Intent().putExtra("path", picture.getPath()).putExtra("from", "PeircingImage");
        Editor_Share share = Robolectric.buildActivity(Editor_Share.class, intent).setup().get();
        ImageView shown = share.findViewById(R.id.shareImage);
        // The shown bitmap keeps the file's full width of 60.
        assertEquals(60, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());

        share.findViewById(R.id.shareSend).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, and the checks below look inside it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is shared as a content address rather than a file path, and the address ends
        // with the file's name.
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith("Photo_1.png"));

        // Home opens the home screen and closes the share screen.
        share.findViewById(R.id.shareHome).performClick();
        assertEquals(Editor_Slash.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());
    }

    @Test
    public void myCreationsListsTheSavedPicturesAndATapOpensOne() throws Exception {
        saved("Photo_1.png");
        File second = saved("Photo_2.png");
        Editor_Creation creation = Robolectric.buildActivity(Editor_Creation.class).setup().get();
        GridView grid = creation.findViewById(R.id.creationGrid);
        // Both saved pictures are listed, one grid item each.
        assertEquals(2, grid.getAdapter().getCount());
        // The item view is built straight from the adapter and tapped, so the grid does not need
        // to be laid out.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.ivGalleryItem).performClick();
        Intent share = shadowOf(creation).getNextStartedActivity();
        assertEquals(Editor_Share.class.getName(), share.getComponent().getClassName());
        // Item 1 opens the second picture; the share screen gets its absolute path.
        assertEquals(second.getAbsolutePath(), share.getStringExtra("path"));
        // Opening a picture also closes the grid screen.
        assertTrue(creation.isFinishing());
    }

    @Test
    public void anEmptyFolderGivesAnEmptyGrid() {
        // No picture is saved in this test, so the folder holds nothing to list.
        Editor_Creation creation = Robolectric.buildActivity(Editor_Creation.class).setup().get();
        GridView grid = creation.findViewById(R.id.creationGrid);
        assertEquals(0, grid.getAdapter().getCount());
    }
}

/*
 * Finds the activity that the manifest marks as MAIN/LAUNCHER and builds it under Robolectric
 * through the normal startup lifecycle. It then advances the main looper by two seconds and saves
 * the window's decor view as a PNG. If no launcher activity resolves, get(0) throws; if several
 * resolve, the first one the package manager returns is used.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: launches the manifest's MAIN/LAUNCHER activity as Android would, lets
 * it settle and writes target/start.png of its screen. Run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
        // Naming the resolved component makes the activity's getIntent() look the same as it would
        // after a real launch.
        launch.setClassName(context, info.activityInfo.name);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Under the paused looper, only work posted for the next two simulated seconds runs, so
        // delayed startup work gets to finish before the capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, and createBitmap throws when that size
        // is zero, so layout must already have run.
        Bitmap picture = TestSupport.picture(screen);
        // The relative path resolves against the working directory, and the folder target must
        // already exist, or FileOutputStream throws.
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + info.activityInfo.name + "; screen written to " + file.getAbsolutePath());
    }
}

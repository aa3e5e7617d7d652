/*
 * Static bitmap helpers for the editor. They decode photo files at a reduced size, turning them by
 * their EXIF orientation, and resolve content Uris to file paths. They also cut a decoded photo to
 * a crop given as fractions and draw one bitmap over another. decodeSampledFile is the core step:
 * decodeSampledUri and decodeFromPath both go through it, and it relies on calculateSampleSize,
 * computeScaledOptions and ExifUtils in turn.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import java.util.Arrays;

public class BitmapUtils {
    // Scales the bitmap to fit the given bounds while keeping its aspect ratio
    public static Bitmap scaleToFit(Bitmap bitmap, int maxWidth, int maxHeight) {
        float targetWidth = maxWidth;
        float targetHeight = maxHeight;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float widthRatio = width / height;
        float heightRatio = height / width;
        // Example: a 2000x1000 bitmap in 1000x1000 bounds is wider than allowed, scaledHeight =
        // 0.5 * 1000 = 500 fits, so the result is 1000x500.
        if (width > targetWidth) {
            float scaledHeight = heightRatio * targetWidth;
            if (scaledHeight > targetHeight) {
                targetWidth = targetHeight * widthRatio;
            } else {
                targetHeight = scaledHeight;
            }
        } else if (height > targetHeight) {
            float scaledWidth = targetHeight * widthRatio;
            if (scaledWidth > targetWidth) {
                targetHeight = targetWidth * heightRatio;
            } else {
                targetWidth = scaledWidth;
            }
        } else {
            // The bitmap already fits, so it is scaled up to touch the bounds. For example,
            // 400x200 in 1000x1000 has widthRatio 2 > 1, which gives 1000x500.
            if (widthRatio > targetWidth / targetHeight) {
                targetHeight = heightRatio * targetWidth;
            } else if (heightRatio > targetHeight / targetWidth) {
                targetWidth = targetHeight * widthRatio;
            } else {
                targetHeight = heightRatio * targetWidth;
            }
        }
        return Bitmap.createScaledBitmap(bitmap, (int) targetWidth, (int) targetHeight, false);
    }

    /**
     * Returns null if resolving the path or decoding throws; the exception is only printed.
     */
    public static Bitmap decodeSampledUri(Uri uri, Context context, int maxSize) {
        Bitmap bitmap = null;
        try {
            bitmap = decodeSampledFile(getRealPath(uri, context), maxSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap decodeSampledFile(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight, without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
        sampleOptions.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, maxSize);
        Bitmap bitmap = BitmapFactory.decodeFile(path, sampleOptions);
        Matrix matrix = new Matrix();
        // An integer sample size can leave the image above maxSize. For example, 3000x2000 with
        // maxSize 1080 samples by 2 to 1500x1000, then scales by 0.72 to 1080x720.
        if (bitmap.getWidth() > maxSize || bitmap.getHeight() > maxSize) {
            BitmapFactory.Options scaledOptions = computeScaledOptions(bitmap.getWidth(), bitmap.getHeight(), maxSize);
            matrix.postScale((float) scaledOptions.outWidth / bitmap.getWidth(), (float) scaledOptions.outHeight / bitmap.getHeight());
        }
        // The rotation is posted after the scale, so the matrix scales first and then turns the
        // result.
        if (Build.VERSION.SDK_INT > 4) {
            int exifRotation = ExifUtils.getExifRotation(path);
            if (exifRotation != 0) {
                matrix.postRotate(exifRotation);
            }
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * outWidth and outHeight only carry the target size here. The longer side becomes maxSize, a
     * square uses its width, and adding 0.5f rounds to the nearest pixel.
     */
    public static BitmapFactory.Options computeScaledOptions(int width, int height, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        float scale = width > height ? (float) maxSize / width : height > width ? (float) maxSize / height : (float) maxSize / width;
        options.outWidth = (int) ((width * scale) + 0.5f);
        options.outHeight = (int) ((scale * height) + 0.5f);
        return options;
    }

    /**
     * Finds the largest n with n * maxSize no greater than the longer side, and never returns less
     * than 1. For example, 3000 with 1080 stops at 3 (3240 > 3000) and returns 2. When maxSize
     * already covers the image, n drops to 0 and 1 is returned.
     */
    public static int calculateSampleSize(int width, int height, int maxSize) {
        int max = Math.max(width, height);
        int sampleSize;
        for (sampleSize = 1; sampleSize < Integer.MAX_VALUE; sampleSize++) {
            if (sampleSize * maxSize > max) {
                sampleSize--;
                break;
            }
        }
        return sampleSize <= 0 ? 1 : sampleSize;
    }

    public static String getRealPath(Uri uri, Context context) {
        // The try-with-resources closes the cursor on every path out, including the early return.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor == null) {
                return uri.getPath();
            }
            cursor.moveToFirst();
            // Takes the DATA column of the first row as the file path. Any exception, such as a
            // missing column, falls through to returning the Uri string.
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return uri.toString();
        }
    }

    /**
     * Reads "path:left:top:width:height" from the crop screen and returns the photo cut to those
     * fractions of its size.
     */
    public static Bitmap decodeFromPath(String cropPath, Context context) {
        // Example: "/a/b.jpg:0.1:0.2:0.5:0.5" gives the path "/a/b.jpg" and four fractions.
        String[] parts = cropPath.split(":");
        int n = parts.length;
        // Only the last four parts are fractions; the path itself may hold ':'.
        String path = String.join(":", Arrays.copyOfRange(parts, 0, n - 4));
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The photo is decoded no larger than the screen's longer side before it is cut.
        Bitmap bitmap = decodeSampledFile(path, Math.max(metrics.widthPixels, metrics.heightPixels));
        // Example: on a 1000x800 bitmap, 0.1 and 0.2 give left 100 and top 160. Widths 0.5 and 0.5
        // give 500 and 400, and min keeps them within 900 and 640, so rounding can never push the
        // rectangle past the edge.
        int left = Math.round(Float.parseFloat(parts[n - 4]) * bitmap.getWidth());
        int top = Math.round(Float.parseFloat(parts[n - 3]) * bitmap.getHeight());
        int width = Math.min(Math.round(Float.parseFloat(parts[n - 2]) * bitmap.getWidth()), bitmap.getWidth() - left);
        int height = Math.min(Math.round(Float.parseFloat(parts[n - 1]) * bitmap.getHeight()), bitmap.getHeight() - top);
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    // Draws the second bitmap over the first, stretched to its size.
    public static Bitmap overlay(Bitmap bottom, Bitmap top) {
        // Draws into a new ARGB_8888 bitmap, so the top layer's transparency shows the bottom and
        // neither input is drawn on.
        Bitmap result = Bitmap.createBitmap(bottom.getWidth(), bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bottom, 0, 0, null);
        canvas.drawBitmap(top, null, new Rect(0, 0, bottom.getWidth(), bottom.getHeight()), null);
        return result;
    }
}

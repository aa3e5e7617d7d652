/*
 * Reads an image file's EXIF orientation tag and turns it into a rotation in degrees, which
 * BitmapUtils.decodeSampledFile posts onto its matrix.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.media.ExifInterface;
import android.text.TextUtils;

public class ExifUtils {
    /**
     * Maps the EXIF orientation tag to degrees of rotation.
     */
    public static int getExifRotation(String path) {
        int rotation = 0;
        try {
            String attribute = new ExifInterface(path).getAttribute(ExifInterface.TAG_ORIENTATION);
            if (TextUtils.isEmpty(attribute)) {
                return 0;
            }
            // Only the three rotate cases give a non-zero result. Normal and mirrored
            // orientations, a missing tag, and any read or parse failure all give 0.
            switch (Integer.parseInt(attribute)) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
            return rotation;
        } catch (Exception e) {
            return 0;
        }
    }
}

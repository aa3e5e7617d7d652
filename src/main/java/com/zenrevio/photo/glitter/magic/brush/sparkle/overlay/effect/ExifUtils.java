package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.media.ExifInterface;
import android.text.TextUtils;

public class ExifUtils {
    /**
     * Maps the EXIF orientation tag to degrees of rotation: 3 gives 180, 6 gives 90 and 8 gives
     * 270.
     */
    public static int getExifRotation(String path) {
        // Any other value yields 0, and so do mirrored orientations, a missing tag and an
        // unreadable file.
        int rotation = 0;
        try {
            String attribute = new ExifInterface(path).getAttribute(ExifInterface.TAG_ORIENTATION);
            if (TextUtils.isEmpty(attribute)) {
                return 0;
            }
            switch (Integer.parseInt(attribute)) {
                case 3:
                    rotation = 180;
                    break;
                case 6:
                    rotation = 90;
                    break;
                case 8:
                    rotation = 270;
                    break;
            }
            return rotation;
        } catch (Exception e) {
            return 0;
        }
    }
}

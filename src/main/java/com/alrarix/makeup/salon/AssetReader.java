/*
 * Reads a whole asset into memory.
 */
package com.alrarix.makeup.salon;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetReader {
    /**
     * The whole asset as bytes; a missing asset gives an empty array.
     */
    public static byte[] readBytes(Context context, String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(name)) {
            byte[] buffer = new byte[8192];
            // Copies 8 KB chunks until the end of the stream; on an IOException partway, the bytes
            // read so far are returned, and try-with-resources closes the stream either way.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }
}

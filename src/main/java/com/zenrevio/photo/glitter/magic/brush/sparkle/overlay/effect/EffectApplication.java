/*
 * An Application subclass holding shared static settings: default screen size, crop file name, ads
 * JSON paths and a store search query. It also offers two static helpers, a network check and a
 * raw-resource reader.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.InputStream;

public class EffectApplication extends Application {
    public static int screenWidth = 1080;
    public static int screenHeight = 1920;
    public static String cropImageName = "CropImage.jpg";
    /**
     * Passed through Editor_Creation.resolvePath to form the base that SlashAppsLoadTask appends
     * an ads JSON path to.
     */
    public static String encodedBase = "bCuR51hn/t7ZmqLUDiPDQBJ8aja6Gl+EJ/2HFj8EgIaL0rkzC4liYg==";
    public static String adsJsonPath1 = "json_ads/ads_txt1.json";
    public static String adsJsonPath2 = "json_ads/ads_txt2.json";
    public static String storeSearchUrl = "market://search?q=pub:Sample+Studio";

     public static boolean isNetworkAvailable(Context context) {
        // True only when an active network exists and is connected or connecting; a null active
        // network gives false.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Finds the raw resource by name. On failure it returns the array as it stood, which is
     * zero-length if the resource could not be found or opened.
     */
    public static byte[] readRawBytes(Context context, String name) {
        byte[] bytes = new byte[0];
        try (InputStream in = context.getResources().openRawResource(context.getResources().getIdentifier(name, "raw", context.getPackageName()))) {
            bytes = new byte[in.available()];
            in.read(bytes);
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
            return bytes;
        }
    }
}

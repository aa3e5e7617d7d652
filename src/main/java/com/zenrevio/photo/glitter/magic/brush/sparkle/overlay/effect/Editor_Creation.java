package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.util.Arrays;

/**
 * My creations: the pictures saved in the app's folder; a tap opens one in the share screen.
 */
public class Editor_Creation extends AppCompatActivity {
    UnifiedNativeAd nativeAd;

    /**
     * The shipped base address is kept encoded and nothing here decodes it, so only a plain
     * address set at run time resolves; any other value passes through and fails to load.
     */
    public static String resolvePath(String base) {
        return base;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_creation);
        MobileAds.initialize(this, new CreationInitListener(this));
        AlbumGridAdapter adapter = new AlbumGridAdapter(this, this);
        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.sdcard));
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.getName().endsWith(".png")) {
                    adapter.addPath(file.getAbsolutePath());
                }
            }
        }
        ((GridView) findViewById(R.id.creationGrid)).setAdapter(adapter);
        new AdLoader.Builder(this, getString(R.string.ads_native))
                .forUnifiedNativeAd(new CreationNativeAdLoadedListener(this))
                .withAdListener(new CreationAdListener(this))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    void populateAd(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ad.getVideoController().setVideoLifecycleCallbacks(new CreationVideoCallbacks(this));
        adView.setNativeAd(ad);
    }

    void closeAfterSelect() {
        finish();
    }
}

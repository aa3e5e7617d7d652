/*
 * Home screen whose buttons open the system picker, the store, the rating page, the creations grid
 * and the close or hide controls, each through a listener class. A picked image comes back in
 * onActivityResult, is turned into a file path and handed to Editor_Portion as "imagePath".
 * Promoted apps are loaded by SlashAppsLoadTask, and onComponentClick opens the store page of a
 * tapped one. A native ad is requested on each create, and populateAd binds its headline.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.gallery.adapter.AdsGalleryAdapter;
import com.ads.gallery.adapter.ComponentInfo;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Home: pick a photo, more apps, rate, my creations, and the promoted apps grid.
 */
public class Editor_Slash extends AppCompatActivity implements ComponentInfo {
    /**
     * Request code that ties the picker result back to this screen. onActivityResult ignores
     * results carrying any other code.
     */
    static final int PICK_IMAGE = 1001;
    View hideView;
    GridView adsGrid;
    AdsGalleryAdapter adsAdapter;
    UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_slash);
        hideView = findViewById(R.id.slashHideView);
        adsGrid = findViewById(R.id.slashAdsGrid);
        findViewById(R.id.slashAlbum).setOnClickListener(new SlashAlbumButtonListener(this));
        findViewById(R.id.slashAlbumIcon).setOnClickListener(new SlashAlbumIconListener(this));
        findViewById(R.id.slashMoreApps).setOnClickListener(new PlayStoreClickListener(this));
        findViewById(R.id.slashRate).setOnClickListener(new RateAppClickListener(this));
        findViewById(R.id.slashBack).setOnClickListener(new SlashBackClickListener(this));
        findViewById(R.id.slashClose).setOnClickListener(new SlashCloseClickListener(this));
        findViewById(R.id.slashHideClose).setOnClickListener(new SlashHideViewClickListener(this));
        findViewById(R.id.slashCreations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Editor_Slash.this, Editor_Creation.class));
            }
        });
        // The task is given no inputs beyond the activity passed to its constructor.
        new SlashAppsLoadTask(this).execute(new String[0]);
        new AdLoader.Builder(this, getString(R.string.ads_native))
                .forUnifiedNativeAd(new SlashNativeAdLoadedListener(this))
                .withAdListener(new SlashAdListener(this))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * The View argument is not used. The method only starts the picker for any image type and
     * waits for a result under PICK_IMAGE.
     */
    public void openAlbum(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a foreign request code or an intent without a URI leaves the screen
        // unchanged, so the crop screen never starts without a source.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(this, Editor_Portion.class);
            // The content URI is converted to a filesystem path because Editor_Portion decodes the
            // image from a path.
            intent.putExtra("imagePath", BitmapUtils.getRealPath(data.getData(), this));
            startActivity(intent);
        }
    }

    void populateAd(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        // Registering the headline view lets the ad view treat it as an ad asset. setNativeAd
        // comes last, after the asset is bound.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        adView.setNativeAd(ad);
    }

    // A promoted app's icon was tapped: its tag is the package to open in the store.
    @Override
    public void onComponentClick(String packageName) {
        try {
            // A market: URI opens the store app directly. If no app handles it, startActivity
            // throws ActivityNotFoundException and the web store page is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}

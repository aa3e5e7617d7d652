/*
 * Puts a newly loaded native ad into the Editor_Creation screen's ad placeholder. It swaps the ad
 * held in the screen's nativeAd field and inflates an ad view. The screen fills that view through
 * populateAd, and the view then replaces whatever the placeholder frame held.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class CreationNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Editor_Creation creation;

    CreationNativeAdLoadedListener(Editor_Creation editor_Creation) {
        this.creation = editor_Creation;
    }

    @Override
    @SuppressLint("InflateParams")
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The screen keeps only one native ad, so the previous one is destroyed before its
        // reference is overwritten.
        if (this.creation.nativeAd != null) {
            this.creation.nativeAd.destroy();
        }
        this.creation.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout = this.creation.findViewById(R.id.fl_adplaceholder);
        // Inflated with no parent because the view is added to the frame by hand below.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.creation.getLayoutInflater().inflate(R.layout.ad_unified_188, null);
        this.creation.populateAd(unifiedNativeAd, unifiedNativeAdView);
        // Clearing the frame first keeps a single ad view in it even when ads load repeatedly.
        frameLayout.removeAllViews();
        frameLayout.addView(unifiedNativeAdView);
    }
}

/*
 * Puts a newly loaded native ad into the Editor_Slash screen's placeholder frame. It swaps the ad
 * held in the screen's nativeAd field, inflates the ad layout, and has the screen fill it through
 * populateAd before the frame's contents are replaced.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class SlashNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Editor_Slash slash;

    SlashNativeAdLoadedListener(Editor_Slash editor_Slash) {
        this.slash = editor_Slash;
    }

    @Override
    @SuppressLint("InflateParams")
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Only one native ad is kept, so the old one is destroyed before its reference is
        // overwritten.
        if (this.slash.nativeAd != null) {
            this.slash.nativeAd.destroy();
        }
        this.slash.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout = this.slash.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.slash.getLayoutInflater().inflate(R.layout.ad_unified_275, null);
        this.slash.populateAd(unifiedNativeAd, unifiedNativeAdView);
        // Clearing first leaves exactly one ad view in the frame even after repeated loads.
        frameLayout.removeAllViews();
        frameLayout.addView(unifiedNativeAdView);
    }
}

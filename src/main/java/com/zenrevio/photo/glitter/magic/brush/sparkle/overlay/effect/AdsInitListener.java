/*
 * Callback for when the mobile ads SDK finishes initialising. It keeps an Editor_Share reference
 * but does nothing when initialisation completes.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdsInitListener implements OnInitializationCompleteListener {
    final Editor_Share share;

    AdsInitListener(Editor_Share share) {
        this.share = share;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}

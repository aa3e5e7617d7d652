/*
 * Receives the end of ads SDK initialization for the Editor_Splash screen. Its body is empty, so
 * nothing here waits on or reacts to initialization.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class SplashInitListener implements OnInitializationCompleteListener {
      final Editor_Splash splash;

    SplashInitListener(Editor_Splash editor_Splash) {
        this.splash = editor_Splash;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}

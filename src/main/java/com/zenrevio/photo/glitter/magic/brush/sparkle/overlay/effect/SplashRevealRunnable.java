/*
 * When run, hides the splash screen's loading view and shows its reveal view; any exception on the
 * way is silently dropped.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.view.View;

class SplashRevealRunnable implements Runnable {
   final Editor_Splash splash;

    SplashRevealRunnable(Editor_Splash editor_Splash) {
        this.splash = editor_Splash;
    }

    @Override
    public void run() {
        try {
            this.splash.loadingView.setVisibility(View.GONE);
            this.splash.revealView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }
}

/*
 * Receives the completion of ads SDK initialization for the Editor_Creation screen. The body is
 * empty, so completion triggers nothing and the stored screen is never read.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class CreationInitListener implements OnInitializationCompleteListener {
    final Editor_Creation creation;

    CreationInitListener(Editor_Creation editor_Creation) {
        this.creation = editor_Creation;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}

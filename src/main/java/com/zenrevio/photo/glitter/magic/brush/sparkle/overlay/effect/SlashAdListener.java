/*
 * An ad listener for the Editor_Slash screen. Its failure callback is empty, so a failed ad load
 * is ignored.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import com.google.android.gms.ads.AdListener;

class SlashAdListener extends AdListener {
    final Editor_Slash slash;

    SlashAdListener(Editor_Slash editor_Slash) {
        this.slash = editor_Slash;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}

/*
 * An ad listener tied to an Editor_Creation screen. Its load-failure callback is empty, so a
 * failed ad load is ignored.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import com.google.android.gms.ads.AdListener;

class CreationAdListener extends AdListener {
    final Editor_Creation creation;

    CreationAdListener(Editor_Creation editor_Creation) {
        this.creation = editor_Creation;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}

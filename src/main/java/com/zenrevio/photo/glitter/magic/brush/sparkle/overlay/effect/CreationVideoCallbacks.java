/*
 * Video lifecycle callbacks for the Editor_Creation screen. Only the end event is overridden, and
 * it does nothing beyond the base behaviour.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import com.google.android.gms.ads.VideoController;

class CreationVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    final Editor_Creation creation;

    CreationVideoCallbacks(Editor_Creation editor_Creation) {
        this.creation = editor_Creation;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}

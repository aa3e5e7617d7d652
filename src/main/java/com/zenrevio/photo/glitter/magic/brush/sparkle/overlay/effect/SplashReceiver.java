/*
 * A broadcast receiver bound to an Editor_Splash screen. Its onReceive is empty, so any broadcast
 * it gets has no effect.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SplashReceiver extends BroadcastReceiver {
   final Editor_Splash splash;

    SplashReceiver(Editor_Splash editor_Splash) {
        this.splash = editor_Splash;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

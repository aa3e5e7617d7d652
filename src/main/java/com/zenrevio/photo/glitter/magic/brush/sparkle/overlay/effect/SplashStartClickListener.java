/*
 * On tap, leaves the splash screen for Editor_Slash with task-clearing flags, then finishes the
 * splash and calls its proceed method.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.content.Intent;
import android.view.View;

class SplashStartClickListener implements View.OnClickListener {
     final Editor_Splash splash;

    SplashStartClickListener(Editor_Splash editor_Splash) {
        this.splash = editor_Splash;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.splash, Editor_Slash.class);
        // setFlags replaces every flag already set, so CLEAR_TOP has to be added after this call
        // rather than before it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.splash.startActivity(intent);
        this.splash.finish();
        this.splash.proceed();
    }
}

/*
 * Sends the user from Editor_Slash to this app's own store listing. It tries the store app's
 * market scheme first and falls back to the web store page if no app can handle it.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppClickListener implements View.OnClickListener {
    final Editor_Slash slash;

    RateAppClickListener(Editor_Slash editor_Slash) {
        this.slash = editor_Slash;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=" + this.slash.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Opens the listing as its own document task and keeps it out of the activity history.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            this.slash.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app installed: open the store page in a browser
            this.slash.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.slash.getPackageName())));
        }
    }
}

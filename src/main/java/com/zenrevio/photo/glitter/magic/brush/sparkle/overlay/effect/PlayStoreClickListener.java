/*
 * When a view on the Editor_Slash screen is tapped, checks for a network and then opens a store
 * search for the publisher's apps.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class PlayStoreClickListener implements View.OnClickListener {
    final Editor_Slash slash;

    PlayStoreClickListener(Editor_Slash editor_Slash) {
        this.slash = editor_Slash;
    }

    @Override
    public void onClick(View view) {
        try {
            // With no network, only a short toast is shown and no intent is started.
            if (EffectApplication.isNetworkAvailable(this.slash.getApplicationContext())) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EffectApplication.storeSearchUrl));
                try {
                    this.slash.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.slash, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this.slash.getApplicationContext(), "Please check your data connection...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }
}

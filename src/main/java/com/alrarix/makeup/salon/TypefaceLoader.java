/*
 * Scales Editor_Magic.cachedBitmap to the activity's screen width and height, stores the result in
 * the activity's baseBitmap, then dismisses the given progress dialog.
 */
package com.alrarix.makeup.salon;

import android.app.ProgressDialog;

import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.BitmapUtils;
import com.prirara.draw.Editor_Magic;

class TypefaceLoader implements Runnable {
   final Editor_Main activity;
   private final ProgressDialog dialog;

   TypefaceLoader(Editor_Main main, ProgressDialog progressDialog) {
      this.activity = main;
      this.dialog = progressDialog;
   }

   public void run() {
      try {
         // The float screen sizes are truncated to int before scaling.
         this.activity.baseBitmap = BitmapUtils.scaleToFit(Editor_Magic.cachedBitmap, ((int)this.activity.screenWidth), ((int)this.activity.screenHeight));
      }
      catch(Error | Exception e) {
         try {
            e.printStackTrace();
         }
         catch(Error | Exception nested) {
            nested.printStackTrace();
         }
      }

      // Reached even when scaling fails, since every throwable is caught above. In that case
      // baseBitmap keeps its earlier value.
      this.dialog.dismiss();
   }
}

/*
 * Saves the Editor_Main canvasLayout as a timestamped PNG in a folder under external storage, then
 * opens Editor_Share with that file's path. The bitmap field carries the capture from onPreExecute
 * to saveBitmap, and savedPath carries the location on to openShare, so the work depends on
 * AsyncTask calling these in order.
 */
package com.alrarix.makeup.salon;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.Editor_Share;
import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Three-phase save: the view is captured on the UI thread, written as a PNG in the background,
 * then the share screen opens. An empty-string result means failure, and a toast tells of it.
 */
class SaveImageTask extends AsyncTask {
   final ProgressDialog progressDialog;
   final Editor_Main activity;
   /**
    * Set in onPreExecute; saveBitmap recycles it and sets it back to null after writing.
    */
   Bitmap bitmap = null;
   String savedPath = "";

   SaveImageTask(Editor_Main main) {
      super();
      this.activity = main;
      this.progressDialog = new ProgressDialog(main);
   }

   /**
    * The params are ignored. Returns savedPath on success, and "" if no capture exists, the folder
    * can't be made, or anything throws.
    */
   public String saveBitmap(String... params) {
      try {
         if(bitmap == null) {
            return "";
         }

         File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
         String folderName = this.activity.getResources().getString(R.string.sdcard);
         // The folder name comes from the R.string.sdcard resource.
         File folder = new File(root, "/" + folderName);
         if(!folder.exists() && !folder.mkdirs()) {
            Log.d("", "Can\'t create directory to save image.");
            return "";
         }

         // Named from the current milliseconds, as Photo_<millis>.png, so saves made in different
         // milliseconds never share a name.
         String fileName = "Photo_" + System.currentTimeMillis() + ".png";
         this.savedPath = folder.getPath() + File.separator + fileName;
         File imageFile = new File(this.savedPath);
         if(!imageFile.exists()) {
            imageFile.createNewFile();
         }

         try(FileOutputStream out = new FileOutputStream(imageFile)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
         }
         if(this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
         }

         // Let the media scanner pick up the new image
         this.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
         return this.savedPath;
      }
      catch(Error | Exception e) {
         e.printStackTrace();
         return "";
      }
   }

   public void openShare(String result) {
      super.onPostExecute(result);
      this.progressDialog.dismiss();
      // An empty result is saveBitmap's failure signal.
      if(!result.equals("")) {
         Intent intent = new Intent(activity, Editor_Share.class);
         // savedPath equals result here, since saveBitmap returns savedPath on success.
         intent.putExtra("path", this.savedPath);
         intent.putExtra("from", "PeircingImage");
         activity.startActivity(intent);
         activity.showInterstitial();
      } else {
         // Shown here on the UI thread, for every failure of the save.
         Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.saveerror), Toast.LENGTH_LONG).show();
      }

   }

   @Override
   public Object doInBackground(Object... params) {
      // Runs off the UI thread and hands its work to saveBitmap.
      return this.saveBitmap(((String[])params));
   }

   @Override
   public void onPostExecute(Object s) {
      // The result is always the String returned by saveBitmap.
      this.openShare(((String)s));
   }

   @Override
   public void onPreExecute() {
      super.onPreExecute();
      this.progressDialog.setMessage(this.activity.getResources().getString(R.string.saving_image));
      this.progressDialog.setCancelable(false);
      this.progressDialog.show();
      // Copies the drawing cache with createBitmap, so the copy outlives the cache once it is
      // disabled on the next line.
      try {
         this.activity.canvasLayout.setDrawingCacheEnabled(true);
         this.bitmap = Bitmap.createBitmap(this.activity.canvasLayout.getDrawingCache());
         this.activity.canvasLayout.setDrawingCacheEnabled(false);
      }
      catch(Error | Exception e) {
         e.printStackTrace();
      }

      // Fall back to drawing the view onto a fresh bitmap
      if(this.bitmap == null) {
         try {
            this.bitmap = Bitmap.createBitmap(this.activity.canvasLayout.getWidth(), this.activity.canvasLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(this.bitmap);
            this.activity.canvasLayout.draw(canvas);
         }
         catch(Error | Exception e) {
            e.printStackTrace();
         }
      }

   }
}

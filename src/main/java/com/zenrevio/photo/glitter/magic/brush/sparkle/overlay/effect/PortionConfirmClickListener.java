/*
 * Confirms the crop on the Editor_Portion screen. It turns the crop rectangle into fractions of
 * the image view's size and appends them to the screen's imagePath as ':'-separated values. It
 * then hands that string to Editor_Magic and closes the crop screen. BitmapUtils.decodeFromPath
 * reads this same format back.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.content.Intent;
import android.graphics.RectF;
import android.view.View;

import com.prirara.draw.Editor_Magic;

class PortionConfirmClickListener implements View.OnClickListener {
     final Editor_Portion portion;

    PortionConfirmClickListener(Editor_Portion editor_Portion) {
        this.portion = editor_Portion;
    }

    @Override
    public void onClick(View view) {
        RectF actualCropRect = this.portion.cropView.getActualCropRect();
        // Crop rectangle relative to the displayed image size
        float left = actualCropRect.left / this.portion.imageView.getWidth();
        float top = actualCropRect.top / this.portion.imageView.getHeight();
        float width = actualCropRect.width() / this.portion.imageView.getWidth();
        float height = actualCropRect.height() / this.portion.imageView.getHeight();
        // Example: a 1000x800 view cropped at (100,160) to (600,560) appends ":0.1:0.2:0.5:0.5" to
        // the path.
        this.portion.imagePath += ":" + left + ":" + top + ":" + width + ":" + height;
        Intent intent = new Intent(this.portion, Editor_Magic.class);
        intent.putExtra("imagePath", this.portion.imagePath);
        this.portion.startActivity(intent);
        this.portion.finish();
    }
}

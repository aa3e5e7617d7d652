/*
 * Crops a photo whose file path arrives as the "imagePath" extra. onCreate wires the free button,
 * sixteen fixed-ratio buttons and the confirm button to their listener classes, then defers
 * loading until the crop area has been measured. showPhoto decodes the file, scales it to fit that
 * area and resizes the crop view to the bitmap's size. All three view fields are assigned the same
 * CropImageView.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.edmodo.cropper.CropImageView;

/**
 * Crop screen: the picked photo in the cropper, a free frame or one of the fixed ratios.
 */
public class Editor_Portion extends AppCompatActivity {
    CropImageView cropImageView;
    CropImageView cropView;
    // Sized to the shown bitmap, so the crop rectangle divides into fractions of the photo.
    View imageView;
    String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_portion);
        cropImageView = findViewById(R.id.portionCrop);
        cropView = cropImageView;
        imageView = cropImageView;
        imagePath = getIntent().getStringExtra("imagePath");
        // Before the first layout pass getWidth and getHeight return 0. Posting to the view's
        // queue runs showPhoto after layout, when the real size of the space is known.
        final View area = findViewById(R.id.portionArea);
        // The photo fits the space between the bars, known once they are laid out.
        area.post(new Runnable() {
            @Override
            public void run() {
                showPhoto(area.getWidth(), area.getHeight());
            }
        });
        findViewById(R.id.portionFree).setOnClickListener(new FreeRatioClickListener(this));
        findViewById(R.id.portion1x1).setOnClickListener(new Ratio1x1ClickListener(this));
        findViewById(R.id.portion1x2).setOnClickListener(new Ratio1x2ClickListener(this));
        findViewById(R.id.portion2x1).setOnClickListener(new Ratio2x1ClickListener(this));
        findViewById(R.id.portion2x3).setOnClickListener(new Ratio2x3ClickListener(this));
        findViewById(R.id.portion3x2).setOnClickListener(new Ratio3x2ClickListener(this));
        findViewById(R.id.portion3x4).setOnClickListener(new Ratio3x4ClickListener(this));
        findViewById(R.id.portion3x5).setOnClickListener(new Ratio3x5ClickListener(this));
        findViewById(R.id.portion4x3).setOnClickListener(new Ratio4x3ClickListener(this));
        findViewById(R.id.portion4x5).setOnClickListener(new Ratio4x5ClickListener(this));
        findViewById(R.id.portion4x7).setOnClickListener(new Ratio4x7ClickListener(this));
        findViewById(R.id.portion5x3).setOnClickListener(new Ratio5x3ClickListener(this));
        findViewById(R.id.portion5x4).setOnClickListener(new Ratio5x4ClickListener(this));
        findViewById(R.id.portion5x6).setOnClickListener(new Ratio5x6ClickListener(this));
        findViewById(R.id.portion5x7).setOnClickListener(new Ratio5x7ClickListener(this));
        findViewById(R.id.portion9x16).setOnClickListener(new Ratio9x16ClickListener(this));
        findViewById(R.id.portion16x9).setOnClickListener(new Ratio16x9ClickListener(this));
        findViewById(R.id.portionConfirm).setOnClickListener(new PortionConfirmClickListener(this));
    }

    void showPhoto(int width, int height) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The decode limit is the longer screen side, so a 1080x1920 display passes 1920 in either
        // orientation.
        Bitmap bitmap = BitmapUtils.decodeSampledFile(imagePath, Math.max(metrics.widthPixels, metrics.heightPixels));
        bitmap = BitmapUtils.scaleToFit(bitmap, width, height);
        // Width and height are written into the existing layout params, and requestLayout makes
        // the change take effect. The crop view ends up exactly the scaled bitmap's size.
        imageView.getLayoutParams().width = bitmap.getWidth();
        imageView.getLayoutParams().height = bitmap.getHeight();
        imageView.requestLayout();
        cropImageView.setImageBitmap(bitmap);
    }
}

/*
 * Displays the PNG whose path comes in the "path" extra and offers two actions: send it through
 * the system share chooser, or go back to the home screen and close. The file is decoded once for
 * display, and the send handler reads path again when tapped.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.MobileAds;

import java.io.File;

/**
 * Shows a saved picture and sends it to other apps.
 */
public class Editor_Share extends AppCompatActivity {
    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_share);
        path = getIntent().getStringExtra("path");
        ((ImageView) findViewById(R.id.shareImage)).setImageBitmap(BitmapFactory.decodeFile(path));
        MobileAds.initialize(this, new AdsInitListener(this));
        findViewById(R.id.shareSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A content URI, since file URIs may not leave the app on Android 7 and later.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                // getUriForFile builds the URI from the authority, here the package name plus
                // ".provider", which must match a provider declared for the app. It throws
                // IllegalArgumentException if the file lies outside that provider's configured
                // paths.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(Editor_Share.this, getPackageName() + ".provider", new File(path)));
                // Without this flag the receiving app gets the URI but no permission to read it.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, getString(R.string.share)));
            }
        });
        findViewById(R.id.shareHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Editor_Share.this, Editor_Slash.class);
                // With CLEAR_TOP, an Editor_Slash already on the back stack is brought forward and
                // every activity above it is finished, instead of a second home being stacked on
                // top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }
}

/*
 * Launch screen that shows loadingView, listens for connectivity broadcasts and initializes the
 * ads SDK. It then posts SplashRevealRunnable to run 1500 ms later on the main thread. proceed
 * undoes the receiver registration made in onCreate.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

/**
 * Launcher: shows loadingView, then swaps in revealView (the start button) after a short delay.
 */
public class Editor_Splash extends AppCompatActivity {
    View loadingView;
    View revealView;
    private SplashReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_splash);
        loadingView = findViewById(R.id.splashLoading);
        revealView = findViewById(R.id.splashStart);
        revealView.setOnClickListener(new SplashStartClickListener(this));
        receiver = new SplashReceiver(this);
        // Registered here and released only in proceed.
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        MobileAds.initialize(this, new SplashInitListener(this));
        new Handler().postDelayed(new SplashRevealRunnable(this), 1500);
    }

    // Releases what the splash set up, once home has been started.
    void proceed() {
        // Nulling the field makes a second call a no-op, since unregistering the same receiver
        // twice throws IllegalArgumentException.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }
}

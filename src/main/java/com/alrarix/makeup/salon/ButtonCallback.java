package com.alrarix.makeup.salon;

/**
 * Called again and again while a button is held down.
 */
public interface ButtonCallback {
    void onRepeat();
}

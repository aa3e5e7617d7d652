/*
 * Receives loaded filter paths with the width and height to show them at.
 */
package com.alrarix.makeup.salon;

public interface FilterLoadCallback {
    void onLoaded(String[] filters, int width, int height);
}

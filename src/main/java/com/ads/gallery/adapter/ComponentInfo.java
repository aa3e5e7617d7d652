package com.ads.gallery.adapter;

/**
 * Told which promoted app was tapped.
 */
public interface ComponentInfo {
    void onComponentClick(String packageName);
}

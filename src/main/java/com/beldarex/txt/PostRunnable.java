package com.beldarex.txt;

/**
 * Loads the given extras once the views have their sizes, which a pattern background needs.
 */
class PostRunnable implements Runnable {
    final Editor_Text activity;

    PostRunnable(Editor_Text activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadArguments();
    }
}

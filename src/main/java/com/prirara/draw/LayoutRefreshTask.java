/*
 * Posted after a dialog closes: resizes saveLayout to match resultBitmap, then reapplies filters,
 * loads default paint bitmaps and shows the image in the GPU view.
 */
package com.prirara.draw;

class LayoutRefreshTask implements Runnable {
    final LayoutOnDismissListener parent;

    LayoutRefreshTask(LayoutOnDismissListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // resultBitmap must be non-null here; the posting listener checks this first.
        this.parent.editor.saveLayout.getLayoutParams().width = this.parent.editor.resultBitmap.getWidth();
        this.parent.editor.saveLayout.getLayoutParams().height = this.parent.editor.resultBitmap.getHeight();
        this.parent.editor.saveLayout.postInvalidate();
        // The layout params are changed in place, so requestLayout is needed for the new size to
        // take effect.
        this.parent.editor.saveLayout.requestLayout();
        this.parent.editor.applyFilters();
        this.parent.editor.loadPaintBitmaps("a", 3, "white");
        this.parent.editor.gpuImageView.setImage(this.parent.editor.resultBitmap);
    }
}

/*
 * Holds one thumbnail path, set on each bind by FilterAdapter, and on a click passes it to the
 * adapter's TouchCallback.applyFilter.
 */
package com.alrarix.makeup.salon;

import android.view.View;

class FilterClickListener implements View.OnClickListener {
    final FilterAdapter adapter;
    final String thumbPath;

    FilterClickListener(FilterAdapter adapter, String thumbPath) {
        this.adapter = adapter;
        this.thumbPath = thumbPath;
    }

    @Override
    public void onClick(View view) {
        this.adapter.callback.applyFilter(this.thumbPath);
    }
}

/*
 * Handles a tap on one album cell: it starts Editor_Share with that cell's path under the "path"
 * extra, then has the owning Editor_Creation screen close itself through closeAfterSelect.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.content.Intent;
import android.view.View;

class AlbumItemClickListener implements View.OnClickListener {
    final AlbumGridAdapter adapter;
    final int position;

    AlbumItemClickListener(AlbumGridAdapter albumGridAdapter, int position) {
        this.adapter = albumGridAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent().setClass(this.adapter.creation, Editor_Share.class);
        intent.putExtra("path", (String) this.adapter.paths.get(this.position));
        this.adapter.creation.startActivity(intent);
        this.adapter.creation.closeAfterSelect();
    }
}

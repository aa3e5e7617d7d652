/*
 * Relays a list selection to the editor: the item at the chosen position is read as a MagicItem
 * and its title, id and thumbnail go to loadPaintBitmaps.
 */
package com.prirara.draw;

import java.util.ArrayList;

class ItemClickListener implements com.prirara.adapter.ItemClickListener {
    final Editor_Magic editor;
    private final ArrayList items;

    ItemClickListener(Editor_Magic editor, ArrayList items) {
        this.editor = editor;
        this.items = items;
    }

    @Override
    public void onItemSelected(int pos) {
        // Requires pos in bounds and a MagicItem there, or get or the cast throws.
        this.editor.loadPaintBitmaps(((com.prirara.model.MagicItem) this.items.get(pos)).getTitle(), ((com.prirara.model.MagicItem) this.items.get(pos)).getId(), ((com.prirara.model.MagicItem) this.items.get(pos)).getThumbnail());
    }
}
